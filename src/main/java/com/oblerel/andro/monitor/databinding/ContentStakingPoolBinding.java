/*
 * Turns the content_staking_pool layout into typed references to its views. inflate builds the
 * tree and passes its root to bind, which resolves thirty-two required entries by ID in a fixed
 * order and then calls the private constructor with them. Most entries are TextViews; the others
 * are an image, a relative layout, a progress bar, eight linear layout rows, and a nested binding
 * built from the view with ID loader. Construction is all or nothing: either every entry is found
 * and a binding with non-null fields is returned, or an exception naming the first missing ID is
 * thrown and no binding exists.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ContentStakingPoolBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. Callers attach that root, not the individual
   * fields, to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blocksLabel;

  @NonNull
  public final TextView blocksText;

  @NonNull
  public final TextView costsLabel;

  @NonNull
  public final TextView costsText;

  @NonNull
  public final TextView delegatorsLabel;

  @NonNull
  public final TextView delegatorsText;

  @NonNull
  public final TextView headline1;

  @NonNull
  public final TextView headline2;

  @NonNull
  public final TextView headline3;

  @NonNull
  public final TextView headline4;

  @NonNull
  public final ImageView imageViewLink;

  @NonNull
  public final RelativeLayout layoutPoolMeta;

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

  /**
   * Holds a nested binding, not a View. bind builds it with LoaderFullscreenBinding.bind from the
   * view found under ID loader, so its own fields reach into that subtree.
   */
  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final TextView marginCostLabel;

  @NonNull
  public final TextView marginCostText;

  @NonNull
  public final TextView pledgeLabel;

  @NonNull
  public final TextView pledgeText;

  @NonNull
  public final ProgressBar progressbar;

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
   * The parameters follow the same order in which bind collects the views. Many of them are
   * TextViews, so swapping two arguments of the same type would still compile but would bind the
   * wrong views to the fields. bind is the only caller and never passes null.
   */
  private ContentStakingPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blocksLabel, @NonNull TextView blocksText, @NonNull TextView costsLabel,
      @NonNull TextView costsText, @NonNull TextView delegatorsLabel,
      @NonNull TextView delegatorsText, @NonNull TextView headline1, @NonNull TextView headline2,
      @NonNull TextView headline3, @NonNull TextView headline4, @NonNull ImageView imageViewLink,
      @NonNull RelativeLayout layoutPoolMeta, @NonNull TextView liveSaturationLabel,
      @NonNull TextView liveSaturationText, @NonNull TextView liveSizeLabel,
      @NonNull TextView liveSizeText, @NonNull TextView liveStakeLabel,
      @NonNull TextView liveStakeText, @NonNull LoaderFullscreenBinding loader,
      @NonNull TextView marginCostLabel, @NonNull TextView marginCostText,
      @NonNull TextView pledgeLabel, @NonNull TextView pledgeText, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull LinearLayout row5, @NonNull LinearLayout row6,
      @NonNull LinearLayout row7, @NonNull LinearLayout row8) {
    this.rootView = rootView;
    this.blocksLabel = blocksLabel;
    this.blocksText = blocksText;
    this.costsLabel = costsLabel;
    this.costsText = costsText;
    this.delegatorsLabel = delegatorsLabel;
    this.delegatorsText = delegatorsText;
    this.headline1 = headline1;
    this.headline2 = headline2;
    this.headline3 = headline3;
    this.headline4 = headline4;
    this.imageViewLink = imageViewLink;
    this.layoutPoolMeta = layoutPoolMeta;
    this.liveSaturationLabel = liveSaturationLabel;
    this.liveSaturationText = liveSaturationText;
    this.liveSizeLabel = liveSizeLabel;
    this.liveSizeText = liveSizeText;
    this.liveStakeLabel = liveStakeLabel;
    this.liveStakeText = liveStakeText;
    this.loader = loader;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStakingPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: layout attributes on the root that depend on a parent are dropped,
    // and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStakingPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing parent still gives the root layout
    // parameters of the parent's type, and the manual addView below keeps the returned view the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.content_staking_pool, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, as long as it is a ConstraintLayout; otherwise the cast in
   * the final return throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ContentStakingPoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching. The first null result breaks out of this block
    // with id still holding that view's ID, so only the first missing view is reported and the
    // remaining lookups never run.
    missingId: {
      id = R.id.blocks_label;
      // findViewById searches rootView and its descendants. The target type comes from the
      // assignment, so a view with this ID but of a different class throws ClassCastException at
      // this line instead of reaching the missing-ID message.
      TextView blocksLabel = rootView.findViewById(id);
      if (blocksLabel == null) {
        break missingId;
      }

      id = R.id.blocks_text;
      TextView blocksText = rootView.findViewById(id);
      if (blocksText == null) {
        break missingId;
      }

      id = R.id.costs_label;
      TextView costsLabel = rootView.findViewById(id);
      if (costsLabel == null) {
        break missingId;
      }

      id = R.id.costs_text;
      TextView costsText = rootView.findViewById(id);
      if (costsText == null) {
        break missingId;
      }

      id = R.id.delegators_label;
      TextView delegatorsLabel = rootView.findViewById(id);
      if (delegatorsLabel == null) {
        break missingId;
      }

      id = R.id.delegators_text;
      TextView delegatorsText = rootView.findViewById(id);
      if (delegatorsText == null) {
        break missingId;
      }

      id = R.id.headline1;
      TextView headline1 = rootView.findViewById(id);
      if (headline1 == null) {
        break missingId;
      }

      id = R.id.headline2;
      TextView headline2 = rootView.findViewById(id);
      if (headline2 == null) {
        break missingId;
      }

      id = R.id.headline3;
      TextView headline3 = rootView.findViewById(id);
      if (headline3 == null) {
        break missingId;
      }

      id = R.id.headline4;
      TextView headline4 = rootView.findViewById(id);
      if (headline4 == null) {
        break missingId;
      }

      id = R.id.image_view_link;
      ImageView imageViewLink = rootView.findViewById(id);
      if (imageViewLink == null) {
        break missingId;
      }

      id = R.id.layout_pool_meta;
      RelativeLayout layoutPoolMeta = rootView.findViewById(id);
      if (layoutPoolMeta == null) {
        break missingId;
      }

      id = R.id.live_saturation_label;
      TextView liveSaturationLabel = rootView.findViewById(id);
      if (liveSaturationLabel == null) {
        break missingId;
      }

      id = R.id.live_saturation_text;
      TextView liveSaturationText = rootView.findViewById(id);
      if (liveSaturationText == null) {
        break missingId;
      }

      id = R.id.live_size_label;
      TextView liveSizeLabel = rootView.findViewById(id);
      if (liveSizeLabel == null) {
        break missingId;
      }

      id = R.id.live_size_text;
      TextView liveSizeText = rootView.findViewById(id);
      if (liveSizeText == null) {
        break missingId;
      }

      id = R.id.live_stake_label;
      TextView liveStakeLabel = rootView.findViewById(id);
      if (liveStakeLabel == null) {
        break missingId;
      }

      id = R.id.live_stake_text;
      TextView liveStakeText = rootView.findViewById(id);
      if (liveStakeText == null) {
        break missingId;
      }

      id = R.id.loader;
      // Looked up as a plain View, because the field stores a nested binding rather than the view
      // itself.
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      // Runs only after the null check above. Anything LoaderFullscreenBinding.bind throws passes
      // straight out of this method and does not go through the missing-ID message below.
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      // Lookups continue after the nested binding is built, so a missing margin_cost_label is
      // reported only after the loader subtree has been bound.
      id = R.id.margin_cost_label;
      TextView marginCostLabel = rootView.findViewById(id);
      if (marginCostLabel == null) {
        break missingId;
      }

      id = R.id.margin_cost_text;
      TextView marginCostText = rootView.findViewById(id);
      if (marginCostText == null) {
        break missingId;
      }

      id = R.id.pledge_label;
      TextView pledgeLabel = rootView.findViewById(id);
      if (pledgeLabel == null) {
        break missingId;
      }

      id = R.id.pledge_text;
      TextView pledgeText = rootView.findViewById(id);
      if (pledgeText == null) {
        break missingId;
      }

      // A view under this ID that is not a ProgressBar fails with ClassCastException here, not
      // with the missing-ID exception.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // Each of the eight rows is required. For example, if the layout had only row1 to row7,
      // those seven lookups succeed, id becomes R.id.row8, findViewById returns null, and the
      // break reports row8.
      id = R.id.row1;
      LinearLayout row1 = rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = rootView.findViewById(id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = rootView.findViewById(id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = rootView.findViewById(id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = rootView.findViewById(id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      LinearLayout row7 = rootView.findViewById(id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row8;
      LinearLayout row8 = rootView.findViewById(id);
      if (row8 == null) {
        break missingId;
      }

      // Reached only when all thirty-two entries were found. The loader slot receives
      // binding_loader, not the raw view found under that ID.
      return new ContentStakingPoolBinding((ConstraintLayout) rootView, blocksLabel, blocksText,
          costsLabel, costsText, delegatorsLabel, delegatorsText, headline1, headline2, headline3,
          headline4, imageViewLink, layoutPoolMeta, liveSaturationLabel, liveSaturationText,
          liveSizeLabel, liveSizeText, liveStakeLabel, liveStakeText, binding_loader,
          marginCostLabel, marginCostText, pledgeLabel, pledgeText, progressbar, row1, row2, row3,
          row4, row5, row6, row7, row8);
    }
    // Converts the stored numeric ID into its resource name, of the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception instead of returning null, so a layout without a required ID
    // fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
