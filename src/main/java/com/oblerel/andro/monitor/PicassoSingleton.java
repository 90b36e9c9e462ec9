package com.oblerel.andro.monitor;

import android.app.Activity;

import com.squareup.picasso.Picasso;

/**
 * One Picasso for the whole app, built once with the application context.
 */
public class PicassoSingleton {

    private static Picasso sharedInstance;

    public static synchronized Picasso getSharedInstance(Activity activity) {
        if (sharedInstance == null) {
            sharedInstance = new Picasso.Builder(activity.getApplicationContext()).build();
        }
        return sharedInstance;
    }
}
