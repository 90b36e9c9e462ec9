/*
 * Binds a header row layout with two images and two text views under a RelativeLayout root.
 * inflate builds it from R.layout.item_account_asset_header and hands the root to bind, which
 * finds the four views in order and throws, naming the first missing id. The instance keeps the
 * views for later updates, so they need not be looked up again.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ItemAccountAssetHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView imageViewCategoryTeaser;

  @NonNull
  public final TextView subHeader2Text;

  @NonNull
  public final TextView subHeaderText;

  /**
   * Private, so instances come only from bind, after all four views have been found.
   */
  private ItemAccountAssetHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView imageViewCategoryTeaser,
      @NonNull TextView subHeader2Text, @NonNull TextView subHeaderText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageViewCategoryTeaser = imageViewCategoryTeaser;
    this.subHeader2Text = subHeader2Text;
    this.subHeaderText = subHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountAssetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountAssetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the header's own root; if true were passed here, the
    // parent would come back and the RelativeLayout cast in bind would apply to it.
    View root = inflater.inflate(R.layout.item_account_asset_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountAssetHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go arrow, image_view_category_teaser, subHeader2Text, subHeaderText; a null at any
    // step jumps past the return.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.image_view_category_teaser;
      ImageView imageViewCategoryTeaser = rootView.findViewById(id);
      if (imageViewCategoryTeaser == null) {
        break missingId;
      }

      id = R.id.subHeader2Text;
      TextView subHeader2Text = rootView.findViewById(id);
      if (subHeader2Text == null) {
        break missingId;
      }

      id = R.id.subHeaderText;
      TextView subHeaderText = rootView.findViewById(id);
      if (subHeaderText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemAccountAssetHeaderBinding((RelativeLayout) rootView, arrow,
          imageViewCategoryTeaser, subHeader2Text, subHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without subHeaderText passes the first three lookups and throws with
    // that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
