/*
 * Hosts the settings screen: it applies the theme, inflates its layout, sets the toolbar as action
 * bar and always hands RESULT_OK back to the caller on leaving.
 */
package com.oblerel.andro.monitor;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.oblerel.andro.monitor.databinding.ActivitySettingsBinding;

import java.util.Objects;

public class SettingsActivity extends BaseActivity {
   private ActivitySettingsBinding binding;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The theme is set before inflation so the views use it.
      setTheme();
      
      binding = ActivitySettingsBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());

      Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
      setSupportActionBar(toolbar);
      Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);

      toolbar.setNavigationOnClickListener((view) -> onBackPressed());
   }

   @Override
   public void onBackPressed() {
      // The caller receives RESULT_OK on every exit, whether or not any setting changed.
      setResult(RESULT_OK);
      finish();
   }
}
