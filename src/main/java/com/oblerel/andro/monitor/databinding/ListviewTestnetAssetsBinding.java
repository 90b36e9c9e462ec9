/*
 * Wraps the testnet assets row, exposing one image view and two text views for amount and name.
 * The inflate overloads inflate listview_testnet_assets and call bind. bind finds
 * listview_asset_image, tvAmount and tvName in that order, casts the root to LinearLayout and
 * stores them. A missing view ends in a NullPointerException naming it.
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

/**
 * Construction is private to bind, so a holder only exists when all three views were found under
 * one root.
 */
public final class ListviewTestnetAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listviewAssetImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  private ListviewTestnetAssetsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listviewAssetImage, @NonNull TextView tvAmount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.listviewAssetImage = listviewAssetImage;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewTestnetAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewTestnetAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row root as the return value; adding it to the
    // parent happens only when asked.
    View root = inflater.inflate(R.layout.listview_testnet_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewTestnetAssetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The image is looked up first, so if it is missing, neither text view is searched and the
      // message names listview_asset_image.
      id = R.id.listview_asset_image;
      ImageView listviewAssetImage = rootView.findViewById(id);
      if (listviewAssetImage == null) {
        break missingId;
      }

      // This id is the same R.id.tvAmount used by the rewards row. The search is confined to this
      // root, so it finds this row's view.
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if listview_testnet_assets has a root other than
      // LinearLayout.
      return new ListviewTestnetAssetsBinding((LinearLayout) rootView, listviewAssetImage, tvAmount,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
