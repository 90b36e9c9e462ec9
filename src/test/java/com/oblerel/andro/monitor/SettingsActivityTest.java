/*
 * Builds SettingsActivity, finds its SettingsFragment and checks the three preferences it lists.
 * It then sets the theme preference to dark and checks that the value is stored, that going back
 * reports RESULT_OK, and that a newly built activity uses the dark theme. The theme check compares
 * the bgColor attribute as resolved by the old activity and by the new one.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.TypedValue;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void listsThePreferencesAndStoresAChangedTheme() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = null;
        // The fragment is found by type among all the fragments the manager holds. If none
        // matches, fragment stays null and assertNotNull fails before anything else.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingsFragment) {
                fragment = (PreferenceFragmentCompat) f;
            }
        }
        assertNotNull(fragment);
        PreferenceScreen screen = fragment.getPreferenceScreen();
        assertEquals(3, screen.getPreferenceCount());
        assertNotNull(screen.findPreference(SettingsFragment.PREF_CURRENCY));
        assertNotNull(screen.findPreference(SettingsFragment.PREF_SHOW_CHART));

        // what the list dialog does when "dark" is picked
        ListPreference theme = screen.findPreference(SettingsFragment.PREF_THEME);
        assertEquals(SettingsFragment.DEFAULT_THEME, theme.getValue());
        // findIndexOfValue maps the value dark to its entry position. setValueIndex then stores
        // that entry's value, which is read back under the raw key pref_theme.
        int dark = theme.findIndexOfValue(SettingsFragment.DARK_THEME);
        theme.setValueIndex(dark);
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_theme", null));

        // The result code checked here is what the caller receives when the screen closes.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // the next screen is drawn in the dark theme
        SettingsActivity next = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs pending main-looper work, so anything posted during creation is done before the
        // theme is read.
        ShadowLooper.idleMainLooper();
        assertEquals("dark", next.getCurrentTheme());
        TypedValue value = new TypedValue();
        next.getTheme().resolveAttribute(R.attr.bgColor, value, true);
        TypedValue light = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.bgColor, light, true);
        // Different bgColor data shows that the new activity resolves its attributes from a
        // different theme than the first one.
        assertNotEquals(light.data, value.data);
    }
}
