/*
 * Holds typed references to the account screen's views, so callers need not look them up one at a
 * time. inflate builds the activity_account layout and passes its root to bind. bind looks up the
 * app bar, the content area and the swipe-refresh container by ID, in that order. The two included
 * layouts are wrapped in their own binding classes. If a view is absent, bind throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentAccountBinding content;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private, so an instance exists only after bind has found every required view; this is why each
   * field can be marked non-null.
   */
  private ActivityAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentAccountBinding content, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.appbarNavigationLayout = appbarNavigationLayout;
    this.content = content;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root element are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it always returns the layout root itself. Attaching
    // is done by hand instead, and in that case parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just
    // searched. The error below can therefore name that exact view.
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
      ContentAccountBinding binding_content = ContentAccountBinding.bind(content);

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a CoordinatorLayout fails
      // here with a ClassCastException.
      return new ActivityAccountBinding((CoordinatorLayout) rootView, binding_appbarNavigationLayout,
          binding_content, swipeLayout);
    }
    // The numeric ID is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
