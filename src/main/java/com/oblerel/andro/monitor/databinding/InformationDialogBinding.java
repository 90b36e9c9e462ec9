/*
 * Gives typed access to the information dialog layout: a logo, a headline, a body text and a
 * button row with a confirm button. inflate builds the tree from R.layout.information_dialog, and
 * bind finds the five views in a fixed order, stopping at the first one that is missing. The root
 * is a LinearLayout returned by getRoot, for use as the dialog's content view.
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

public final class InformationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the third-party FancyButton class, so the view found under btn_ok must be that class
   * or a subclass of it.
   */
  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvInformation;

  private InformationDialogBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnOk,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView ivLogo, @NonNull TextView tvHeadline,
      @NonNull TextView tvInformation) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.buttonLayout = buttonLayout;
    this.ivLogo = ivLogo;
    this.tvHeadline = tvHeadline;
    this.tvInformation = tvInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is the dialog layout's root, which bind
    // needs for both the lookups and the cast.
    View root = inflater.inflate(R.layout.information_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order btn_ok, buttonLayout, iv_logo, tv_headline, tv_information; the
    // first one that is null ends the block.
    missingId: {
      id = R.id.btn_ok;
      FancyButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = rootView.findViewById(id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown here.
      return new InformationDialogBinding((LinearLayout) rootView, btnOk, buttonLayout, ivLogo,
          tvHeadline, tvInformation);
    }
    // For example, if only tv_headline is absent, the first three lookups pass, id is left on
    // tv_headline, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
