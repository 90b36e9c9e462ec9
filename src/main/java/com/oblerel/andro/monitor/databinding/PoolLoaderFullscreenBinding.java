/*
 * Binds the pool_loader_fullscreen layout, whose root is a ConstraintLayout, to two typed fields:
 * an ImageView and a LinearLayout. Both inflate overloads pass the new tree to bind, which checks
 * the two ids in order and throws if either is missing.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class PoolLoaderFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout loaderLayout;

  private PoolLoaderFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout loaderLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoolLoaderFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoolLoaderFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root. A given
    // parent only supplies layout params, and the later addView does the attaching.
    View root = inflater.inflate(R.layout.pool_loader_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoolLoaderFullscreenBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      LinearLayout loaderLayout = (LinearLayout) rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      // Reached only when both lookups found views. The cast requires the root itself to be a
      // ConstraintLayout, else it throws ClassCastException.
      return new PoolLoaderFullscreenBinding((ConstraintLayout) rootView, imageView, loaderLayout);
    }
    // If imageView is missing, loaderLayout is never looked up, so id still holds R.id.imageView
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
