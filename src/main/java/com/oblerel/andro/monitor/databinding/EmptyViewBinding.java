/*
 * Binds the empty_view layout, a LinearLayout root holding an image and a hint text. The root is
 * exposed twice: through getRoot and through the emptyView field. bind casts the root first, then
 * looks up the two children, and throws with the missing ID if either is absent.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imageNoData;

  @NonNull
  public final TextView textNoDataHint;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull ImageView imageNoData, @NonNull TextView textNoDataHint) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageNoData = imageNoData;
    this.textNoDataHint = textNoDataHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // id is read only after a break, so it always holds the last ID tried: either image_no_data or
    // text_no_data_hint.
    int id;
    missingId: {
      // The root view itself is the empty view
      LinearLayout emptyView = (LinearLayout) rootView;

      // The cast of the root above runs before any lookup. A root that is not a LinearLayout
      // therefore throws a ClassCastException instead of the missing-ID message.
      id = R.id.image_no_data;
      ImageView imageNoData = rootView.findViewById(id);
      if (imageNoData == null) {
        break missingId;
      }

      id = R.id.text_no_data_hint;
      TextView textNoDataHint = rootView.findViewById(id);
      if (textNoDataHint == null) {
        break missingId;
      }

      return new EmptyViewBinding((LinearLayout) rootView, emptyView, imageNoData, textNoDataHint);
    }
    // Example: if the image is present but text_no_data_hint is absent, the second break fires and
    // the exception names text_no_data_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
