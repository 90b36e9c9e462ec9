/*
 * Gives typed access to the wallet_address_input_dialog layout: a LinearLayout root holding a
 * LinearLayout, a FancyButton, an EditText, a material TextInputLayout and two TextViews.
 * Inflation runs through bind, which resolves the six ids in field-name order. bind then either
 * builds the binding or throws naming the first missing id.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;
import com.google.android.material.textfield.TextInputLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public final class WalletAddressInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FancyButton buttonSubmit;

  /**
   * The cast accepts any EditText subclass under this id, so the layout can use a subclass without
   * changing this field.
   */
  @NonNull
  public final EditText editTextWalletAddress;

  /**
   * Looked up separately from editTextWalletAddress, so both ids must exist, at whatever nesting,
   * for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tilGenre;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvInformation;

  /**
   * Private, so bind is the only way to build an instance, and bind passes each view only after
   * checking it against null.
   */
  private WalletAddressInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull FancyButton buttonSubmit,
      @NonNull EditText editTextWalletAddress, @NonNull TextInputLayout tilGenre,
      @NonNull TextView tvHeadline, @NonNull TextView tvInformation) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonSubmit = buttonSubmit;
    this.editTextWalletAddress = editTextWalletAddress;
    this.tilGenre = tilGenre;
    this.tvHeadline = tvHeadline;
    this.tvInformation = tvInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAddressInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAddressInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own view. Attaching, when asked, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_address_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAddressInputDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_submit;
      FancyButton buttonSubmit = (FancyButton) rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.edit_text_wallet_address;
      EditText editTextWalletAddress = (EditText) rootView.findViewById(id);
      if (editTextWalletAddress == null) {
        break missingId;
      }

      // Checked after the EditText, so a layout missing both views reports
      // edit_text_wallet_address.
      id = R.id.tilGenre;
      TextInputLayout tilGenre = (TextInputLayout) rootView.findViewById(id);
      if (tilGenre == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = (TextView) rootView.findViewById(id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = (TextView) rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new WalletAddressInputDialogBinding((LinearLayout) rootView, buttonLayout,
          buttonSubmit, editTextWalletAddress, tilGenre, tvHeadline, tvInformation);
    }
    // getResourceName turns the stored int id into its resource name. For example, a missing
    // tv_information yields that entry's name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
