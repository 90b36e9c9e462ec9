/*
 * Binds the content_rewards layout to typed references, including a SparkView chart from the
 * Robinhood spark library. inflate builds the view tree and gives its root to bind, which checks
 * ten required children and then casts the root. A missing child stops the lookups and throws a
 * NullPointerException naming its id. Otherwise callers fill the epoch labels, the list and the
 * chart through the public fields.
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
import com.robinhood.spark.SparkView;

public final class ContentRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardLayout1;

  /**
   * Despite its name this is a TextView; the drawn chart is rewardsChart.
   */
  @NonNull
  public final TextView chart;

  @NonNull
  public final LinearLayout layoutFunds;

  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView maxEpoch;

  @NonNull
  public final TextView maxEpochValue;

  @NonNull
  public final TextView minEpoch;

  @NonNull
  public final TextView minEpochAmount;

  /**
   * The binding only finds this SparkView and sets no adapter on it, so the caller must supply its
   * data.
   */
  @NonNull
  public final SparkView rewardsChart;

  private ContentRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardLayout1, @NonNull TextView chart,
      @NonNull LinearLayout layoutFunds, @NonNull LoaderFullscreenBinding loader,
      @NonNull ListView lvItems, @NonNull TextView maxEpoch, @NonNull TextView maxEpochValue,
      @NonNull TextView minEpoch, @NonNull TextView minEpochAmount,
      @NonNull SparkView rewardsChart) {
    this.rootView = rootView;
    this.cardLayout1 = cardLayout1;
    this.chart = chart;
    this.layoutFunds = layoutFunds;
    this.loader = loader;
    this.lvItems = lvItems;
    this.maxEpoch = maxEpoch;
    this.maxEpochValue = maxEpochValue;
    this.minEpoch = minEpoch;
    this.minEpochAmount = minEpochAmount;
    this.rewardsChart = rewardsChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null; the root is added to it before bind
    // checks any child.
    View root = inflater.inflate(R.layout.content_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRewardsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.card_layout1;
      LinearLayout cardLayout1 = rootView.findViewById(id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.chart;
      TextView chart = rootView.findViewById(id);
      if (chart == null) {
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
      // Reached only when the include's root exists; the nested binding is created before lvItems
      // and the epoch labels are searched.
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      id = R.id.lvItems;
      ListView lvItems = rootView.findViewById(id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.max_epoch;
      TextView maxEpoch = rootView.findViewById(id);
      if (maxEpoch == null) {
        break missingId;
      }

      id = R.id.max_epoch_value;
      TextView maxEpochValue = rootView.findViewById(id);
      if (maxEpochValue == null) {
        break missingId;
      }

      id = R.id.min_epoch;
      TextView minEpoch = rootView.findViewById(id);
      if (minEpoch == null) {
        break missingId;
      }

      id = R.id.min_epoch_amount;
      TextView minEpochAmount = rootView.findViewById(id);
      if (minEpochAmount == null) {
        break missingId;
      }

      id = R.id.rewards_chart;
      // findViewById's generic result is cast on assignment, so a view at R.id.rewards_chart that
      // is not a SparkView throws ClassCastException here instead of the missing-view error.
      SparkView rewardsChart = rootView.findViewById(id);
      if (rewardsChart == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root cast is the last step that
      // can fail.
      return new ContentRewardsBinding((ConstraintLayout) rootView, cardLayout1, chart, layoutFunds,
          binding_loader, lvItems, maxEpoch, maxEpochValue, minEpoch, minEpochAmount, rewardsChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking max_epoch_value passes the first six lookups, stops with id set to
    // R.id.max_epoch_value, and throws with that name, so min_epoch, min_epoch_amount and
    // rewards_chart are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
