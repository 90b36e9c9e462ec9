/*
 * Binds the success_dialog layout to typed fields: a LinearLayout root with a FancyButton, a
 * LinearLayout and an ImageView. The inflate overloads pass the new tree to bind, which checks the
 * three ids in order and throws on the first one it cannot find.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class SuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pool_dialog and stakingpool_details_dialog use the btn_ok and buttonLayout ids too. Lookups
   * stay within this binding's root, so the shared names do not clash.
   */
  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView ivLogo;

  private SuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnOk,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.buttonLayout = buttonLayout;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind then casts
    // to LinearLayout. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new SuccessDialogBinding((LinearLayout) rootView, btnOk, buttonLayout, ivLogo);
    }
    // With only iv_logo missing, the first two lookups succeed and the message names iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
