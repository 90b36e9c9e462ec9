/*
 * Stand-in for Google Mobile Ads' OnInitializationCompleteListener
 * (com.google.android.gms.ads.initialization, play-services-ads), which no registry serves,
 * written from the app's caller (BaseActivity).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
