/*
 * Describes a falling price change for display: it reports the NEGATIVE type, the red color and an
 * empty text prefix.
 */
package com.oblerel.andro.monitor;

import android.content.Context;

import com.oblerel.andro.monitor.utils.ColorSchemeUtils;

public class NegativeDirection implements ChangeDirection {

    private final Context mContext;

    public NegativeDirection(Context context) {
        mContext = context;
    }

    @Override
    public ChangeDirection.ChangeType getType() {
        return ChangeType.NEGATIVE;
    }

    /**
     * The red color is looked up through the stored context on each call.
     */
    @Override
    public int getColorId() {
        return ColorSchemeUtils.getRedColor(mContext);
    }

    @Override
    public String getPrefix() {
        return "";
    }
}
