/*
 * Gives typed access to the token details activity layout: app bar, toolbar, tab layout,
 * ViewPager, and a full-screen loader sub-layout wrapped in LoaderFullscreenBinding. inflate
 * inflates the layout unattached and passes the root to bind. bind checks appbar, loader,
 * tabLayout, toolbar and viewPager in that order, and the first one missing ends the search with a
 * NullPointerException naming its ID. A returned instance therefore has every field set, and
 * getRoot is the top CoordinatorLayout.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.oblerel.andro.monitor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTokenDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Held as its binding class rather than a View, built from the view with ID loader.
   */
  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTokenDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LoaderFullscreenBinding loader,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.loader = loader;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets this layout's top view; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_token_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left at the first lookup that returns null, with id set to that view's
    // ID.
    missingId: {
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }

      // Found as a plain View first, because only after the null check is it wrapped by
      // LoaderFullscreenBinding.bind.
      View loader = rootView.findViewById(R.id.loader);
      if (loader == null) {
        id = R.id.loader;
        break missingId;
      }
      // Runs before tabLayout is looked up, so anything this nested bind throws comes first.
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; other types throw ClassCastException.
      return new ActivityTokenDetailsBinding((CoordinatorLayout) rootView, appbar, binding_loader,
          tabLayout, toolbar, viewPager);
    }
    // The stored numeric ID becomes its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
