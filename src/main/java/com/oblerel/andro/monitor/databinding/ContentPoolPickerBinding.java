/*
 * Binds the content_pool_picker layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and stops with a
 * NullPointerException at the first absent one. If all are present, it passes them to the private
 * constructor. Callers read the public final fields to show pool details and wire up the three
 * image views, and getRoot gives the view to place on screen.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

/**
 * Each field is set once in the constructor and never reassigned, so a binding stays tied to the
 * one view tree it was built from; inflating again yields a separate instance.
 */
public final class ContentPoolPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCopyToClipboard;

  @NonNull
  public final ImageView imageViewHomepageLink;

  @NonNull
  public final ImageView imageViewPoolDetailsLink;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutPoolPicker;

  /**
   * A nested binding rather than a View, so the loader's inner views are reached through this
   * field and not by id lookups in this class.
   */
  @NonNull
  public final PoolLoaderFullscreenBinding loader;

  @NonNull
  public final LinearLayout poolLayout;

  @NonNull
  public final TextView textViewDelegators;

  @NonNull
  public final TextView textViewDelegatorsLabel;

  @NonNull
  public final TextView textViewFixedFee;

  @NonNull
  public final TextView textViewFixedFeeLabel;

  @NonNull
  public final TextView textViewMargin;

  @NonNull
  public final TextView textViewMarginLabel;

  @NonNull
  public final TextView textViewPledge;

  @NonNull
  public final TextView textViewPledgeLabel;

  @NonNull
  public final TextView textViewPoolDescription;

  @NonNull
  public final TextView textViewPoolName;

  @NonNull
  public final TextView textViewPoolTicker;

  @NonNull
  public final TextView textViewProducedBlocks;

  @NonNull
  public final TextView textViewProducedBlocksLabel;

  @NonNull
  public final TextView textViewSaturation;

  @NonNull
  public final TextView textViewSaturationLabel;

  @NonNull
  public final RelativeLayout viewTop;

  /**
   * Private, so instances come only from bind after every argument has been null-checked; the
   * argument order in bind must match this list, since many parameters share the TextView type and
   * a swap would still compile.
   */
  private ContentPoolPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCopyToClipboard, @NonNull ImageView imageViewHomepageLink,
      @NonNull ImageView imageViewPoolDetailsLink, @NonNull ConstraintLayout layoutPoolPicker,
      @NonNull PoolLoaderFullscreenBinding loader, @NonNull LinearLayout poolLayout,
      @NonNull TextView textViewDelegators, @NonNull TextView textViewDelegatorsLabel,
      @NonNull TextView textViewFixedFee, @NonNull TextView textViewFixedFeeLabel,
      @NonNull TextView textViewMargin, @NonNull TextView textViewMarginLabel,
      @NonNull TextView textViewPledge, @NonNull TextView textViewPledgeLabel,
      @NonNull TextView textViewPoolDescription, @NonNull TextView textViewPoolName,
      @NonNull TextView textViewPoolTicker, @NonNull TextView textViewProducedBlocks,
      @NonNull TextView textViewProducedBlocksLabel, @NonNull TextView textViewSaturation,
      @NonNull TextView textViewSaturationLabel, @NonNull RelativeLayout viewTop) {
    this.rootView = rootView;
    this.imageViewCopyToClipboard = imageViewCopyToClipboard;
    this.imageViewHomepageLink = imageViewHomepageLink;
    this.imageViewPoolDetailsLink = imageViewPoolDetailsLink;
    this.layoutPoolPicker = layoutPoolPicker;
    this.loader = loader;
    this.poolLayout = poolLayout;
    this.textViewDelegators = textViewDelegators;
    this.textViewDelegatorsLabel = textViewDelegatorsLabel;
    this.textViewFixedFee = textViewFixedFee;
    this.textViewFixedFeeLabel = textViewFixedFeeLabel;
    this.textViewMargin = textViewMargin;
    this.textViewMarginLabel = textViewMarginLabel;
    this.textViewPledge = textViewPledge;
    this.textViewPledgeLabel = textViewPledgeLabel;
    this.textViewPoolDescription = textViewPoolDescription;
    this.textViewPoolName = textViewPoolName;
    this.textViewPoolTicker = textViewPoolTicker;
    this.textViewProducedBlocks = textViewProducedBlocks;
    this.textViewProducedBlocksLabel = textViewProducedBlocksLabel;
    this.textViewSaturation = textViewSaturation;
    this.textViewSaturationLabel = textViewSaturationLabel;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPoolPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPoolPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while
    // adding is left to the next line; with attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.content_pool_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws when the root is already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one made by inflate; findViewById
   * also matches the root itself.
   */
  @NonNull
  public static ContentPoolPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Setting id before each lookup is what makes the break report the right name; set
      // afterwards, a miss would be blamed on the previous id.
      id = R.id.image_view_copy_to_clipboard;
      ImageView imageViewCopyToClipboard = rootView.findViewById(id);
      if (imageViewCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.image_view_homepage_link;
      ImageView imageViewHomepageLink = rootView.findViewById(id);
      if (imageViewHomepageLink == null) {
        break missingId;
      }

      id = R.id.image_view_pool_details_link;
      ImageView imageViewPoolDetailsLink = rootView.findViewById(id);
      if (imageViewPoolDetailsLink == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly, so a non-ConstraintLayout root throws
      // ClassCastException instead of the missing-view error, before the loader or any later view
      // is checked.
      ConstraintLayout layoutPoolPicker = (ConstraintLayout) rootView;

      id = R.id.loader;
      // Fetched as a plain View because the included layout's root type is left to the nested
      // binding.
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      PoolLoaderFullscreenBinding binding_loader = PoolLoaderFullscreenBinding.bind(loader);

      id = R.id.pool_layout;
      LinearLayout poolLayout = rootView.findViewById(id);
      if (poolLayout == null) {
        break missingId;
      }

      id = R.id.text_view_delegators;
      TextView textViewDelegators = rootView.findViewById(id);
      if (textViewDelegators == null) {
        break missingId;
      }

      id = R.id.text_view_delegators_label;
      TextView textViewDelegatorsLabel = rootView.findViewById(id);
      if (textViewDelegatorsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_fixed_fee;
      TextView textViewFixedFee = rootView.findViewById(id);
      if (textViewFixedFee == null) {
        break missingId;
      }

      id = R.id.text_view_fixed_fee_label;
      TextView textViewFixedFeeLabel = rootView.findViewById(id);
      if (textViewFixedFeeLabel == null) {
        break missingId;
      }

      id = R.id.text_view_margin;
      TextView textViewMargin = rootView.findViewById(id);
      if (textViewMargin == null) {
        break missingId;
      }

      id = R.id.text_view_margin_label;
      TextView textViewMarginLabel = rootView.findViewById(id);
      if (textViewMarginLabel == null) {
        break missingId;
      }

      id = R.id.text_view_pledge;
      TextView textViewPledge = rootView.findViewById(id);
      if (textViewPledge == null) {
        break missingId;
      }

      id = R.id.text_view_pledge_label;
      TextView textViewPledgeLabel = rootView.findViewById(id);
      if (textViewPledgeLabel == null) {
        break missingId;
      }

      id = R.id.text_view_pool_description;
      TextView textViewPoolDescription = rootView.findViewById(id);
      if (textViewPoolDescription == null) {
        break missingId;
      }

      id = R.id.text_view_pool_name;
      TextView textViewPoolName = rootView.findViewById(id);
      if (textViewPoolName == null) {
        break missingId;
      }

      id = R.id.text_view_pool_ticker;
      TextView textViewPoolTicker = rootView.findViewById(id);
      if (textViewPoolTicker == null) {
        break missingId;
      }

      id = R.id.text_view_produced_blocks;
      TextView textViewProducedBlocks = rootView.findViewById(id);
      if (textViewProducedBlocks == null) {
        break missingId;
      }

      id = R.id.text_view_produced_blocks_label;
      TextView textViewProducedBlocksLabel = rootView.findViewById(id);
      if (textViewProducedBlocksLabel == null) {
        break missingId;
      }

      id = R.id.text_view_saturation;
      TextView textViewSaturation = rootView.findViewById(id);
      if (textViewSaturation == null) {
        break missingId;
      }

      id = R.id.text_view_saturation_label;
      TextView textViewSaturationLabel = rootView.findViewById(id);
      if (textViewSaturationLabel == null) {
        break missingId;
      }

      id = R.id.viewTop;
      RelativeLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, so every argument meets its
      // @NonNull promise; rootView is cast again though it is the same object as layoutPoolPicker.
      return new ContentPoolPickerBinding((ConstraintLayout) rootView, imageViewCopyToClipboard,
          imageViewHomepageLink, imageViewPoolDetailsLink, layoutPoolPicker, binding_loader,
          poolLayout, textViewDelegators, textViewDelegatorsLabel, textViewFixedFee,
          textViewFixedFeeLabel, textViewMargin, textViewMarginLabel, textViewPledge,
          textViewPledgeLabel, textViewPoolDescription, textViewPoolName, textViewPoolTicker,
          textViewProducedBlocks, textViewProducedBlocksLabel, textViewSaturation,
          textViewSaturationLabel, viewTop);
    }
    // This gives the package-qualified form, e.g. "com.oblerel.andro.monitor:id/viewTop", so the
    // message names the exact id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if text_view_pledge is absent, id equals R.id.text_view_pledge at the break, the
    // TextViews after it are never searched, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
