/*
 * Binds the multi asset dialog layout to typed fields for its FancyButton, a nested LinearLayout,
 * three image views and nine text views. The inflate overloads inflate R.layout.multi_asset_dialog
 * and call bind. bind resolves all thirteen children in a fixed order, casts the root to
 * LinearLayout and hands everything to the private constructor. getRoot returns that root, which
 * the dialog content can use. If any child is missing, the thirteen-step chain stops there and
 * throws a NullPointerException that names that child.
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

public final class MultiAssetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final LinearLayout cardLayout1;

  @NonNull
  public final ImageView imageViewCopyToClipboard;

  @NonNull
  public final ImageView imageViewPin;

  @NonNull
  public final TextView multiAssetDialogAssetAmount;

  @NonNull
  public final TextView multiAssetDialogAssetAmountLabel;

  @NonNull
  public final TextView multiAssetDialogAssetFingerPrint;

  @NonNull
  public final TextView multiAssetDialogAssetFingerPrintLabel;

  @NonNull
  public final TextView multiAssetDialogAssetName;

  @NonNull
  public final TextView multiAssetDialogAssetPolicyId;

  @NonNull
  public final TextView multiAssetDialogAssetPolicyIdLabel;

  @NonNull
  public final ImageView multiAssetDialogImage;

  @NonNull
  public final TextView multiAssetDialogMeta;

  /**
   * Private, so bind is the only way to build a holder; the argument order here must match the
   * call in bind, because several parameters share the TextView type and a swap would compile
   * silently.
   */
  private MultiAssetDialogBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnOk,
      @NonNull LinearLayout cardLayout1, @NonNull ImageView imageViewCopyToClipboard,
      @NonNull ImageView imageViewPin, @NonNull TextView multiAssetDialogAssetAmount,
      @NonNull TextView multiAssetDialogAssetAmountLabel,
      @NonNull TextView multiAssetDialogAssetFingerPrint,
      @NonNull TextView multiAssetDialogAssetFingerPrintLabel,
      @NonNull TextView multiAssetDialogAssetName, @NonNull TextView multiAssetDialogAssetPolicyId,
      @NonNull TextView multiAssetDialogAssetPolicyIdLabel,
      @NonNull ImageView multiAssetDialogImage, @NonNull TextView multiAssetDialogMeta) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cardLayout1 = cardLayout1;
    this.imageViewCopyToClipboard = imageViewCopyToClipboard;
    this.imageViewPin = imageViewPin;
    this.multiAssetDialogAssetAmount = multiAssetDialogAssetAmount;
    this.multiAssetDialogAssetAmountLabel = multiAssetDialogAssetAmountLabel;
    this.multiAssetDialogAssetFingerPrint = multiAssetDialogAssetFingerPrint;
    this.multiAssetDialogAssetFingerPrintLabel = multiAssetDialogAssetFingerPrintLabel;
    this.multiAssetDialogAssetName = multiAssetDialogAssetName;
    this.multiAssetDialogAssetPolicyId = multiAssetDialogAssetPolicyId;
    this.multiAssetDialogAssetPolicyIdLabel = multiAssetDialogAssetPolicyIdLabel;
    this.multiAssetDialogImage = multiAssetDialogImage;
    this.multiAssetDialogMeta = multiAssetDialogMeta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAssetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn into layout params,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAssetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false returns the dialog root while taking layout
    // params from the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.multi_asset_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAssetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order listed, and each one sets id before searching. If btn_ok,
    // card_layout1 and image_view_copy_to_clipboard are found but image_view_pin is not, the break
    // leaves id at R.id.image_view_pin, and the nine later views are never searched.
    missingId: {
      id = R.id.btn_ok;
      // findViewById returns whatever type the variable declares, so a view with id btn_ok that is
      // not a FancyButton would fail here with ClassCastException rather than reach the null
      // check.
      FancyButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.card_layout1;
      // card_layout1 is a LinearLayout found beneath the root, separate from the root LinearLayout
      // that getRoot returns.
      LinearLayout cardLayout1 = rootView.findViewById(id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.image_view_copy_to_clipboard;
      ImageView imageViewCopyToClipboard = rootView.findViewById(id);
      if (imageViewCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.image_view_pin;
      ImageView imageViewPin = rootView.findViewById(id);
      if (imageViewPin == null) {
        break missingId;
      }

      // Each of the amount, finger print and policy id text views has a matching _label view. Both
      // views in each pair are required, so removing either from the layout makes bind throw.
      id = R.id.multi_asset_dialog_asset_amount;
      TextView multiAssetDialogAssetAmount = rootView.findViewById(id);
      if (multiAssetDialogAssetAmount == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_amount_label;
      TextView multiAssetDialogAssetAmountLabel = rootView.findViewById(id);
      if (multiAssetDialogAssetAmountLabel == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_finger_print;
      TextView multiAssetDialogAssetFingerPrint = rootView.findViewById(id);
      if (multiAssetDialogAssetFingerPrint == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_finger_print_label;
      TextView multiAssetDialogAssetFingerPrintLabel = rootView.findViewById(id);
      if (multiAssetDialogAssetFingerPrintLabel == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_name;
      TextView multiAssetDialogAssetName = rootView.findViewById(id);
      if (multiAssetDialogAssetName == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_policy_id;
      TextView multiAssetDialogAssetPolicyId = rootView.findViewById(id);
      if (multiAssetDialogAssetPolicyId == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_asset_policy_id_label;
      TextView multiAssetDialogAssetPolicyIdLabel = rootView.findViewById(id);
      if (multiAssetDialogAssetPolicyIdLabel == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_image;
      ImageView multiAssetDialogImage = rootView.findViewById(id);
      if (multiAssetDialogImage == null) {
        break missingId;
      }

      id = R.id.multi_asset_dialog_meta;
      TextView multiAssetDialogMeta = rootView.findViewById(id);
      if (multiAssetDialogMeta == null) {
        break missingId;
      }

      // The cast requires multi_asset_dialog's top element to be a LinearLayout. The arguments are
      // passed in the constructor's parameter order, which differs from nothing else in the lookup
      // sequence.
      return new MultiAssetDialogBinding((LinearLayout) rootView, btnOk, cardLayout1,
          imageViewCopyToClipboard, imageViewPin, multiAssetDialogAssetAmount,
          multiAssetDialogAssetAmountLabel, multiAssetDialogAssetFingerPrint,
          multiAssetDialogAssetFingerPrintLabel, multiAssetDialogAssetName,
          multiAssetDialogAssetPolicyId, multiAssetDialogAssetPolicyIdLabel, multiAssetDialogImage,
          multiAssetDialogMeta);
    }
    // Reached only through a break, so id is the first child in lookup order that was not found,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
