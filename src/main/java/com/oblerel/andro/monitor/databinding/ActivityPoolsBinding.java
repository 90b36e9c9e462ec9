/*
 * Holds typed references to the pools screen's views. inflate builds the activity_pools layout and
 * passes its root to bind. bind looks up, in that order, the app bar (the
 * AppbarNavigationLayoutBinding variant), the content area and the poolsLayout container. The two
 * included layouts are wrapped in their own binding classes. A missing view stops the lookups and
 * raises a NullPointerException naming its ID.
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

public final class ActivityPoolsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutBinding appbarNavigationLayout;

  @NonNull
  public final ContentPoolsBinding content;

  @NonNull
  public final LinearLayout poolsLayout;

  /**
   * Called only from bind, after all three views were found, so none of the fields is null.
   */
  private ActivityPoolsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutBinding appbarNavigationLayout,
      @NonNull ContentPoolsBinding content, @NonNull LinearLayout poolsLayout) {
    this.rootView = rootView;
    this.appbarNavigationLayout = appbarNavigationLayout;
    this.content = content;
    this.poolsLayout = poolsLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root element's layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root. Attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoolsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still on the failing view, so the error
    // reports the first missing one.
    missingId: {
      id = R.id.appbar_navigation_layout;
      View appbarNavigationLayout = rootView.findViewById(id);
      if (appbarNavigationLayout == null) {
        break missingId;
      }
      AppbarNavigationLayoutBinding binding_appbarNavigationLayout = AppbarNavigationLayoutBinding.bind(appbarNavigationLayout);

      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ContentPoolsBinding binding_content = ContentPoolsBinding.bind(content);

      id = R.id.poolsLayout;
      // The container can be anywhere under the root, but it must be a LinearLayout.
      LinearLayout poolsLayout = rootView.findViewById(id);
      if (poolsLayout == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a CoordinatorLayout, or a
      // ClassCastException is thrown.
      return new ActivityPoolsBinding((CoordinatorLayout) rootView, binding_appbarNavigationLayout,
          binding_content, poolsLayout);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
