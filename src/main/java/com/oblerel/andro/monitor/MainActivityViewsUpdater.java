/*
 * Fills the main screen's bound views from one CryptoAsset: price, update time, volume, market
 * cap, an ADA pair label and a signed, colored price change. updateViews then calls
 * displayUserFunds, which reads the stored amount, the balance-secured flag and the wallet-address
 * flag from Settings. From those it hides the funds panel, shows only a lock animation, or shows
 * the ADA amount, its fiat value and the fiat change. getChangeDirection picks the object that
 * supplies the prefix and color for the price change.
 */
package com.oblerel.andro.monitor;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.oblerel.andro.monitor.databinding.ActivityMainBinding;
import com.oblerel.andro.monitor.domain.CryptoAsset;

import java.text.NumberFormat;

public class MainActivityViewsUpdater implements ActivityViewsUpdater {

    private final Activity mActivity;
    private final ActivityMainBinding mBinding;

    public MainActivityViewsUpdater(MainActivity activity, ActivityMainBinding binding) {
        mActivity = activity;
        mBinding = binding;
    }

    @Override
    public void updateViews(CryptoAsset asset) {
        mBinding.content.price.setText(asset.getPriceAsString());
        mBinding.content.timeText.setText(asset.getLastUpdatedAtAsString());
        mBinding.content.volume.setText(asset.getVolume());
        mBinding.content.marketCap.setText(asset.getMarketCap());
        // The currency is upper-cased for the label, so "usd" becomes "ADA/USD".
        String pair = String.format("%s/%s", "ADA", asset.getCurrency().toUpperCase());
        mBinding.content.currency.setText(pair);
        final ChangeDirection changeDirection = getChangeDirection(asset.getChange(), mActivity);
        mBinding.content.priceChange.setText(mActivity.getString(R.string.priceChange, changeDirection.getPrefix(), asset.getChangeAsString()));
        mBinding.content.priceChange.setTextColor(changeDirection.getColorId());
        displayUserFunds(asset);

    }

    private void displayUserFunds(CryptoAsset asset) {
        final int userAssetAmount = Settings.getUserAssetAmount(mActivity);
        // A zero or negative amount hides the panel with INVISIBLE, which keeps its layout space,
        // and skips all fund formatting.
        if (userAssetAmount <= 0) {
            mBinding.content.layoutFiat.setVisibility(View.INVISIBLE);
            return;
        }

        displayWithAnimation(mBinding.content.layoutFiat);

        // When the balance is secured, every fund value and shortcut icon is hidden and the method
        // returns before any amount is computed.
        if (Settings.isBalanceSecured(mActivity)) {
            mBinding.content.lottieLocked.setVisibility(View.VISIBLE);
            mBinding.content.checkMark.setVisibility(View.INVISIBLE);
            mBinding.content.textFundsAda.setVisibility(View.INVISIBLE);
            mBinding.content.textFundsFiat.setVisibility(View.INVISIBLE);
            mBinding.content.textFundsFiatChange.setVisibility(View.INVISIBLE);
            mBinding.content.imageViewStakingOverview.setVisibility(View.INVISIBLE);
            mBinding.content.imageViewTokens.setVisibility(View.INVISIBLE);
            mBinding.content.imageViewAccounts.setVisibility(View.INVISIBLE);
            return;
        }

        // GONE, unlike INVISIBLE, removes the lock animation from the layout entirely.
        mBinding.content.lottieLocked.setVisibility(View.GONE);
        mBinding.content.textFundsAda.setVisibility(View.VISIBLE);
        mBinding.content.textFundsFiat.setVisibility(View.VISIBLE);
        mBinding.content.textFundsFiatChange.setVisibility(View.VISIBLE);
        mBinding.content.imageViewStakingOverview.setVisibility(View.VISIBLE);
        mBinding.content.imageViewTokens.setVisibility(View.VISIBLE);
        mBinding.content.imageViewAccounts.setVisibility(View.VISIBLE);

        if (Settings.hasWalletAddress(mActivity)) {
            mBinding.content.checkMark.setVisibility(View.VISIBLE);
        } else {
            mBinding.content.checkMark.setVisibility(View.GONE);
        }

        // The change is treated as a percentage: price 0.5 and amount 1000 give fiatAmount 500,
        // and a change of 4 gives 500 / 100 * 4 = 20.
        final double fiatAmount = asset.getPrice() * userAssetAmount;
        final double fiatChange = fiatAmount / 100 * asset.getChange();


        mBinding.content.textFundsAda.setText(String.format("%s %s",
                NumberFormat.getNumberInstance(asset.getLocale()).format(userAssetAmount),
                "ADA"));

        final String currency = asset.getCurrency().toUpperCase();
        mBinding.content.textFundsFiat.setText(String.format("%s %s",
                NumberFormat.getNumberInstance(asset.getLocale()).format(fiatAmount),
                currency));

        String change = NumberFormat.getNumberInstance(asset.getLocale()).format(fiatChange) + " " + currency;
        // Zero and positive changes get a "+ " prefix; negative values keep the minus sign
        // NumberFormat already produced.
        if (!(fiatChange < 0)) {
            change = "+ " + change;
        }

        mBinding.content.textFundsFiatChange.setText(change);
    }

    private void displayWithAnimation(View view) {
        // Alpha is set to zero before the view is made visible, so it fades in over 500 ms instead
        // of appearing at once.
        view.setAlpha(0.0f);
        view.animate().alpha(1.0f).setDuration(500);
        view.setVisibility(View.VISIBLE);
    }

    public ChangeDirection getChangeDirection(Double change, Context context) {
        // Null or exactly zero gives StableDirection; -1.2 gives NegativeDirection and 3.5 gives
        // PositiveDirection.
        if (change == null || change == 0) {
            return new StableDirection(context);
        }

        return (change < 0) ? (new NegativeDirection(context)) : (new PositiveDirection(context));
    }
}
