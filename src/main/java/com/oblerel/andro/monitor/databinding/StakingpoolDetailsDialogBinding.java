/*
 * Gives typed access to the 32 child views of the stakingpool_details_dialog layout, whose root is
 * a RelativeLayout. These are eight label/text TextView pairs, four headlines, eight LinearLayout
 * rows, a ProgressBar, a FancyButton and two further LinearLayouts. The inflate overloads create
 * the tree and pass its root to bind. bind resolves the ids one by one in a fixed order, then
 * either builds the binding or throws on the first absent view. All fields are final and set once,
 * so a binding stays tied to the tree it was built from.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class StakingpoolDetailsDialogBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as RelativeLayout rather than the plain
   * View type that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each label/text pair is two distinct views with their own ids. bind checks both, so removing
   * either one from the layout makes bind throw.
   */
  @NonNull
  public final TextView blocksLabel;

  @NonNull
  public final TextView blocksText;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView costsLabel;

  @NonNull
  public final TextView costsText;

  @NonNull
  public final TextView delegatorsLabel;

  @NonNull
  public final TextView delegatorsText;

  /**
   * headline1 to headline4 are looked up right after the delegators pair and before
   * layoutPoolMeta, matching their order in the constructor.
   */
  @NonNull
  public final TextView headline1;

  @NonNull
  public final TextView headline2;

  @NonNull
  public final TextView headline3;

  @NonNull
  public final TextView headline4;

  @NonNull
  public final LinearLayout layoutPoolMeta;

  @NonNull
  public final TextView liveSaturationLabel;

  @NonNull
  public final TextView liveSaturationText;

  @NonNull
  public final TextView liveSizeLabel;

  @NonNull
  public final TextView liveSizeText;

  @NonNull
  public final TextView liveStakeLabel;

  @NonNull
  public final TextView liveStakeText;

  @NonNull
  public final TextView marginCostLabel;

  @NonNull
  public final TextView marginCostText;

  @NonNull
  public final TextView pledgeLabel;

  @NonNull
  public final TextView pledgeText;

  /**
   * Required like every other field, so a layout without this ProgressBar cannot be bound.
   */
  @NonNull
  public final ProgressBar progressbar;

  /**
   * row1 to row8 are the last eight lookups, so a missing row is reported only after every earlier
   * view was found.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final LinearLayout row8;

  /**
   * Takes the root plus 32 views in the same order bind resolves them. Adding a view means
   * changing the field, this parameter list, the assignment block and bind together.
   */
  private StakingpoolDetailsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView blocksLabel, @NonNull TextView blocksText, @NonNull FancyButton btnOk,
      @NonNull LinearLayout buttonLayout, @NonNull TextView costsLabel, @NonNull TextView costsText,
      @NonNull TextView delegatorsLabel, @NonNull TextView delegatorsText,
      @NonNull TextView headline1, @NonNull TextView headline2, @NonNull TextView headline3,
      @NonNull TextView headline4, @NonNull LinearLayout layoutPoolMeta,
      @NonNull TextView liveSaturationLabel, @NonNull TextView liveSaturationText,
      @NonNull TextView liveSizeLabel, @NonNull TextView liveSizeText,
      @NonNull TextView liveStakeLabel, @NonNull TextView liveStakeText,
      @NonNull TextView marginCostLabel, @NonNull TextView marginCostText,
      @NonNull TextView pledgeLabel, @NonNull TextView pledgeText, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull LinearLayout row5, @NonNull LinearLayout row6,
      @NonNull LinearLayout row7, @NonNull LinearLayout row8) {
    // Each value here has passed a null check in bind, so every public field is non-null for the
    // binding's lifetime.
    this.rootView = rootView;
    this.blocksLabel = blocksLabel;
    this.blocksText = blocksText;
    this.btnOk = btnOk;
    this.buttonLayout = buttonLayout;
    this.costsLabel = costsLabel;
    this.costsText = costsText;
    this.delegatorsLabel = delegatorsLabel;
    this.delegatorsText = delegatorsText;
    this.headline1 = headline1;
    this.headline2 = headline2;
    this.headline3 = headline3;
    this.headline4 = headline4;
    this.layoutPoolMeta = layoutPoolMeta;
    this.liveSaturationLabel = liveSaturationLabel;
    this.liveSaturationText = liveSaturationText;
    this.liveSizeLabel = liveSizeLabel;
    this.liveSizeText = liveSizeText;
    this.liveStakeLabel = liveStakeLabel;
    this.liveStakeText = liveStakeText;
    this.marginCostLabel = marginCostLabel;
    this.marginCostText = marginCostText;
    this.pledgeLabel = pledgeLabel;
    this.pledgeText = pledgeText;
    this.progressbar = progressbar;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StakingpoolDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StakingpoolDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RelativeLayout itself. With true, inflate
    // would return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.stakingpool_details_dialog, parent, false);
    // Passing true with a null parent fails at addView with NullPointerException, so the two
    // arguments must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so these ids may sit at any depth. Ids
   * also used by other layouts, such as btn_ok and buttonLayout, resolve only within this tree.
   */
  @NonNull
  public static StakingpoolDetailsDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, which fixes which id the error names when
      // several are missing. For example, with both blocks_label and row8 absent, the break
      // happens at blocks_label.
      id = R.id.blocks_label;
      TextView blocksLabel = (TextView) rootView.findViewById(id);
      if (blocksLabel == null) {
        break missingId;
      }

      id = R.id.blocks_text;
      TextView blocksText = (TextView) rootView.findViewById(id);
      if (blocksText == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // A view under btn_ok that is not a FancyButton throws ClassCastException here, not the
      // NullPointerException below.
      FancyButton btnOk = (FancyButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.costs_label;
      TextView costsLabel = (TextView) rootView.findViewById(id);
      if (costsLabel == null) {
        break missingId;
      }

      id = R.id.costs_text;
      TextView costsText = (TextView) rootView.findViewById(id);
      if (costsText == null) {
        break missingId;
      }

      id = R.id.delegators_label;
      TextView delegatorsLabel = (TextView) rootView.findViewById(id);
      if (delegatorsLabel == null) {
        break missingId;
      }

      id = R.id.delegators_text;
      TextView delegatorsText = (TextView) rootView.findViewById(id);
      if (delegatorsText == null) {
        break missingId;
      }

      id = R.id.headline1;
      TextView headline1 = (TextView) rootView.findViewById(id);
      if (headline1 == null) {
        break missingId;
      }

      id = R.id.headline2;
      TextView headline2 = (TextView) rootView.findViewById(id);
      if (headline2 == null) {
        break missingId;
      }

      id = R.id.headline3;
      TextView headline3 = (TextView) rootView.findViewById(id);
      if (headline3 == null) {
        break missingId;
      }

      id = R.id.headline4;
      TextView headline4 = (TextView) rootView.findViewById(id);
      if (headline4 == null) {
        break missingId;
      }

      id = R.id.layout_pool_meta;
      LinearLayout layoutPoolMeta = (LinearLayout) rootView.findViewById(id);
      if (layoutPoolMeta == null) {
        break missingId;
      }

      id = R.id.live_saturation_label;
      TextView liveSaturationLabel = (TextView) rootView.findViewById(id);
      if (liveSaturationLabel == null) {
        break missingId;
      }

      id = R.id.live_saturation_text;
      TextView liveSaturationText = (TextView) rootView.findViewById(id);
      if (liveSaturationText == null) {
        break missingId;
      }

      id = R.id.live_size_label;
      TextView liveSizeLabel = (TextView) rootView.findViewById(id);
      if (liveSizeLabel == null) {
        break missingId;
      }

      id = R.id.live_size_text;
      TextView liveSizeText = (TextView) rootView.findViewById(id);
      if (liveSizeText == null) {
        break missingId;
      }

      id = R.id.live_stake_label;
      TextView liveStakeLabel = (TextView) rootView.findViewById(id);
      if (liveStakeLabel == null) {
        break missingId;
      }

      id = R.id.live_stake_text;
      TextView liveStakeText = (TextView) rootView.findViewById(id);
      if (liveStakeText == null) {
        break missingId;
      }

      id = R.id.margin_cost_label;
      TextView marginCostLabel = (TextView) rootView.findViewById(id);
      if (marginCostLabel == null) {
        break missingId;
      }

      id = R.id.margin_cost_text;
      TextView marginCostText = (TextView) rootView.findViewById(id);
      if (marginCostText == null) {
        break missingId;
      }

      id = R.id.pledge_label;
      TextView pledgeLabel = (TextView) rootView.findViewById(id);
      if (pledgeLabel == null) {
        break missingId;
      }

      id = R.id.pledge_text;
      TextView pledgeText = (TextView) rootView.findViewById(id);
      if (pledgeText == null) {
        break missingId;
      }

      // progressbar sits between the pledge pair and the rows in the lookup order, so its absence
      // is reported before any row is checked.
      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = (LinearLayout) rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = (LinearLayout) rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = (LinearLayout) rootView.findViewById(id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = (LinearLayout) rootView.findViewById(id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = (LinearLayout) rootView.findViewById(id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = (LinearLayout) rootView.findViewById(id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      LinearLayout row7 = (LinearLayout) rootView.findViewById(id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row8;
      LinearLayout row8 = (LinearLayout) rootView.findViewById(id);
      if (row8 == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. The root cast requires the view given to bind
      // to be a RelativeLayout.
      return new StakingpoolDetailsDialogBinding((RelativeLayout) rootView, blocksLabel, blocksText,
          btnOk, buttonLayout, costsLabel, costsText, delegatorsLabel, delegatorsText, headline1,
          headline2, headline3, headline4, layoutPoolMeta, liveSaturationLabel, liveSaturationText,
          liveSizeLabel, liveSizeText, liveStakeLabel, liveStakeText, marginCostLabel,
          marginCostText, pledgeLabel, pledgeText, progressbar, row1, row2, row3, row4, row5, row6,
          row7, row8);
    }
    // id still holds the value set just before the failed lookup. For a missing row5, the message
    // is the fixed prefix followed by row5's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
