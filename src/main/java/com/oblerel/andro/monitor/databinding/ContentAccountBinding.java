/*
 * Binds the account content screen: a LinearLayout root with a scroll view, a recycler view, a
 * funds panel and two included layouts. bind finds each child in turn. For the empty-state and
 * loader includes it finds their root views and passes them to EmptyViewBinding.bind and
 * LoaderFullscreenBinding.bind, keeping the nested bindings. Any missing id ends binding with a
 * NullPointerException that names it.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ContentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view found with the emptyLayout id, not that view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final RelativeLayout layoutFunds;

  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleView;

  private ContentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewBinding emptyLayout, @NonNull RelativeLayout layoutFunds,
      @NonNull LoaderFullscreenBinding loader, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.layoutFunds = layoutFunds;
    this.loader = loader;
    this.nestedScrollView = nestedScrollView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before later ids are checked. Any
      // exception it raises propagates from here, and if a later lookup fails, this nested binding
      // is dropped.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.layout_funds;
      RelativeLayout layoutFunds = rootView.findViewById(id);
      if (layoutFunds == null) {
        break missingId;
      }

      // loader is looked up as a plain View because only its nested binding is kept; the view's
      // own type is left to LoaderFullscreenBinding.bind.
      id = R.id.loader;
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      return new ContentAccountBinding((LinearLayout) rootView, binding_emptyLayout, layoutFunds,
          binding_loader, nestedScrollView, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
