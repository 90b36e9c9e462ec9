/*
 * Binds the testnet assets activity layout to fields for the root CoordinatorLayout, the included
 * app bar and content sub-layouts, and a SwipeRefreshLayout. The inflate overloads produce the
 * view tree and pass its root to bind. bind resolves the children in the order app bar, content,
 * swipe layout, building nested bindings for the two included layouts. The first absent ID aborts
 * the search with a NullPointerException naming it, so no partly filled instance is ever returned.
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

public final class ActivityTestnetAssetsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentTestnetAssetsBinding content;

  /**
   * A direct widget reference found by ID swipeLayout, not a nested binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityTestnetAssetsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentTestnetAssetsBinding content, @NonNull SwipeRefreshLayout swipeLayout) {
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
  public static ActivityTestnetAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestnetAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root, which bind casts;
    // manual attaching follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_testnet_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestnetAssetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check stores the missing ID and leaves this labeled block at once; for example, a
    // missing app bar means content and swipeLayout are never looked up.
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
      // Runs before the swipe layout lookup, so anything this nested bind throws comes before a
      // missing swipeLayout is reported.
      ContentTestnetAssetsBinding binding_content = ContentTestnetAssetsBinding.bind(content);

      SwipeRefreshLayout swipeLayout = rootView.findViewById(R.id.swipeLayout);
      if (swipeLayout == null) {
        id = R.id.swipeLayout;
        break missingId;
      }

      // The root must be a CoordinatorLayout or the cast throws ClassCastException.
      return new ActivityTestnetAssetsBinding((CoordinatorLayout) rootView,
          binding_appbarNavigationLayout, binding_content, swipeLayout);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
