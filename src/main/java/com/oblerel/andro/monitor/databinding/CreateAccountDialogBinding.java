/*
 * Binds the create_account_dialog layout: a LinearLayout root holding an account name field, a
 * radio group of wallet-type buttons, a headline, a prompt label, and a submit button inside a
 * button row. inflate creates the view tree and passes it to bind, which looks up each child by ID
 * once and stores it in a public final field, so callers read views through fields instead of
 * repeating lookups. A missing child stops binding with a NullPointerException that names that ID.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Instances are built only by bind, through the private constructor, so every field is non-null
 * once an instance exists.
 */
public final class CreateAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FancyButton buttonSubmit;

  @NonNull
  public final EditText editTextAccountName;

  @NonNull
  public final RadioButton radioButtonAdalite;

  @NonNull
  public final RadioButton radioButtonCc;

  @NonNull
  public final RadioButton radioButtonDaedalus;

  @NonNull
  public final RadioButton radioButtonNami;

  @NonNull
  public final RadioButton radioButtonOther;

  @NonNull
  public final RadioButton radioButtonYoroi;

  @NonNull
  public final RadioGroup radioGroupWalletType;

  @NonNull
  public final TextView textViewSelectWalletType;

  @NonNull
  public final TextView tvHeadline;

  private CreateAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull FancyButton buttonSubmit,
      @NonNull EditText editTextAccountName, @NonNull RadioButton radioButtonAdalite,
      @NonNull RadioButton radioButtonCc, @NonNull RadioButton radioButtonDaedalus,
      @NonNull RadioButton radioButtonNami, @NonNull RadioButton radioButtonOther,
      @NonNull RadioButton radioButtonYoroi, @NonNull RadioGroup radioGroupWalletType,
      @NonNull TextView textViewSelectWalletType, @NonNull TextView tvHeadline) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonSubmit = buttonSubmit;
    this.editTextAccountName = editTextAccountName;
    this.radioButtonAdalite = radioButtonAdalite;
    this.radioButtonCc = radioButtonCc;
    this.radioButtonDaedalus = radioButtonDaedalus;
    this.radioButtonNami = radioButtonNami;
    this.radioButtonOther = radioButtonOther;
    this.radioButtonYoroi = radioButtonYoroi;
    this.radioGroupWalletType = radioGroupWalletType;
    this.textViewSelectWalletType = textViewSelectWalletType;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root. Attaching is done
    // below by addView, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.create_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountDialogBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. Each break leaves it at the first view that was
    // not found, and the code after the block turns that ID into the error message.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      // findViewById searches rootView and all its descendants. The result type is inferred from
      // the variable, so a view of another class under this ID fails with a ClassCastException
      // rather than null.
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_submit;
      FancyButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.edit_text_account_name;
      EditText editTextAccountName = rootView.findViewById(id);
      if (editTextAccountName == null) {
        break missingId;
      }

      id = R.id.radio_button_adalite;
      RadioButton radioButtonAdalite = rootView.findViewById(id);
      if (radioButtonAdalite == null) {
        break missingId;
      }

      id = R.id.radio_button_cc;
      RadioButton radioButtonCc = rootView.findViewById(id);
      if (radioButtonCc == null) {
        break missingId;
      }

      id = R.id.radio_button_daedalus;
      RadioButton radioButtonDaedalus = rootView.findViewById(id);
      if (radioButtonDaedalus == null) {
        break missingId;
      }

      id = R.id.radio_button_nami;
      RadioButton radioButtonNami = rootView.findViewById(id);
      if (radioButtonNami == null) {
        break missingId;
      }

      id = R.id.radio_button_other;
      RadioButton radioButtonOther = rootView.findViewById(id);
      if (radioButtonOther == null) {
        break missingId;
      }

      id = R.id.radio_button_yoroi;
      RadioButton radioButtonYoroi = rootView.findViewById(id);
      if (radioButtonYoroi == null) {
        break missingId;
      }

      id = R.id.radio_group_wallet_type;
      RadioGroup radioGroupWalletType = rootView.findViewById(id);
      if (radioGroupWalletType == null) {
        break missingId;
      }

      id = R.id.text_view_select_wallet_type;
      TextView textViewSelectWalletType = rootView.findViewById(id);
      if (textViewSelectWalletType == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = rootView.findViewById(id);
      if (tvHeadline == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new CreateAccountDialogBinding((LinearLayout) rootView, buttonLayout, buttonSubmit,
          editTextAccountName, radioButtonAdalite, radioButtonCc, radioButtonDaedalus,
          radioButtonNami, radioButtonOther, radioButtonYoroi, radioGroupWalletType,
          textViewSelectWalletType, tvHeadline);
    }
    // getResourceName yields the full package:type/name form. For example, if radio_button_nami is
    // absent, the lookups stop there with id set to R.id.radio_button_nami. The message then ends
    // with that ID's name, and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
