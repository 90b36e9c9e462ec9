/*
 * Wraps the content_wallet_address_input layout, whose root is a ConstraintLayout, in a
 * ViewBinding that exposes only that root and no child views. The one-argument inflate delegates
 * to the three-argument form, which inflates the layout, optionally attaches it, and hands the
 * view to bind; bind rejects null and casts the view.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ContentWalletAddressInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentWalletAddressInputBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWalletAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWalletAddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // receives the right view. A given parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.content_wallet_address_input, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWalletAddressInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentWalletAddressInputBinding((ConstraintLayout) rootView);
  }
}
