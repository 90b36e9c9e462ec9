/*
 * Builds the preference screen from R.xml.preferences and holds public constants for the theme,
 * currency and chart preference keys and their default values.
 */
package com.oblerel.andro.monitor;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public class SettingsFragment extends PreferenceFragmentCompat {

   /**
    * Theme values: light is the default and dark the alternative.
    */
   public static final String DEFAULT_THEME = "light";
   public static final String DARK_THEME = "dark";

   public static final String PREF_THEME = "pref_theme";
   public static final String PREF_CURRENCY = "pref_currency";
   public static final String DEFAULT_CURRENCY = "usd";
   public static final String PREF_SHOW_CHART = "pref_show_chart";

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.preferences, rootKey);
   }
}
