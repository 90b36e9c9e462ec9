/*
 * Binds the grid pool card, whose root is a CardView holding an image and two text views named
 * name1 and name2. The inflate overloads inflate the listview_grid_pool layout and call bind. bind
 * finds the children in declaration order, wraps them with the cast root, and getRoot returns the
 * card. A missing child raises a NullPointerException carrying that child's resource name.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ListviewGridPoolBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  private ListviewGridPoolBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView name1, @NonNull TextView name2) {
    this.rootView = rootView;
    this.image = image;
    this.name1 = name1;
    this.name2 = name2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewGridPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewGridPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so the returned root is
    // always the card itself.
    View root = inflater.inflate(R.layout.listview_grid_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewGridPoolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only the first missing view is reported. If image is absent, the break happens before name1
    // and name2 are searched, so the message names image even if they are missing too.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      // Unlike the LinearLayout rows, this cast requires the layout's root to be a CardView;
      // anything else throws ClassCastException.
      return new ListviewGridPoolBinding((CardView) rootView, image, name1, name2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
