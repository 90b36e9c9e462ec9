/*
 * Binds one asset row layout made of an image, a quantity text and a name text inside a
 * LinearLayout. inflate builds the row from R.layout.item_account_asset, optionally under a parent
 * that supplies layout params, then bind checks the three views and builds the instance. A list
 * adapter can call inflate with its parent and false, then keep the result to fill the row later.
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

public final class ItemAccountAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listviewAccountAssetImage;

  @NonNull
  public final TextView textViewTokenQuantity;

  @NonNull
  public final TextView tvName;

  private ItemAccountAssetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listviewAccountAssetImage, @NonNull TextView textViewTokenQuantity,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.listviewAccountAssetImage = listviewAccountAssetImage;
    this.textViewTokenQuantity = textViewTokenQuantity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row layout params suited to that parent while
    // returning the row's own root for bind.
    View root = inflater.inflate(R.layout.item_account_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountAssetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are checked in the order listview_account_asset_image, text_view_token_quantity, tvName,
    // and a break at any step skips the rest.
    missingId: {
      id = R.id.listview_account_asset_image;
      ImageView listviewAccountAssetImage = rootView.findViewById(id);
      if (listviewAccountAssetImage == null) {
        break missingId;
      }

      id = R.id.text_view_token_quantity;
      TextView textViewTokenQuantity = rootView.findViewById(id);
      if (textViewTokenQuantity == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the row's root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all three lookups pass.
      return new ItemAccountAssetBinding((LinearLayout) rootView, listviewAccountAssetImage,
          textViewTokenQuantity, tvName);
    }
    // If text_view_token_quantity is missing, the image lookup has already passed and the message
    // names text_view_token_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
