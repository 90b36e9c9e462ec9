/*
 * Binds the balance dialog layout, whose only required child is the crypto-address text field, and
 * exposes that field next to the LinearLayout root. inflate loads the resource and hands the root
 * to bind, which throws with the id's resource name if the field is missing.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class CardanoBalanceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextCryptoAddress;

  private CardanoBalanceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextCryptoAddress) {
    this.rootView = rootView;
    this.editTextCryptoAddress = editTextCryptoAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardanoBalanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardanoBalanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred: the inflater is asked not to attach, and addView runs only
    // when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cardano_balance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardanoBalanceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextCryptoAddress;
      EditText editTextCryptoAddress = rootView.findViewById(id);
      if (editTextCryptoAddress == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind accepts only that root type and throws
      // ClassCastException for any other.
      return new CardanoBalanceDialogBinding((LinearLayout) rootView, editTextCryptoAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
