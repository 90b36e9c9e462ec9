/*
 * Binds the terms-of-service activity layout to a typed object holding the root CoordinatorLayout
 * and bindings for the included app bar and content sub-layouts. inflate builds the view tree
 * without attaching it and calls bind. bind finds the app bar and then the content by ID, wrapping
 * each in its own binding. It throws a NullPointerException with the resource name of the first
 * one absent.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ActivityTosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentTosBinding content;

  private ActivityTosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentTosBinding content) {
    this.rootView = rootView;
    this.appbarNavigationLayout = appbarNavigationLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's root; attaching is done by
    // hand below and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_tos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup saves its ID and breaks out of this block, skipping later lookups.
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
      // Reached only when the app bar was found and bound; if both views are absent, the app bar
      // is the one reported.
      ContentTosBinding binding_content = ContentTosBinding.bind(content);

      // Throws ClassCastException if the layout's top view is not a CoordinatorLayout.
      return new ActivityTosBinding((CoordinatorLayout) rootView, binding_appbarNavigationLayout,
          binding_content);
    }
    // Resolves the recorded ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
