/*
 * Holds typed references to the main screen's views. inflate builds the activity_main layout and
 * passes its root to bind. bind checks four views in order: the app bar (the
 * AppbarNavigationLayoutBinding variant, not the one without a logo), the content area, the
 * full-screen loader and the swipe-refresh container. Each of the three included layouts gets its
 * own binding class. The swipe container is kept as the widget itself. The first missing ID ends
 * the lookup with a NullPointerException.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutBinding appbarNavigationLayout;

  @NonNull
  public final ContentMainBinding content;

  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private, so only bind constructs this class, after all four views exist; callers can use every
   * field without null checks.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutBinding appbarNavigationLayout,
      @NonNull ContentMainBinding content, @NonNull LoaderFullscreenBinding loader,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.appbarNavigationLayout = appbarNavigationLayout;
    this.content = content;
    this.loader = loader;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no container means the root element's layout params are not resolved against
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root. Manual
    // attaching needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id holding the ID just tried. The lookups run in
    // order, so the reported view is the earliest missing one.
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
      ContentMainBinding binding_content = ContentMainBinding.bind(content);

      id = R.id.loader;
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      // The loader is an included layout, so it is wrapped in LoaderFullscreenBinding rather than
      // kept as a plain view.
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      id = R.id.swipeLayout;
      // The view must be a SwipeRefreshLayout; it is kept as a widget, not wrapped in a binding.
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root element must be a
      // CoordinatorLayout, or a ClassCastException is thrown.
      return new ActivityMainBinding((CoordinatorLayout) rootView, binding_appbarNavigationLayout,
          binding_content, binding_loader, swipeLayout);
    }
    // The failing numeric ID is converted into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
