/*
 * Holds typed references to the delegations screen's views. inflate builds the
 * activity_delegations layout and hands its root to bind. bind finds the app bar and the content
 * area by ID, in that order, and wraps each one in its own binding class. It throws a
 * NullPointerException naming the first ID that is missing.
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

public final class ActivityDelegationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentDelegationsBinding content;

  /**
   * Only bind calls this, and only after both included layouts were found, so neither field is
   * ever null.
   */
  private ActivityDelegationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentDelegationsBinding content) {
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
  public static ActivityDelegationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root element's layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelegationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root in both branches. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_delegations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelegationsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves this block with id set to the ID that failed, and the lookups stop at
    // that point.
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
      ContentDelegationsBinding binding_content = ContentDelegationsBinding.bind(content);

      // The cast assumes the layout's root element is a CoordinatorLayout; any other root type
      // throws a ClassCastException.
      return new ActivityDelegationsBinding((CoordinatorLayout) rootView,
          binding_appbarNavigationLayout, binding_content);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
