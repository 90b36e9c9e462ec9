/*
 * Loads an image from a URL into an ImageView through a shared Picasso instance, trying the local
 * cache first and the network only when that fails. Both requests scale the image to fit inside
 * the view without fading, and show the given placeholder while loading and errorDrawable on
 * failure.
 */
package com.oblerel.andro.monitor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class ImageUtils {

    private static final String TAG = ImageUtils.class.getSimpleName();

    public static void loadImage(final Activity activity, final ImageView imageView,
                                 final String imageURL, final Drawable errorDrawable,
                                 final Drawable placeHolderDrawable)
    {
        // The whole request is posted to the UI thread because Picasso's into must be called from
        // the main thread, so loadImage can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Picasso sharedInstance = PicassoSingleton.getSharedInstance(activity);
                // NetworkPolicy.OFFLINE restricts this first attempt to Picasso's caches, so a
                // cached image appears without a network request.
                sharedInstance
                        .load(imageURL)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .fit()
                        .centerInside()
                        .noFade()
                        .placeholder(placeHolderDrawable)
                        .error(errorDrawable)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                //Try again online if cache failed
                                Log.d(TAG, "Trying to load Online");
                                // The retry omits the offline policy, so Picasso may fetch over
                                // the network; if that also fails, errorDrawable stays and nothing
                                // more is done.
                                sharedInstance
                                        .load(imageURL)
                                        .fit()
                                        .centerInside()
                                        .noFade()
                                        .placeholder(placeHolderDrawable)
                                        .error(errorDrawable)
                                        .into(imageView, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                            }
                                        });
                            }
                        });
            }
        });
    }
}
