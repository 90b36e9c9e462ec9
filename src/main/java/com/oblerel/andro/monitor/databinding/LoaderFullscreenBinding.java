/*
 * Binds the fullscreen loader layout, whose RelativeLayout root also serves as its loaderLayout
 * field, alongside a single image view. inflate inflates R.layout.loader_fullscreen and hands the
 * root to bind. bind performs just one lookup and reuses the cast root for the other field. It
 * returns a holder where getRoot and loaderLayout are the same object.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

/**
 * The fields must be set together by bind; the constructor is private, so no other caller can pair
 * a different loaderLayout with the root.
 */
public final class LoaderFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout loaderLayout;

  private LoaderFullscreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout loaderLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the root is attached afterwards when
    // requested.
    View root = inflater.inflate(R.layout.loader_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup, so the exception path can only ever name imageView.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root view itself serves as the loader layout.
      RelativeLayout loaderLayout = (RelativeLayout) rootView;

      // The same object is passed twice, so a change made through loaderLayout, such as
      // visibility, also applies to getRoot's view.
      return new LoaderFullscreenBinding((RelativeLayout) rootView, imageView, loaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
