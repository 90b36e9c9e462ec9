/*
 * Wraps the retiring pools row and gives direct access to its epoch and pool id text views.
 * inflate inflates the listview_pools_retiring layout and hands the root to bind. bind looks up
 * both views, casts the root to LinearLayout and stores everything in final fields. If a view is
 * missing, it throws a NullPointerException naming the first missing id.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

/**
 * Instances exist only after both text views were found, since the constructor is private and bind
 * is its only caller.
 */
public final class ListviewPoolsRetiringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewEpoch;

  @NonNull
  public final TextView textViewPoolId;

  private ListviewPoolsRetiringBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewEpoch, @NonNull TextView textViewPoolId) {
    this.rootView = rootView;
    this.textViewEpoch = textViewEpoch;
    this.textViewPoolId = textViewPoolId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewPoolsRetiringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewPoolsRetiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the row root is returned and any attaching is done
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.listview_pools_retiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewPoolsRetiringBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: with text_view_epoch present and text_view_pool_id absent, the second check breaks
    // with id set to R.id.text_view_pool_id, and that name appears in the thrown message.
    missingId: {
      id = R.id.text_view_epoch;
      TextView textViewEpoch = rootView.findViewById(id);
      if (textViewEpoch == null) {
        break missingId;
      }

      id = R.id.text_view_pool_id;
      TextView textViewPoolId = rootView.findViewById(id);
      if (textViewPoolId == null) {
        break missingId;
      }

      return new ListviewPoolsRetiringBinding((LinearLayout) rootView, textViewEpoch,
          textViewPoolId);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
