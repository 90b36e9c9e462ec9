/*
 * Turns the content_staking_overview layout into typed references to its views. inflate builds the
 * view tree from the layout resource and passes its root to bind, which looks up thirteen required
 * child views by ID and hands them, with the root, to the private constructor. Every lookup must
 * succeed before an instance exists, so a caller holding a binding can use each public field
 * without a null check. The fields are final and set once, so a binding stays tied to the single
 * view tree it was built from; a new tree needs its own bind call.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ContentStakingOverviewBinding implements ViewBinding {
  /**
   * The root of the bound tree. It is private and reached through getRoot, so callers place or
   * remove the layout as a whole and reach the children through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyButton buttonPool;

  @NonNull
  public final FancyButton buttonRewards;

  @NonNull
  public final ImageView imageViewBlocksPerEpoch;

  @NonNull
  public final ImageView imageViewCoin;

  @NonNull
  public final ImageView imageViewStakingPool;

  @NonNull
  public final ImageView imageViewStakingRewards;

  @NonNull
  public final TextView textViewBlocksPerEpoch;

  @NonNull
  public final TextView textViewBlocksPerEpochHint;

  @NonNull
  public final TextView textViewPoolMarginWarning;

  @NonNull
  public final TextView textViewPoolSaturationWarning;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewBottom2;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * bind is the only caller, and it passes a value here only after checking that the value is
   * non-null; the constructor itself checks nothing.
   */
  private ContentStakingOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyButton buttonPool, @NonNull FancyButton buttonRewards,
      @NonNull ImageView imageViewBlocksPerEpoch, @NonNull ImageView imageViewCoin,
      @NonNull ImageView imageViewStakingPool, @NonNull ImageView imageViewStakingRewards,
      @NonNull TextView textViewBlocksPerEpoch, @NonNull TextView textViewBlocksPerEpochHint,
      @NonNull TextView textViewPoolMarginWarning, @NonNull TextView textViewPoolSaturationWarning,
      @NonNull ConstraintLayout viewBottom, @NonNull ConstraintLayout viewBottom2,
      @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.buttonPool = buttonPool;
    this.buttonRewards = buttonRewards;
    this.imageViewBlocksPerEpoch = imageViewBlocksPerEpoch;
    this.imageViewCoin = imageViewCoin;
    this.imageViewStakingPool = imageViewStakingPool;
    this.imageViewStakingRewards = imageViewStakingRewards;
    this.textViewBlocksPerEpoch = textViewBlocksPerEpoch;
    this.textViewBlocksPerEpochHint = textViewBlocksPerEpochHint;
    this.textViewPoolMarginWarning = textViewPoolMarginWarning;
    this.textViewPoolSaturationWarning = textViewPoolSaturationWarning;
    this.viewBottom = viewBottom;
    this.viewBottom2 = viewBottom2;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStakingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the XML root that need a parent are not
    // turned into layout parameters, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStakingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets the root's layout
    // attributes become parameters of the parent's type, and attaching by hand below keeps the
    // returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.content_staking_overview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so when a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere. The root must be a ConstraintLayout,
   * or the cast at the end throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ContentStakingOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives failures a single exit. Each step stores its ID in id before
    // searching, so a break leaves id naming exactly the first view not found, and later lookups
    // are skipped.
    missingId: {
      id = R.id.button_pool;
      // findViewById searches rootView and its descendants. The type is taken from the assignment,
      // so a view with this ID but of another class throws ClassCastException here rather than
      // taking the missing-ID path.
      FancyButton buttonPool = rootView.findViewById(id);
      if (buttonPool == null) {
        break missingId;
      }

      id = R.id.button_rewards;
      FancyButton buttonRewards = rootView.findViewById(id);
      if (buttonRewards == null) {
        break missingId;
      }

      id = R.id.image_view_blocks_per_epoch;
      ImageView imageViewBlocksPerEpoch = rootView.findViewById(id);
      if (imageViewBlocksPerEpoch == null) {
        break missingId;
      }

      id = R.id.image_view_coin;
      ImageView imageViewCoin = rootView.findViewById(id);
      if (imageViewCoin == null) {
        break missingId;
      }

      id = R.id.image_view_staking_pool;
      ImageView imageViewStakingPool = rootView.findViewById(id);
      if (imageViewStakingPool == null) {
        break missingId;
      }

      id = R.id.image_view_staking_rewards;
      ImageView imageViewStakingRewards = rootView.findViewById(id);
      if (imageViewStakingRewards == null) {
        break missingId;
      }

      id = R.id.text_view_blocks_per_epoch;
      TextView textViewBlocksPerEpoch = rootView.findViewById(id);
      if (textViewBlocksPerEpoch == null) {
        break missingId;
      }

      id = R.id.text_view_blocks_per_epoch_hint;
      TextView textViewBlocksPerEpochHint = rootView.findViewById(id);
      if (textViewBlocksPerEpochHint == null) {
        break missingId;
      }

      id = R.id.text_view_pool_margin_warning;
      TextView textViewPoolMarginWarning = rootView.findViewById(id);
      if (textViewPoolMarginWarning == null) {
        break missingId;
      }

      id = R.id.text_view_pool_saturation_warning;
      TextView textViewPoolSaturationWarning = rootView.findViewById(id);
      if (textViewPoolSaturationWarning == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewBottom2;
      ConstraintLayout viewBottom2 = rootView.findViewById(id);
      if (viewBottom2 == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ContentStakingOverviewBinding((ConstraintLayout) rootView, buttonPool,
          buttonRewards, imageViewBlocksPerEpoch, imageViewCoin, imageViewStakingPool,
          imageViewStakingRewards, textViewBlocksPerEpoch, textViewBlocksPerEpochHint,
          textViewPoolMarginWarning, textViewPoolSaturationWarning, viewBottom, viewBottom2,
          viewTop);
    }
    // Converts the numeric ID into its resource name for the message. For example, if only
    // button_rewards is absent, button_pool is found, id becomes R.id.button_rewards, the break
    // jumps here and the message ends in a name of the form package:id/button_rewards.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception instead of returning null, so a layout that lacks a required
    // ID fails when bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
