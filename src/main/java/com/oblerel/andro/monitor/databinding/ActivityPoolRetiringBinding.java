/*
 * Holds typed references to the retiring-pool screen's views. inflate builds the
 * activity_pool_retiring layout and passes its root to bind. bind looks up the app bar, the
 * content area and a LinearLayout with ID exchangeLayout, in that order. The first two are wrapped
 * in their own binding classes. The first ID that cannot be found is reported in a
 * NullPointerException.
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

public final class ActivityPoolRetiringBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout;

  @NonNull
  public final ContentPoolRetiringBinding content;

  /**
   * The field takes its name from the view ID exchangeLayout in this layout, the same ID the
   * exchange screen uses.
   */
  @NonNull
  public final LinearLayout exchangeLayout;

  /**
   * Private, so a value exists only after bind has located all three views.
   */
  private ActivityPoolRetiringBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarNavigationLayoutWithoutLogoBinding appbarNavigationLayout,
      @NonNull ContentPoolRetiringBinding content, @NonNull LinearLayout exchangeLayout) {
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
  public static ActivityPoolRetiringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no container leaves the root element's layout params unresolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoolRetiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the layout root comes back in both branches. The
    // manual addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pool_retiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoolRetiringBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, leaving id on the missing view so the
    // error names it.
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
      ContentPoolRetiringBinding binding_content = ContentPoolRetiringBinding.bind(content);

      id = R.id.exchangeLayout;
      // The search covers the whole tree under the root, and the view found must be a
      // LinearLayout.
      LinearLayout exchangeLayout = rootView.findViewById(id);
      if (exchangeLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root element must be a
      // CoordinatorLayout, or a ClassCastException follows.
      return new ActivityPoolRetiringBinding((CoordinatorLayout) rootView,
          binding_appbarNavigationLayout, binding_content, exchangeLayout);
    }
    // The failing numeric ID is mapped to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
