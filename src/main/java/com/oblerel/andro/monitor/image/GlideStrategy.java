/*
 * Loads images into an ImageView with Glide, from either a URL or a Bitmap, in a plain fit-center
 * form or with rounded corners added after fit-center. Each method wraps its work in
 * runOnUiThread, so callers may invoke it from a background thread. Inside, it builds
 * RequestOptions and chains load, the error drawable, the placeholder drawable and those options
 * onto a request bound to the activity. The result is then delivered into the target view.
 */
package com.oblerel.andro.monitor.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideStrategy implements ImageLoadStrategy {

    /**
     * Corner radius passed to Glide's RoundedCorners, which measures it in pixels.
     */
    public static final int ROUNDING_RADIUS = 8;

    @Override
    public void loadImage(Activity activity,
                          ImageView targetImageView,
                          String url,
                          Drawable error,
                          Drawable placeholder) {
        // runOnUiThread runs the request at once when already on the main thread and posts it
        // otherwise, since Glide's into() must be called on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions();
                // Fit-center scales the image to fit inside the view while keeping its aspect
                // ratio.
                requestOptions.fitCenter();

                // Glide.with(activity) ties the request to the activity's lifecycle. The
                // placeholder shows while loading, and the error drawable replaces it if the load
                // fails.
                Glide.with(activity)
                        .load(url)
                        .error(error)
                        .placeholder(placeholder)
                        .apply(requestOptions)
                        .into(targetImageView);
            }
        });
    }

    @Override
    public void loadImage(Activity activity,
                          ImageView targetImageView,
                          Bitmap bitmap,
                          Drawable error,
                          Drawable placeholder) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.fitCenter();

                Glide.with(activity)
                        .load(bitmap)
                        .error(error)
                        .placeholder(placeholder)
                        .apply(requestOptions)
                        .into(targetImageView);
            }
        });
    }

    @Override
    public void loadImageWithRoundCorners(Activity activity,
                                          ImageView targetImageView,
                                          String url,
                                          Drawable error,
                                          Drawable placeholder) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // FitCenter runs before RoundedCorners, so the corners are cut on the already
                // scaled image. Reversing the order would round first and then rescale, changing
                // the visible radius.
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new FitCenter(), new RoundedCorners(ROUNDING_RADIUS));

                Glide.with(activity)
                        .load(url)
                        .error(error)
                        .placeholder(placeholder)
                        .apply(requestOptions)
                        .into(targetImageView);
            }
        });
    }

    @Override
    public void loadImageWithRoundCorners(Activity activity,
                                          ImageView targetImageView,
                                          Bitmap bitmap,
                                          Drawable error,
                                          Drawable placeholder) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new FitCenter(), new RoundedCorners(ROUNDING_RADIUS));

                Glide.with(activity)
                        .load(bitmap)
                        .error(error)
                        .placeholder(placeholder)
                        .apply(requestOptions)
                        .into(targetImageView);
            }
        });
    }
}
