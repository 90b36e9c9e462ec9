/*
 * Describes the no-change case of ChangeDirection: type STABLE, the color scheme's default color
 * and no prefix sign.
 */
package com.oblerel.andro.monitor;

import android.content.Context;

import com.oblerel.andro.monitor.utils.ColorSchemeUtils;

public class StableDirection implements ChangeDirection {
   private final Context mContext;

   public StableDirection(Context context) {
      mContext = context;
   }

   @Override
   public ChangeType getType() {
      return ChangeType.STABLE;
   }

   @Override
   public int getColorId() {
      return ColorSchemeUtils.getDefaultColor(mContext);
   }

   @Override
   public String getPrefix() {
      // Stable values carry no prefix, unlike a sign for a rise or fall.
      return "";
   }
}
