/*
 * Holds typed references to the pool picker screen's views. inflate builds the
 * activity_pool_picker layout and passes its root to bind. bind looks up the app bar, the content
 * area and the floating action button by ID, in that order. The two included layouts are wrapped
 * in their own binding classes, while the button is kept as the widget itself. If any view is
 * absent, bind throws a NullPointerException naming the first missing ID.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPoolPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentPoolPickerBinding content;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Only bind creates an instance, and only once the app bar, content and button were all found.
   */
  private ActivityPoolPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentPoolPickerBinding content, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.appbarNavigationLayout = appbarNavigationLayout;
    this.content = content;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoolPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root element's layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoolPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the layout root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_pool_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoolPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id set to its ID, which skips the remaining
    // lookups.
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
      ContentPoolPickerBinding binding_content = ContentPoolPickerBinding.bind(content);

      id = R.id.fab;
      // The view with ID fab must be a FloatingActionButton, and it may sit anywhere under the
      // root.
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // The cast is unchecked: a layout whose root element is not a CoordinatorLayout throws a
      // ClassCastException here.
      return new ActivityPoolPickerBinding((CoordinatorLayout) rootView,
          binding_appbarNavigationLayout, binding_content, fab);
    }
    // The numeric ID is resolved to its resource name so the exception shows which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
