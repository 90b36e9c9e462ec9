/*
 * Holds typed references to the exchange screen's views. inflate builds the activity_exchange
 * layout and passes its root to bind. bind looks up the app bar, the content area and the
 * exchangeLayout container, in that order. The first two are wrapped in their own binding classes,
 * while the container is kept as a plain LinearLayout. The first missing ID stops the lookups and
 * is reported in a NullPointerException.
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

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentExchangeBinding content;

  @NonNull
  public final LinearLayout exchangeLayout;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private ActivityExchangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentExchangeBinding content, @NonNull LinearLayout exchangeLayout) {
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
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no container means the root element's layout params are not resolved against
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the same layout root is returned and bound
    // either way. A null parent together with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id on the failing view, so the message
    // names the first absent view rather than a later one.
    missingId: {
      id = R.id.appbar_navigation_layout;
      View appbarNavigationLayout = rootView.findViewById(id);
      if (appbarNavigationLayout == null) {
        break missingId;
      }
      AppbarNavigationLayoutWithoutLogoBinding binding_appbarNavigationLayout = AppbarNavigationLayoutWithoutLogoBinding.bind(appbarNavigationLayout);

      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ContentExchangeBinding binding_content = ContentExchangeBinding.bind(content);

      id = R.id.exchangeLayout;
      // findViewById searches the whole tree under the root, so this container may sit at any
      // depth. It must, however, be a LinearLayout.
      LinearLayout exchangeLayout = rootView.findViewById(id);
      if (exchangeLayout == null) {
        break missingId;
      }

      // The root is cast unchecked to CoordinatorLayout; a layout with a different root type
      // throws a ClassCastException here.
      return new ActivityExchangeBinding((CoordinatorLayout) rootView,
          binding_appbarNavigationLayout, binding_content, exchangeLayout);
    }
    // The numeric ID is mapped back to its resource name so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
