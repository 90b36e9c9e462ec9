/*
 * Wraps the rewards row and exposes its amount, epoch and pool id text views. Both inflate
 * overloads inflate listview_rewards and pass the root to bind. bind resolves the three views in
 * order, casts the root to LinearLayout and returns an immutable holder. If any view is absent, it
 * throws a NullPointerException naming the first one missing.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ListviewRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEpoch;

  @NonNull
  public final TextView tvPoolId;

  private ListviewRewardsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvEpoch, @NonNull TextView tvPoolId) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvEpoch = tvEpoch;
    this.tvPoolId = tvPoolId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without the row being attached, so the returned view is
    // the row root and not the parent.
    View root = inflater.inflate(R.layout.listview_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewRewardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // R.id.tvAmount is one integer shared with the testnet assets row. findViewById searches only
    // beneath this root, so the shared id still resolves to this row's own view.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvEpoch;
      TextView tvEpoch = rootView.findViewById(id);
      if (tvEpoch == null) {
        break missingId;
      }

      // If tvAmount and tvEpoch resolve but tvPoolId does not, id is left as R.id.tvPoolId when
      // the block is exited.
      id = R.id.tvPoolId;
      TextView tvPoolId = rootView.findViewById(id);
      if (tvPoolId == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; getRoot later returns this same instance.
      return new ListviewRewardsBinding((LinearLayout) rootView, tvAmount, tvEpoch, tvPoolId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
