/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads, play-services-ads), which
 * no registry serves, written from the app's caller (BaseActivity): an empty request.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
