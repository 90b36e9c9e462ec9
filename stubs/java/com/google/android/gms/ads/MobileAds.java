/*
 * Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads, play-services-ads), which
 * no registry serves, written from the app's caller (BaseActivity): initialisation completes at
 * once.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
