/*
 * Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms.ads.initialization,
 * play-services-ads), which no registry serves, written from the app's caller (BaseActivity): the
 * app only receives it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
