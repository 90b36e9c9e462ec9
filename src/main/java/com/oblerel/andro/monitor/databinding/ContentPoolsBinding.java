/*
 * Binds the content_pools layout. bind looks up five required children of the root in order and
 * stops at the first absent id with a NullPointerException naming it. Otherwise it returns an
 * instance whose public fields give direct access to those children. inflate is the usual entry
 * point: it creates the tree and hands its root to bind.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ContentPoolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardLayout1;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layoutFunds;

  @NonNull
  public final LoaderFullscreenBinding loader;

  /**
   * The binding only locates this RecyclerView; it sets neither a layout manager nor an adapter,
   * so the caller must do both before items show.
   */
  @NonNull
  public final RecyclerView recycleView;

  private ContentPoolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardLayout1, @NonNull TextView header,
      @NonNull LinearLayout layoutFunds, @NonNull LoaderFullscreenBinding loader,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.cardLayout1 = cardLayout1;
    this.header = header;
    this.layoutFunds = layoutFunds;
    this.loader = loader;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPoolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the view is added before bind, so a bind
    // failure leaves it already attached.
    View root = inflater.inflate(R.layout.content_pools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPoolsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.card_layout1;
      LinearLayout cardLayout1 = rootView.findViewById(id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_funds;
      LinearLayout layoutFunds = rootView.findViewById(id);
      if (layoutFunds == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      // Example: if recycleView is absent, this nested binding is already built when the lookup on
      // R.id.recycleView fails, and it is dropped along with the exception.
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Only the root cast can still fail here, with ClassCastException if the root is not a
      // ConstraintLayout.
      return new ContentPoolsBinding((ConstraintLayout) rootView, cardLayout1, header, layoutFunds,
          binding_loader, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
