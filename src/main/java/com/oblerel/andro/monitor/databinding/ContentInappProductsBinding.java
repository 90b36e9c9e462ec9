/*
 * Gives typed, non-null access to the eight children of the content_inapp_products layout: three
 * FancyButtons, a status TextView beside each, a header TextView and a LinearLayout. Callers can
 * use inflate, which inflates the layout and hands its root to bind, or they can call bind on a
 * root they already hold. bind resolves every child by ID up front. A missing view therefore fails
 * at binding time with an exception naming its ID, rather than later at first use. The root is
 * cast to ConstraintLayout, so the layout's top element must be one.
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
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ContentInappProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyButton accountUnlimited;

  @NonNull
  public final TextView accountUnlimitedPurchaseStatus;

  @NonNull
  public final FancyButton adblocker;

  @NonNull
  public final TextView adblockerPurchaseStatus;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layoutFunds;

  @NonNull
  public final FancyButton nft;

  @NonNull
  public final TextView nftPurchaseStatus;

  /**
   * Only bind calls this, and only after all eight lookups succeed, so no field is ever null.
   */
  private ContentInappProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyButton accountUnlimited, @NonNull TextView accountUnlimitedPurchaseStatus,
      @NonNull FancyButton adblocker, @NonNull TextView adblockerPurchaseStatus,
      @NonNull TextView header, @NonNull LinearLayout layoutFunds, @NonNull FancyButton nft,
      @NonNull TextView nftPurchaseStatus) {
    this.rootView = rootView;
    this.accountUnlimited = accountUnlimited;
    this.accountUnlimitedPurchaseStatus = accountUnlimitedPurchaseStatus;
    this.adblocker = adblocker;
    this.adblockerPurchaseStatus = adblockerPurchaseStatus;
    this.header = header;
    this.layoutFunds = layoutFunds;
    this.nft = nft;
    this.nftPurchaseStatus = nftPurchaseStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInappProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInappProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // and not the parent. The parent is still passed so its LayoutParams apply. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_inapp_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInappProductsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, the message below therefore names
    // exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.account_unlimited;
      FancyButton accountUnlimited = rootView.findViewById(id);
      if (accountUnlimited == null) {
        break missingId;
      }

      id = R.id.account_unlimited_purchase_status;
      TextView accountUnlimitedPurchaseStatus = rootView.findViewById(id);
      if (accountUnlimitedPurchaseStatus == null) {
        break missingId;
      }

      id = R.id.adblocker;
      FancyButton adblocker = rootView.findViewById(id);
      if (adblocker == null) {
        break missingId;
      }

      id = R.id.adblocker_purchase_status;
      TextView adblockerPurchaseStatus = rootView.findViewById(id);
      if (adblockerPurchaseStatus == null) {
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

      id = R.id.nft;
      FancyButton nft = rootView.findViewById(id);
      if (nft == null) {
        break missingId;
      }

      id = R.id.nft_purchase_status;
      TextView nftPurchaseStatus = rootView.findViewById(id);
      if (nftPurchaseStatus == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ContentInappProductsBinding((ConstraintLayout) rootView, accountUnlimited,
          accountUnlimitedPurchaseStatus, adblocker, adblockerPurchaseStatus, header, layoutFunds,
          nft, nftPurchaseStatus);
    }
    // getResourceName gives the package:type/entry form, so a missing adblocker view is reported
    // as ...:id/adblocker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
