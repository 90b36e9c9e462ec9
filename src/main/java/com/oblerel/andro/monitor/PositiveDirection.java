/*
 * Implements ChangeDirection for an upward change, returning the POSITIVE type, a "+" prefix and
 * the green color that ColorSchemeUtils resolves through the stored context.
 */
package com.oblerel.andro.monitor;

import android.content.Context;

import com.oblerel.andro.monitor.utils.ColorSchemeUtils;

public class PositiveDirection implements ChangeDirection {

    private final Context mContext;

    public PositiveDirection(Context context) {
        mContext = context;
    }

    @Override
    public ChangeType getType() {
        return ChangeType.POSITIVE;
    }

    @Override
    public int getColorId() {
        return ColorSchemeUtils.getGreenColor(mContext);
    }

    @Override
    public String getPrefix() {
        return "+";
    }

}
