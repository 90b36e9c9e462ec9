/*
 * Binds the account card layout, a CardView that holds buttons, images, two inner layouts and
 * several text views. inflate builds the tree from R.layout.listview_account and hands its root to
 * bind. bind looks up all seventeen child views in a fixed order, and the first one that is null
 * stops the search and raises a NullPointerException naming its id. Once every lookup passes, the
 * private constructor stores the views in public final fields, so callers read and update the card
 * through this object without searching the tree again.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ListviewAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four buttons are typed as the third-party FancyButton class, so each matching view in the
   * layout must be that class or a subclass of it.
   */
  @NonNull
  public final FancyButton buttonPool;

  @NonNull
  public final FancyButton buttonRewards;

  @NonNull
  public final FancyButton buttonTokens;

  @NonNull
  public final FancyButton buttonTokens2;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView imageViewBackgroundWalletTeaser;

  @NonNull
  public final ImageView imageViewOptions;

  @NonNull
  public final ImageView imageWalletType;

  /**
   * layoutRewards and layoutToken are kept as containers, so a caller can show or hide a whole
   * group of child views with one reference.
   */
  @NonNull
  public final LinearLayout layoutRewards;

  @NonNull
  public final LinearLayout layoutToken;

  @NonNull
  public final TextView textViewUndelegated;

  @NonNull
  public final TextView textViewWalletBalanceToken;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountBalanceChange;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Private, so only bind builds instances; the argument order must match the call in bind,
   * because several arguments share a type and a swap would still compile.
   */
  private ListviewAccountBinding(@NonNull CardView rootView, @NonNull FancyButton buttonPool,
      @NonNull FancyButton buttonRewards, @NonNull FancyButton buttonTokens,
      @NonNull FancyButton buttonTokens2, @NonNull ImageView checkMark,
      @NonNull ImageView imageViewBackgroundWalletTeaser, @NonNull ImageView imageViewOptions,
      @NonNull ImageView imageWalletType, @NonNull LinearLayout layoutRewards,
      @NonNull LinearLayout layoutToken, @NonNull TextView textViewUndelegated,
      @NonNull TextView textViewWalletBalanceToken, @NonNull TextView tvAccountAddress,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvAccountBalanceChange,
      @NonNull TextView tvAccountName, @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.buttonPool = buttonPool;
    this.buttonRewards = buttonRewards;
    this.buttonTokens = buttonTokens;
    this.buttonTokens2 = buttonTokens2;
    this.checkMark = checkMark;
    this.imageViewBackgroundWalletTeaser = imageViewBackgroundWalletTeaser;
    this.imageViewOptions = imageViewOptions;
    this.imageWalletType = imageWalletType;
    this.layoutRewards = layoutRewards;
    this.layoutToken = layoutToken;
    this.textViewUndelegated = textViewUndelegated;
    this.textViewWalletBalanceToken = textViewWalletBalanceToken;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountBalanceChange = tvAccountBalanceChange;
    this.tvAccountName = tvAccountName;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card root that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ListviewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card gets no layout params from a container, and attaching it is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself; with true, LayoutInflater would
    // return the parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.listview_account, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewAccountBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each of the seventeen lookups sets id first, so a break from any step leaves id on the view
    // that was not found.
    missingId: {
      id = R.id.button_pool;
      FancyButton buttonPool = rootView.findViewById(id);
      if (buttonPool == null) {
        break missingId;
      }

      id = R.id.button_rewards;
      FancyButton buttonRewards = rootView.findViewById(id);
      if (buttonRewards == null) {
        break missingId;
      }

      id = R.id.button_tokens;
      FancyButton buttonTokens = rootView.findViewById(id);
      if (buttonTokens == null) {
        break missingId;
      }

      // button_tokens2 is checked as a separate id from button_tokens; both must be present in the
      // layout.
      id = R.id.button_tokens2;
      FancyButton buttonTokens2 = rootView.findViewById(id);
      if (buttonTokens2 == null) {
        break missingId;
      }

      id = R.id.checkMark;
      ImageView checkMark = rootView.findViewById(id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.image_view_background_wallet_teaser;
      ImageView imageViewBackgroundWalletTeaser = rootView.findViewById(id);
      if (imageViewBackgroundWalletTeaser == null) {
        break missingId;
      }

      // This id is written in camel case while most others use underscores, so it must match the
      // layout exactly as it appears here.
      id = R.id.imageViewOptions;
      ImageView imageViewOptions = rootView.findViewById(id);
      if (imageViewOptions == null) {
        break missingId;
      }

      id = R.id.image_wallet_type;
      ImageView imageWalletType = rootView.findViewById(id);
      if (imageWalletType == null) {
        break missingId;
      }

      id = R.id.layout_rewards;
      LinearLayout layoutRewards = rootView.findViewById(id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.layout_token;
      LinearLayout layoutToken = rootView.findViewById(id);
      if (layoutToken == null) {
        break missingId;
      }

      id = R.id.text_view_undelegated;
      TextView textViewUndelegated = rootView.findViewById(id);
      if (textViewUndelegated == null) {
        break missingId;
      }

      id = R.id.text_view_wallet_balance_token;
      TextView textViewWalletBalanceToken = rootView.findViewById(id);
      if (textViewWalletBalanceToken == null) {
        break missingId;
      }

      id = R.id.tv_account_address;
      TextView tvAccountAddress = rootView.findViewById(id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = rootView.findViewById(id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_balance_change;
      TextView tvAccountBalanceChange = rootView.findViewById(id);
      if (tvAccountBalanceChange == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = rootView.findViewById(id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after every lookup has
      // passed.
      return new ListviewAccountBinding((CardView) rootView, buttonPool, buttonRewards,
          buttonTokens, buttonTokens2, checkMark, imageViewBackgroundWalletTeaser, imageViewOptions,
          imageWalletType, layoutRewards, layoutToken, textViewUndelegated, textViewWalletBalanceToken,
          tvAccountAddress, tvAccountBalance, tvAccountBalanceChange, tvAccountName,
          tvWalletBalance);
    }
    // For example, if tv_account_balance_change is absent, the fourteen earlier lookups pass,
    // tv_account_name and tv_wallet_balance are never checked, and the message names
    // tv_account_balance_change in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
