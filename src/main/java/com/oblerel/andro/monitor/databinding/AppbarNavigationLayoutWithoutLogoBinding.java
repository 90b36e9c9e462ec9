/*
 * Gives typed access to the toolbar inside the app-bar layout inflated from the without-logo
 * resource. Both inflate overloads lead into bind, which looks the toolbar up under the root and
 * fails at once if it is absent. The result keeps the root and the toolbar as final fields.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppbarNavigationLayoutWithoutLogoBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private AppbarNavigationLayoutWithoutLogoBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarNavigationLayoutWithoutLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarNavigationLayoutWithoutLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appbar_navigation_layout_without_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarNavigationLayoutWithoutLogoBinding bind(@NonNull View rootView) {
    int id;
    // The label lets one failure path serve every lookup. id is set before each search, so after a
    // break it still names the view that was not found, and getResourceName turns it into the
    // readable name put in the NullPointerException message.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppbarNavigationLayoutWithoutLogoBinding((AppBarLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
