/*
 * Shows the terms-of-service screen: it inflates the layout, installs the toolbar with a back
 * arrow, then fills in the contact e-mail, the two resource texts and a version line built from
 * the build's version name.
 */
package com.oblerel.andro.monitor;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.oblerel.andro.monitor.databinding.ActivityTosBinding;

/**
 * Terms of service: the contact e-mail, the data sources and the app version.
 */
public class TosActivity extends BaseActivity {

    private ActivityTosBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is only assigned inside updateTheme, so this call must come before the texts are
        // set below, or binding is still null.
        updateTheme();

        binding.content.email.setText(R.string.tos_email);
        binding.content.resources1.setText(R.string.tos_resources1);
        binding.content.resources2.setText(R.string.tos_resources2);
        binding.content.version.setText(getString(R.string.tos_version, BuildConfig.VERSION_NAME));
    }

    private void updateTheme() {
        setTheme();
        binding = ActivityTosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar's navigation arrow acts like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
