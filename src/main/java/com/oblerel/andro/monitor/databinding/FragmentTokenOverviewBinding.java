/*
 * Binds the token-overview layout, whose FrameLayout root holds a list, a nested empty-state
 * layout and a nested loader layout. inflate builds the tree from R.layout.fragment_token_overview
 * and passes it to bind. bind wraps each nested layout in its own binding class before it checks
 * the RecyclerView.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class FragmentTokenOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding for the nested empty-state layout, so its views are reached through
   * EmptyViewBinding's fields.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTokenOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyViewBinding emptyLayout, @NonNull LoaderFullscreenBinding loader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_token_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenOverviewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // EmptyViewBinding.bind checks the nested layout's own views and may throw before the loader
      // and list are looked up.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.loader;
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      // Wrapped the same way as the empty layout; a failure inside LoaderFullscreenBinding reports
      // an id from that layout, not one from this list.
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException once every lookup
      // has succeeded.
      return new FragmentTokenOverviewBinding((FrameLayout) rootView, binding_emptyLayout,
          binding_loader, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
