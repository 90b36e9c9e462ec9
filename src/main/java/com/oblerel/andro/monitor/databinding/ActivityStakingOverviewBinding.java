/*
 * Maps the staking overview activity layout onto final fields: the root CoordinatorLayout,
 * bindings for the included app bar and content sub-layouts, and a SwipeRefreshLayout. Both
 * inflate overloads inflate the layout unattached and hand the root to bind. bind looks up the
 * three children in field order, and the first one missing stops the search and is reported by
 * resource name in a NullPointerException.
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

public final class ActivityStakingOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentStakingOverviewBinding content;

  /**
   * Kept as the widget itself, unlike the app bar and content, which are wrapped in their own
   * binding classes.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityStakingOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentStakingOverviewBinding content, @NonNull SwipeRefreshLayout swipeLayout) {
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
  public static ActivityStakingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStakingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is always this layout's root; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_staking_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStakingOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run app bar, content, then swipe layout; if both content and swipeLayout are absent,
    // only content is reported, because the block is left at the first failure.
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
      // This nested bind runs before swipeLayout is looked up, so anything it throws surfaces
      // first.
      ContentStakingOverviewBinding binding_content = ContentStakingOverviewBinding.bind(content);

      SwipeRefreshLayout swipeLayout = rootView.findViewById(R.id.swipeLayout);
      if (swipeLayout == null) {
        id = R.id.swipeLayout;
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a CoordinatorLayout.
      return new ActivityStakingOverviewBinding((CoordinatorLayout) rootView,
          binding_appbarNavigationLayout, binding_content, swipeLayout);
    }
    // Turns the stored numeric ID into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
