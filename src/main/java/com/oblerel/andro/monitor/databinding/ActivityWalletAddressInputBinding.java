/*
 * Maps the wallet address input activity layout onto final fields: the root CoordinatorLayout,
 * bindings for the included app bar and content sub-layouts, and a LinearLayout found by ID
 * exchangeLayout. Both inflate overloads produce the tree unattached and pass the root to bind.
 * bind looks up the app bar, then content, then exchangeLayout, building nested bindings for the
 * first two. The first one missing ends the search with a NullPointerException naming its ID, so a
 * returned instance has every field set.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ActivityWalletAddressInputBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentWalletAddressInputBinding content;

  /**
   * A plain widget reference, unlike the two included layouts, which are wrapped in binding
   * classes.
   */
  @NonNull
  public final LinearLayout exchangeLayout;

  private ActivityWalletAddressInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentWalletAddressInputBinding content, @NonNull LinearLayout exchangeLayout) {
    this.rootView = rootView;
    this.appbarNavigationLayout = appbarNavigationLayout;
    this.content = content;
    this.exchangeLayout = exchangeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's top view for bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_address_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAddressInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup stores its ID and breaks out; for example, a missing content view means
    // exchangeLayout is never checked.
    missingId: {
      View appbarNavigationLayout = rootView.findViewById(R.id.appbar_navigation_layout);
      if (appbarNavigationLayout == null) {
        id = R.id.appbar_navigation_layout;
        break missingId;
      }
      AppbarNavigationLayoutWithoutLogoBinding binding_appbarNavigationLayout = AppbarNavigationLayoutWithoutLogoBinding.bind(appbarNavigationLayout);

      View content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      // This nested bind runs before exchangeLayout is looked up, so anything it throws surfaces
      // first.
      ContentWalletAddressInputBinding binding_content = ContentWalletAddressInputBinding.bind(content);

      LinearLayout exchangeLayout = rootView.findViewById(R.id.exchangeLayout);
      if (exchangeLayout == null) {
        id = R.id.exchangeLayout;
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, otherwise ClassCastException.
      return new ActivityWalletAddressInputBinding((CoordinatorLayout) rootView,
          binding_appbarNavigationLayout, binding_content, exchangeLayout);
    }
    // Reached only after a break; the message carries the first missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
