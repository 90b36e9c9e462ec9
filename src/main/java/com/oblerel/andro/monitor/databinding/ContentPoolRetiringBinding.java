/*
 * Binds the content_pool_retiring layout. inflate creates the view tree and passes its root to
 * bind. bind finds six required views in a fixed order, throws on the first missing id, and
 * otherwise builds an instance holding them. The loader is wrapped as a LoaderFullscreenBinding,
 * while lvItems and the two TextViews are plain widgets for the caller to fill.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ContentPoolRetiringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardLayout1;

  @NonNull
  public final LinearLayout layoutPoolsRetiring;

  /**
   * Typed as LoaderFullscreenBinding, not the PoolLoaderFullscreenBinding used by the pool picker,
   * so code shared between the two screens must handle both types.
   */
  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView textViewAffectedAccounts;

  @NonNull
  public final TextView textViewPoolsRetiring;

  private ContentPoolRetiringBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardLayout1, @NonNull LinearLayout layoutPoolsRetiring,
      @NonNull LoaderFullscreenBinding loader, @NonNull ListView lvItems,
      @NonNull TextView textViewAffectedAccounts, @NonNull TextView textViewPoolsRetiring) {
    this.rootView = rootView;
    this.cardLayout1 = cardLayout1;
    this.layoutPoolsRetiring = layoutPoolsRetiring;
    this.loader = loader;
    this.lvItems = lvItems;
    this.textViewAffectedAccounts = textViewAffectedAccounts;
    this.textViewPoolsRetiring = textViewPoolsRetiring;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPoolRetiringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPoolRetiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true and parent is null,
    // addView throws before bind runs.
    View root = inflater.inflate(R.layout.content_pool_retiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPoolRetiringBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Example: with card_layout1 present but layout_pools_retiring absent, id holds
      // R.id.layout_pools_retiring at the break, the loader and later views are never looked up,
      // and the message names layout_pools_retiring.
      id = R.id.card_layout1;
      LinearLayout cardLayout1 = rootView.findViewById(id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.layout_pools_retiring;
      LinearLayout layoutPoolsRetiring = rootView.findViewById(id);
      if (layoutPoolsRetiring == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      // Built only after the include's root was found; an absent loader stops bind at R.id.loader
      // before lvItems is searched.
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      id = R.id.lvItems;
      ListView lvItems = rootView.findViewById(id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.text_view_affected_accounts;
      TextView textViewAffectedAccounts = rootView.findViewById(id);
      if (textViewAffectedAccounts == null) {
        break missingId;
      }

      id = R.id.text_view_pools_retiring;
      TextView textViewPoolsRetiring = rootView.findViewById(id);
      if (textViewPoolsRetiring == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here; no field aliases it, so a root of another
      // type passes every lookup and fails on this cast with ClassCastException.
      return new ContentPoolRetiringBinding((ConstraintLayout) rootView, cardLayout1,
          layoutPoolsRetiring, binding_loader, lvItems, textViewAffectedAccounts,
          textViewPoolsRetiring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
