/*
 * Holds typed references to the views of the rewards activity layout, so callers use fields
 * instead of repeated ID lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child under that root and wraps the two included sub-layouts in
 * their own binding classes. It throws a NullPointerException naming the first absent ID, so a
 * returned instance has every field set, and getRoot hands back the top CoordinatorLayout.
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

public final class ActivityRewardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wrapped in its own binding class rather than kept as a plain View, built from the view with ID
   * appbar_navigation_layout.
   */
  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentRewardsBinding content;

  @NonNull
  public final LinearLayout exchangeLayout;

  private ActivityRewardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentRewardsBinding content, @NonNull LinearLayout exchangeLayout) {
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
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root stays this layout's own top view, which bind
    // needs; when attachToParent is true the view is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup stores its ID and breaks out of this labeled block, skipping the lookups
    // after it; only a full pass reaches the return.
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
      ContentRewardsBinding binding_content = ContentRewardsBinding.bind(content);

      LinearLayout exchangeLayout = rootView.findViewById(R.id.exchangeLayout);
      if (exchangeLayout == null) {
        id = R.id.exchangeLayout;
        break missingId;
      }

      // The cast needs the layout's top view to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityRewardsBinding((CoordinatorLayout) rootView, binding_appbarNavigationLayout,
          binding_content, exchangeLayout);
    }
    // The numeric ID becomes its full resource name for the message; for example, with the app bar
    // present but content absent, the message names content and the app bar binding already built
    // is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
