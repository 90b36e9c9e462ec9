/*
 * Routes launch to the intro screen on first run and to MainActivity otherwise, then finishes so
 * that back never returns here.
 */
package com.oblerel.andro.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.oblerel.andro.monitor.intro.MyAppIntro;

public class SplashActivity extends BaseActivity {

   private Context mContext;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mContext = this;
      // isFirstTime is true until the flag is written as false, so a fresh install opens the
      // intro.
      if(Settings.isFirstTime(this)) {
         Intent intent = new Intent(mContext, MyAppIntro.class);
         startActivity(intent);
      } else {
         Intent intent = new Intent(mContext, MainActivity.class);
         startActivity(intent);
      }
      // Finishing takes this screen off the back stack whichever screen was started.
      finish();
   }
}
