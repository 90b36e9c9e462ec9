/*
 * Binds the delegations content layout: a ConstraintLayout root with a funds panel, a list view
 * and an included full-screen loader. inflate loads the resource and passes its root to bind. bind
 * looks the children up in order and wraps the loader's root in LoaderFullscreenBinding, so the
 * loader field holds that nested binding instead of the loader view.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ContentDelegationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFunds;

  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final ListView lvItems;

  private ContentDelegationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFunds, @NonNull LoaderFullscreenBinding loader,
      @NonNull ListView lvItems) {
    this.rootView = rootView;
    this.layoutFunds = layoutFunds;
    this.loader = loader;
    this.lvItems = lvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDelegationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDelegationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout parameters here. Attaching happens
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_delegations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDelegationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_funds;
      LinearLayout layoutFunds = rootView.findViewById(id);
      if (layoutFunds == null) {
        break missingId;
      }

      // The loader is found by its include id as a plain View, and its contents are bound by
      // LoaderFullscreenBinding.bind rather than here.
      id = R.id.loader;
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      id = R.id.lvItems;
      ListView lvItems = rootView.findViewById(id);
      if (lvItems == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ContentDelegationsBinding((ConstraintLayout) rootView, layoutFunds, binding_loader,
          lvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
