/*
 * Gives typed, non-null access to the children of the content_main layout: price, epoch, funds and
 * market text views, progress bars, a chart, an ad view, image buttons and container layouts.
 * inflate creates the layout and passes its root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind looks up each child by ID in a fixed order inside one labeled
 * block. It breaks out on the first null so the caller gets a NullPointerException naming that ID.
 * One child is an included layout wrapped in its own ChartRadioGroupBinding, and the root itself
 * doubles as mainLayout, so the root must be a ConstraintLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.oblerel.andro.monitor.R;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.robinhood.spark.SparkView;
import com.robinhood.ticker.TickerView;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Instances do not change once built: every field is final and set once by the constructor.
 */
public final class ContentMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyButton buttonEpochReload;

  @NonNull
  public final ImageView buttonQrScan;

  @NonNull
  public final ImageView buttonSetAda;

  @NonNull
  public final LinearLayout cardLayout1;

  /**
   * An included layout exposed through its own binding rather than as a bare view, so its children
   * are reached as fields of chartRadioGroup.
   */
  @NonNull
  public final ChartRadioGroupBinding chartRadioGroup;

  @NonNull
  public final LinearLayout chartRangeLayout;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView epochActiveStake;

  @NonNull
  public final TextView epochActiveStakeLabel;

  @NonNull
  public final TextView epochCountDown;

  @NonNull
  public final TextView epochLabel;

  @NonNull
  public final CircularProgressBar epochProgressBar;

  @NonNull
  public final TextView epochRemainingDays;

  @NonNull
  public final TextView epochText;

  @NonNull
  public final TextView headline1;

  @NonNull
  public final LinearLayout headlines;

  @NonNull
  public final ImageView imageViewAccounts;

  @NonNull
  public final ImageView imageViewBalanceSecurity;

  @NonNull
  public final ImageView imageViewStakingOverview;

  @NonNull
  public final ImageView imageViewTeaser;

  @NonNull
  public final ImageView imageViewTokens;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final LinearLayout layoutEpoch;

  @NonNull
  public final LinearLayout layoutEpochReload;

  @NonNull
  public final LinearLayout layoutFiat;

  @NonNull
  public final LinearLayout layoutFunds;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final LottieAnimationView lottieLocked;

  /**
   * Only the AdView reference is held; no ad request is made in this class.
   */
  @NonNull
  public final AdView mainActivityAdsView;

  /**
   * Not looked up by ID. bind assigns the cast root itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView marketCap;

  @NonNull
  public final TextView marketCapLabel;

  @NonNull
  public final TickerView price;

  @NonNull
  public final TextView priceChange;

  @NonNull
  public final CircularProgressBar priceCircularProgressBar;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final RelativeLayout priceLayout1;

  @NonNull
  public final SparkView sparkview;

  @NonNull
  public final LinearLayout teaserLayout;

  @NonNull
  public final TextView textFundsAda;

  @NonNull
  public final TextView textFundsFiat;

  @NonNull
  public final TextView textFundsFiatChange;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final ConstraintLayout viewAds;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewTop;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView volumeLabel;

  /**
   * Called only from bind, after every lookup has returned non-null. The argument order must match
   * the return statement in bind exactly, since many parameters share a type and a swap would
   * still compile.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyButton buttonEpochReload, @NonNull ImageView buttonQrScan,
      @NonNull ImageView buttonSetAda, @NonNull LinearLayout cardLayout1,
      @NonNull ChartRadioGroupBinding chartRadioGroup, @NonNull LinearLayout chartRangeLayout,
      @NonNull ImageView checkMark, @NonNull TextView currency, @NonNull TextView epochActiveStake,
      @NonNull TextView epochActiveStakeLabel, @NonNull TextView epochCountDown,
      @NonNull TextView epochLabel, @NonNull CircularProgressBar epochProgressBar,
      @NonNull TextView epochRemainingDays, @NonNull TextView epochText,
      @NonNull TextView headline1, @NonNull LinearLayout headlines,
      @NonNull ImageView imageViewAccounts, @NonNull ImageView imageViewBalanceSecurity,
      @NonNull ImageView imageViewStakingOverview, @NonNull ImageView imageViewTeaser,
      @NonNull ImageView imageViewTokens, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layoutChart, @NonNull LinearLayout layoutControl,
      @NonNull LinearLayout layoutEpoch, @NonNull LinearLayout layoutEpochReload,
      @NonNull LinearLayout layoutFiat, @NonNull LinearLayout layoutFunds,
      @NonNull LinearLayout linearLayoutButtons, @NonNull LottieAnimationView lottieLocked,
      @NonNull AdView mainActivityAdsView, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView marketCap, @NonNull TextView marketCapLabel, @NonNull TickerView price,
      @NonNull TextView priceChange, @NonNull CircularProgressBar priceCircularProgressBar,
      @NonNull RelativeLayout priceLayout, @NonNull RelativeLayout priceLayout1,
      @NonNull SparkView sparkview, @NonNull LinearLayout teaserLayout,
      @NonNull TextView textFundsAda, @NonNull TextView textFundsFiat,
      @NonNull TextView textFundsFiatChange, @NonNull TextView timeLabel,
      @NonNull TextView timeText, @NonNull TextView tvCountDown,
      @NonNull ConstraintLayout viewAds, @NonNull ConstraintLayout viewBottom,
      @NonNull ConstraintLayout viewTop, @NonNull TextView volume,
      @NonNull TextView volumeLabel) {
    // bind passes the cast root here, the same reference it passes as mainLayout.
    this.rootView = rootView;
    this.buttonEpochReload = buttonEpochReload;
    this.buttonQrScan = buttonQrScan;
    this.buttonSetAda = buttonSetAda;
    this.cardLayout1 = cardLayout1;
    this.chartRadioGroup = chartRadioGroup;
    this.chartRangeLayout = chartRangeLayout;
    this.checkMark = checkMark;
    this.currency = currency;
    this.epochActiveStake = epochActiveStake;
    this.epochActiveStakeLabel = epochActiveStakeLabel;
    this.epochCountDown = epochCountDown;
    this.epochLabel = epochLabel;
    this.epochProgressBar = epochProgressBar;
    this.epochRemainingDays = epochRemainingDays;
    this.epochText = epochText;
    this.headline1 = headline1;
    this.headlines = headlines;
    this.imageViewAccounts = imageViewAccounts;
    this.imageViewBalanceSecurity = imageViewBalanceSecurity;
    this.imageViewStakingOverview = imageViewStakingOverview;
    this.imageViewTeaser = imageViewTeaser;
    this.imageViewTokens = imageViewTokens;
    this.layout1 = layout1;
    this.layoutChart = layoutChart;
    this.layoutControl = layoutControl;
    this.layoutEpoch = layoutEpoch;
    this.layoutEpochReload = layoutEpochReload;
    this.layoutFiat = layoutFiat;
    this.layoutFunds = layoutFunds;
    this.linearLayoutButtons = linearLayoutButtons;
    this.lottieLocked = lottieLocked;
    this.mainActivityAdsView = mainActivityAdsView;
    this.mainLayout = mainLayout;
    this.marketCap = marketCap;
    this.marketCapLabel = marketCapLabel;
    this.price = price;
    this.priceChange = priceChange;
    this.priceCircularProgressBar = priceCircularProgressBar;
    this.priceLayout = priceLayout;
    this.priceLayout1 = priceLayout1;
    this.sparkview = sparkview;
    this.teaserLayout = teaserLayout;
    this.textFundsAda = textFundsAda;
    this.textFundsFiat = textFundsFiat;
    this.textFundsFiatChange = textFundsFiatChange;
    this.timeLabel = timeLabel;
    this.timeText = timeText;
    this.tvCountDown = tvCountDown;
    this.viewAds = viewAds;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
    this.volume = volume;
    this.volumeLabel = volumeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into
    // LayoutParams. A caller that later adds the view to a container gets that container's default
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding whether or not the view was attached; getRoot gives the inflated view in
   * both cases.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root, which bind requires,
    // and not the parent. The parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated root that holds all the required IDs, the same way this class
   * binds chart_radio_group through ChartRadioGroupBinding.bind.
   */
  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. When a break leaves the block, it still holds the ID of the
    // first view that came back null.
    int id;
    // Every lookup below breaks to the end of this block on null, so the return is reached only
    // when all children are present.
    missingId: {
      id = R.id.button_epoch_reload;
      // Lookup order decides which ID is reported when several are absent. If both button_qr_scan
      // and volume were missing, only button_qr_scan would be named, because it is checked first.
      FancyButton buttonEpochReload = rootView.findViewById(id);
      if (buttonEpochReload == null) {
        break missingId;
      }

      id = R.id.button_qr_scan;
      ImageView buttonQrScan = rootView.findViewById(id);
      if (buttonQrScan == null) {
        break missingId;
      }

      id = R.id.button_set_ada;
      ImageView buttonSetAda = rootView.findViewById(id);
      if (buttonSetAda == null) {
        break missingId;
      }

      id = R.id.card_layout1;
      LinearLayout cardLayout1 = rootView.findViewById(id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.chart_radio_group;
      // Fetched as a plain View because it is the root of an included layout; turning it into
      // typed fields is left to ChartRadioGroupBinding.
      View chartRadioGroup = rootView.findViewById(id);
      if (chartRadioGroup == null) {
        break missingId;
      }
      // The included view is wrapped here, between lookups, so whatever
      // ChartRadioGroupBinding.bind does with it happens before chart_range_layout is checked.
      ChartRadioGroupBinding binding_chartRadioGroup = ChartRadioGroupBinding.bind(chartRadioGroup);

      id = R.id.chart_range_layout;
      LinearLayout chartRangeLayout = rootView.findViewById(id);
      if (chartRangeLayout == null) {
        break missingId;
      }

      // IDs mix snake_case and camelCase. Each R.id constant must match the layout's android:id
      // exactly, and renaming one in XML breaks this code at compile time.
      id = R.id.checkMark;
      ImageView checkMark = rootView.findViewById(id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.epochActiveStake;
      TextView epochActiveStake = rootView.findViewById(id);
      if (epochActiveStake == null) {
        break missingId;
      }

      id = R.id.epoch_active_stake_label;
      TextView epochActiveStakeLabel = rootView.findViewById(id);
      if (epochActiveStakeLabel == null) {
        break missingId;
      }

      id = R.id.epochCountDown;
      TextView epochCountDown = rootView.findViewById(id);
      if (epochCountDown == null) {
        break missingId;
      }

      id = R.id.epochLabel;
      TextView epochLabel = rootView.findViewById(id);
      if (epochLabel == null) {
        break missingId;
      }

      id = R.id.epochProgressBar;
      CircularProgressBar epochProgressBar = rootView.findViewById(id);
      if (epochProgressBar == null) {
        break missingId;
      }

      id = R.id.epoch_remaining_days;
      TextView epochRemainingDays = rootView.findViewById(id);
      if (epochRemainingDays == null) {
        break missingId;
      }

      id = R.id.epochText;
      TextView epochText = rootView.findViewById(id);
      if (epochText == null) {
        break missingId;
      }

      id = R.id.headline1;
      TextView headline1 = rootView.findViewById(id);
      if (headline1 == null) {
        break missingId;
      }

      id = R.id.headlines;
      LinearLayout headlines = rootView.findViewById(id);
      if (headlines == null) {
        break missingId;
      }

      id = R.id.image_view_accounts;
      ImageView imageViewAccounts = rootView.findViewById(id);
      if (imageViewAccounts == null) {
        break missingId;
      }

      id = R.id.image_view_balance_security;
      ImageView imageViewBalanceSecurity = rootView.findViewById(id);
      if (imageViewBalanceSecurity == null) {
        break missingId;
      }

      id = R.id.image_view_staking_overview;
      ImageView imageViewStakingOverview = rootView.findViewById(id);
      if (imageViewStakingOverview == null) {
        break missingId;
      }

      id = R.id.image_view_teaser;
      ImageView imageViewTeaser = rootView.findViewById(id);
      if (imageViewTeaser == null) {
        break missingId;
      }

      id = R.id.image_view_tokens;
      ImageView imageViewTokens = rootView.findViewById(id);
      if (imageViewTokens == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      LinearLayout layoutChart = rootView.findViewById(id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_control;
      LinearLayout layoutControl = rootView.findViewById(id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_epoch;
      LinearLayout layoutEpoch = rootView.findViewById(id);
      if (layoutEpoch == null) {
        break missingId;
      }

      id = R.id.layout_epoch_reload;
      LinearLayout layoutEpochReload = rootView.findViewById(id);
      if (layoutEpochReload == null) {
        break missingId;
      }

      id = R.id.layout_fiat;
      LinearLayout layoutFiat = rootView.findViewById(id);
      if (layoutFiat == null) {
        break missingId;
      }

      // layout_funds is also an ID in the in-app products layout, but each binding resolves it
      // only within its own root.
      id = R.id.layout_funds;
      LinearLayout layoutFunds = rootView.findViewById(id);
      if (layoutFunds == null) {
        break missingId;
      }

      id = R.id.linear_layout_buttons;
      LinearLayout linearLayoutButtons = rootView.findViewById(id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      // LottieAnimationView, AdView, TickerView, SparkView and CircularProgressBar come from
      // libraries. The XML must declare those classes, or subclasses of them, under these IDs for
      // the assignments to hold.
      id = R.id.lottie_locked;
      LottieAnimationView lottieLocked = rootView.findViewById(id);
      if (lottieLocked == null) {
        break missingId;
      }

      id = R.id.main_activity_ads_view;
      AdView mainActivityAdsView = rootView.findViewById(id);
      if (mainActivityAdsView == null) {
        break missingId;
      }

      // mainLayout needs no lookup because it is the root itself. A root that is not a
      // ConstraintLayout fails with ClassCastException here, after the lookups above have already
      // run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.market_cap;
      TextView marketCap = rootView.findViewById(id);
      if (marketCap == null) {
        break missingId;
      }

      id = R.id.market_cap_label;
      TextView marketCapLabel = rootView.findViewById(id);
      if (marketCapLabel == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type. If the view with this ID is of another
      // class, the assignment fails with ClassCastException rather than yielding null.
      id = R.id.price;
      TickerView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceChange;
      TextView priceChange = rootView.findViewById(id);
      if (priceChange == null) {
        break missingId;
      }

      id = R.id.priceCircularProgressBar;
      CircularProgressBar priceCircularProgressBar = rootView.findViewById(id);
      if (priceCircularProgressBar == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RelativeLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout1;
      RelativeLayout priceLayout1 = rootView.findViewById(id);
      if (priceLayout1 == null) {
        break missingId;
      }

      id = R.id.sparkview;
      SparkView sparkview = rootView.findViewById(id);
      if (sparkview == null) {
        break missingId;
      }

      id = R.id.teaser_layout;
      LinearLayout teaserLayout = rootView.findViewById(id);
      if (teaserLayout == null) {
        break missingId;
      }

      id = R.id.text_funds_ada;
      TextView textFundsAda = rootView.findViewById(id);
      if (textFundsAda == null) {
        break missingId;
      }

      id = R.id.text_funds_fiat;
      TextView textFundsFiat = rootView.findViewById(id);
      if (textFundsFiat == null) {
        break missingId;
      }

      id = R.id.text_funds_fiat_change;
      TextView textFundsFiatChange = rootView.findViewById(id);
      if (textFundsFiatChange == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.viewAds;
      ConstraintLayout viewAds = rootView.findViewById(id);
      if (viewAds == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      // Last lookup; a null here means every earlier view was found.
      id = R.id.volumeLabel;
      TextView volumeLabel = rootView.findViewById(id);
      if (volumeLabel == null) {
        break missingId;
      }

      // The cast repeats the one made for mainLayout, so both fields and getRoot share one object.
      // The arguments are positional and must follow the constructor's parameter order.
      return new ContentMainBinding((ConstraintLayout) rootView, buttonEpochReload, buttonQrScan,
          buttonSetAda, cardLayout1, binding_chartRadioGroup, chartRangeLayout, checkMark, currency,
          epochActiveStake, epochActiveStakeLabel, epochCountDown, epochLabel, epochProgressBar,
          epochRemainingDays, epochText, headline1, headlines, imageViewAccounts,
          imageViewBalanceSecurity, imageViewStakingOverview, imageViewTeaser, imageViewTokens,
          layout1, layoutChart, layoutControl, layoutEpoch, layoutEpochReload, layoutFiat,
          layoutFunds, linearLayoutButtons, lottieLocked, mainActivityAdsView, mainLayout, marketCap,
          marketCapLabel, price, priceChange, priceCircularProgressBar, priceLayout, priceLayout1,
          sparkview, teaserLayout, textFundsAda, textFundsFiat, textFundsFiatChange, timeLabel,
          timeText, tvCountDown, viewAds, viewBottom, viewTop, volume, volumeLabel);
    }
    // Resolves the numeric ID to its package:type/entry name; for example, a missing volume view
    // is reported as ...:id/volume.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, rather than leaving a null
    // field to fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
