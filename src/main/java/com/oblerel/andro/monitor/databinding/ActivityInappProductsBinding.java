/*
 * Holds typed references to the in-app products screen's views. inflate builds the
 * activity_inapp_products layout and passes the root to bind. bind looks up the app bar, the
 * content area and the inAppProductsLayout container by ID, in that order. The two included
 * layouts are wrapped in their own binding classes. When a view is missing, bind stops and throws
 * a NullPointerException that names that ID.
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

public final class ActivityInappProductsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentInappProductsBinding content;

  @NonNull
  public final LinearLayout inAppProductsLayout;

  /**
   * Reached only from bind, once every lookup has succeeded, so all three view fields are
   * non-null.
   */
  private ActivityInappProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentInappProductsBinding content,
      @NonNull LinearLayout inAppProductsLayout) {
    this.rootView = rootView;
    this.appbarNavigationLayout = appbarNavigationLayout;
    this.content = content;
    this.inAppProductsLayout = inAppProductsLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInappProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no container leaves the root element's layout params unresolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself. The optional attach happens
    // by hand afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_inapp_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappProductsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still set to that view's ID, so later
    // lookups are skipped and the error names the right one.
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
      // The included content layout is bound through its own class, which checks its own children
      // in turn.
      ContentInappProductsBinding binding_content = ContentInappProductsBinding.bind(content);

      id = R.id.inAppProductsLayout;
      // The container is found anywhere below the root, but it must be a LinearLayout.
      LinearLayout inAppProductsLayout = rootView.findViewById(id);
      if (inAppProductsLayout == null) {
        break missingId;
      }

      // The unchecked cast means the layout's root element must be a CoordinatorLayout, or a
      // ClassCastException is thrown.
      return new ActivityInappProductsBinding((CoordinatorLayout) rootView,
          binding_appbarNavigationLayout, binding_content, inAppProductsLayout);
    }
    // Turns the numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
