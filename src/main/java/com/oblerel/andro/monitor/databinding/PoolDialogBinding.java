/*
 * Gives typed access to the views of the pool_dialog layout: a LinearLayout root holding a
 * FancyButton, a LinearLayout, an ImageView and three TextViews. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each child by id, then either builds the binding
 * or throws naming the first id it could not find.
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

import mehdi.sakout.fancybuttons.FancyButton;

public final class PoolDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView poolDialogImage;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private PoolDialogBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnOk,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView poolDialogImage,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.buttonLayout = buttonLayout;
    this.poolDialogImage = poolDialogImage;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.pool_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoolDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      FancyButton btnOk = (FancyButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.pool_dialog_image;
      ImageView poolDialogImage = (ImageView) rootView.findViewById(id);
      if (poolDialogImage == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = (TextView) rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new PoolDialogBinding((LinearLayout) rootView, btnOk, buttonLayout, poolDialogImage,
          tv0, tv1, tv2);
    }
    // Only the first missing id is reported. If tv1 and tv2 are both absent, id still holds
    // R.id.tv1 at the break, so the message names tv1. getResourceName turns the int into a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
