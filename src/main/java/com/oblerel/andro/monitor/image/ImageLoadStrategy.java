/*
 * Abstracts loading an image from a URL string or an in-memory Bitmap into an ImageView, plain or
 * with rounded corners. Each call takes the hosting activity plus drawables for the error and
 * placeholder states.
 */
package com.oblerel.andro.monitor.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoadStrategy {

    void loadImage(Activity activity, ImageView targetImageView, String url, Drawable error, Drawable placeholder);

    void loadImage(Activity activity, ImageView targetImageView, Bitmap bitmap, Drawable error, Drawable placeholder);

    void loadImageWithRoundCorners(Activity activity, ImageView targetImageView, String url, Drawable error, Drawable placeholder);

    void loadImageWithRoundCorners(Activity activity, ImageView targetImageView, Bitmap bitmap, Drawable error, Drawable placeholder);

}
