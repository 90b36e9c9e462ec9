package com.oblerel.andro.monitor.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.R;

/**
 * Colours for values that fall, rise or stay, as ARGB ints.
 */
public class ColorSchemeUtils {

    private static final int RED = 0xFFD32F2F;
    private static final int GREEN = 0xFF388E3C;

    public static int getRedColor(Context context) {
        return RED;
    }

    public static int getGreenColor(Context context) {
        return GREEN;
    }

    /**
     * The theme's ?attr/textColor, or android:textColorPrimary when the theme has none.
     */
    public static int getDefaultColor(Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(R.attr.textColor, value, true)) {
            context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true);
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // A colour state list (e.g. textColorPrimary): take its default colour.
        return ContextCompat.getColorStateList(context, value.resourceId).getDefaultColor();
    }
}
