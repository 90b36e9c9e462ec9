/*
 * Builds a staking summary for the wallet stored in Settings: rewards, the delegated pool's
 * ticker, colour-coded margin and saturation, and the block count for the stored epoch. onCreate
 * reads the wallet address, stake address and pool id once and calls refresh(). refresh() either
 * shows a dialog that leaves the screen or starts the price request. Both price callbacks call
 * fetch(), which starts the backend requests. Every result reaches the views through runOnUiThread
 * and the shared binding, and mAsset carries the price from the price callback into the rewards
 * line.
 */
package com.oblerel.andro.monitor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.oblerel.andro.monitor.api.ApiProviderFactory;
import com.oblerel.andro.monitor.async.PriceDataTask;
import com.oblerel.andro.monitor.blockchain.BackendFactory;
import com.oblerel.andro.monitor.blockchain.BackendService;
import com.oblerel.andro.monitor.blockchain.PoolBlockService;
import com.oblerel.andro.monitor.blockchain.PoolDetailsResponse;
import com.oblerel.andro.monitor.blockchain.PoolDetailsService;
import com.oblerel.andro.monitor.blockchain.PoolMetaDataResponse;
import com.oblerel.andro.monitor.blockchain.PoolMetaService;
import com.oblerel.andro.monitor.blockchain.StakeAddressResponse;
import com.oblerel.andro.monitor.blockchain.StakeAddressService;
import com.oblerel.andro.monitor.databinding.ActivityStakingOverviewBinding;
import com.oblerel.andro.monitor.dialog.InformationDialog;
import com.oblerel.andro.monitor.dialog.InformationDialogDTO;
import com.oblerel.andro.monitor.domain.CryptoAsset;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Screen summarising the user's staking: rewards with their value in the chosen currency, the
 * delegated pool's ticker, margin, saturation and blocks in the stored epoch. Loading is chained:
 * the price request runs first and its end starts fetch(); if the price fails, the pool and blocks
 * still load and the rewards button stays hidden.
 */
public class StakingOverviewActivity extends BaseActivity implements PriceDataTask.PriceDataTaskCallback {

    private static final String TAG = StakingOverviewActivity.class.getSimpleName();
    /**
     * Margin in percent above which the margin indicator turns red; the comparison is strict, so
     * 1.5 is red while exactly 1.0 stays green.
     */
    private static final float POOL_MARGIN_WARNING_THRESHOLD = 1.0F;

    private ActivityStakingOverviewBinding binding;

    /**
     * Holds the activity itself; passed to Settings and to the open* helpers behind the buttons.
     */
    private Context mContext;
    /**
     * These three values are read only in onCreate, so a swipe refresh reuses them rather than
     * reading Settings again.
     */
    private String mAddress;
    private String mStakeAddress;
    private String mPoolAddress;
    /**
     * Main-net backend built when the field is initialised; fetch() takes its stake address, pool
     * meta, pool details and pool block services from it.
     */
    private BackendService backendService = BackendFactory.getBFBackendServiceMainNet();
    /**
     * Set only by onPriceDataTaskSuccess and never cleared, so a failed price request after an
     * earlier success still uses the earlier price.
     */
    private CryptoAsset mAsset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must run before refresh(), because it creates the binding that every callback writes to.
        updateTheme();

        mAddress = Settings.getWalletAddress(mContext);
        mStakeAddress = Settings.getStakeAddress(mContext);
        mPoolAddress = Settings.getStakePoolId(mContext);

        refresh();
    }

    /**
     * Requests the "cardano" price in the current currency. The result arrives in
     * onPriceDataTaskSuccess or onPriceDataTaskFailure, which then call fetch().
     */
    private void getCurrentPrice() {
        String currency = getCurrentCurrency();
        // The provider builds the price URL for the fixed "cardano" asset in the current currency;
        // the task reports back to this activity.
        String url = ApiProviderFactory.getURLProvider("cardano", currency).getPriceUrl();
        new PriceDataTask(this, "cardano", currency).execute(url);
    }

    private void refresh() {
        // TextUtils.isEmpty treats both null and "" as missing; the wallet address is not checked
        // here but fetch() skips all requests when it is null.
        if (TextUtils.isEmpty(mStakeAddress) || TextUtils.isEmpty(mPoolAddress)) {
            showNotificationDialog();
        } else {
            getCurrentPrice();
        }
    }

    /**
     * Failure dialog whose OK button calls onBackPressed, so a user without staking data is sent
     * back instead of seeing empty fields.
     */
    private void showNotificationDialog() {

        InformationDialogDTO dto = new InformationDialogDTO(
                "Huh",
                "Can't get Staking Details, are you Staking?",
                InformationDialog.InformationDialogType.FAILURE
        );

        InformationDialog dialog = new InformationDialog(this, dto, new InformationDialog.InformationDialogCallback() {
            @Override
            public void onInformationDialogOkButton() {
                StakingOverviewActivity.this.onBackPressed();
            }
        });

        dialog.show();
    }

    /**
     * Starts the stake address, pool details and block requests one after another; none waits for
     * another, so each part of the screen fills in from its own callback. Every error callback
     * leaves the views as they were.
     */
    private void fetch() {

        if ((mAddress != null) && (mStakeAddress != null)) {

            backendService.getStakeAddressService().getStakeAddress(mAddress, mStakeAddress, new StakeAddressService.StakeAddressServiceCallback() {
                @Override
                public void onSuccess(StakeAddressResponse stakeAddressResponse, String address, String stakeAddress) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Without a pool id neither the rewards line nor the pool ticker is
                            // updated.
                            String poolId = stakeAddressResponse.getPool_id();

                            if (poolId != null) {
                                BigDecimal rewards = stakeAddressResponse.getRewardsSum();

                                // mAsset is null when the price request failed. The check keeps
                                // the rewards button untouched when no price is known.
                                if (mAsset != null) {
                                    // Value in the chosen currency is rewards times price; for
                                    // example 12.5 ADA at a price of 0.40 gives 5.0.
                                    double rewardsEquivalent = rewards.floatValue() * mAsset.getPrice();

                                    String currency = mAsset.getCurrency().toUpperCase();
                                    String rewardsEquivalentString = NumberFormat.getNumberInstance(mAsset.getLocale()).format(rewardsEquivalent);
                                    String rewardsString = NumberFormat.getNumberInstance(mAsset.getLocale()).format(rewards);

                                    // Both numbers use the asset's locale; with an English locale
                                    // the example above reads "12.5 ADA (5 EUR)".
                                    String buttonRewardsString = String.format("%s %s (%s %s)", rewardsString, "ADA", rewardsEquivalentString, currency);
                                    binding.content.buttonRewards.setText(buttonRewardsString);

                                    displayWithAnimation(binding.content.buttonRewards);
                                }

                                // Metadata is requested for the pool id in the stake address
                                // response, not for the stored mPoolAddress.
                                backendService.getPoolMetaService().getPoolMeta(poolId, new PoolMetaService.PoolMetaCallback() {
                                    @Override
                                    public void onSuccess(PoolMetaDataResponse response) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Hiding first means a missing or empty ticker
                                                // leaves the button hidden, even if an earlier
                                                // refresh showed it.
                                                binding.content.buttonPool.setVisibility(View.INVISIBLE);

                                                if ((response.getTicker() != null) && (response.getTicker().length() > 0)) {

                                                    binding.content.buttonPool.setText(response.getTicker());
                                                    // The metadata response and pool id are attached to
                                                    // the button under string resource ids as tag keys.
                                                    binding.content.buttonPool.setTag(R.string.tag_pool_meta_data_response, response);
                                                    binding.content.buttonPool.setTag(R.string.tag_pool_address, poolId);
                                                    displayWithAnimation(binding.content.buttonPool);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError() {
                                        // Nothing todo
                                    }
                                });
                            }
                        }
                    });
                }

                @Override
                public void onError() {
                    // Nothing todo
                }
            });

            // Pool details use the stored pool id; a null response is dropped before any view
            // work.
            backendService.getPoolDetailsService().getPoolDetails(mPoolAddress, new PoolDetailsService.PoolDetailsCallback() {
                @Override
                public void onSuccess(PoolDetailsResponse response) {
                    if (response == null) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "Pool Margin: " + response.getMarginCostInPercent().floatValue());
                            float margin = response.getMarginCostInPercent().floatValue();
                            binding.content.textViewPoolMarginWarning.setText(String.format("%s %s%%", getString(R.string.margin_cost), margin));
                            // For example a margin of 2.0 colours the indicator red and 0.5
                            // colours it green.
                            if (margin > POOL_MARGIN_WARNING_THRESHOLD) {
                                binding.content.textViewPoolMarginWarning.setBackground(getDrawable(R.drawable.round_corner_background_red_indicator));
                            } else {
                                binding.content.textViewPoolMarginWarning.setBackground(getDrawable(R.drawable.round_corner_background_green_indicator));
                            }

                            // intValue truncates, so 80.9% counts as 80 and stays green, while 81%
                            // turns red.
                            int saturation = response.getSaturationInPercent().intValue();
                            binding.content.textViewPoolSaturationWarning.setText(String.format("%s %s%%", getString(R.string.saturation), saturation));
                            if (saturation > 80) {
                                binding.content.textViewPoolSaturationWarning.setBackground(getDrawable(R.drawable.round_corner_background_red_indicator));
                            } else {
                                binding.content.textViewPoolSaturationWarning.setBackground(getDrawable(R.drawable.round_corner_background_green_indicator));
                            }
                        }
                    });
                }

                @Override
                public void onError() {
                    // Nothing todo
                }
            });

            // -1 is the value this code treats as no stored epoch; then the block request is
            // skipped and both block views keep their content.
            final int epoch = Settings.getEpoch(mContext);
            if (epoch != -1) {
                backendService.getPoolBlockService().getBlocksPerEpoch(epoch, mPoolAddress, new PoolBlockService.PoolBlockCallback() {
                    @Override
                    public void onSuccess(ArrayList<String> blockIds, String address) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.content.textViewBlocksPerEpochHint.setText(String.format("Epoch %s", epoch));
                                // A null or empty block list shows "NaN" rather than 0.
                                if ((blockIds != null) && (!blockIds.isEmpty())) {
                                    binding.content.textViewBlocksPerEpoch.setText(String.format("%s", blockIds.size()));
                                } else {
                                    binding.content.textViewBlocksPerEpoch.setText("NaN");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        // Nothing todo
                    }
                });
            }
        }
    }

    private void updateTheme() {
        setTheme();
        binding = ActivityStakingOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // refresh() only starts asynchronous requests, so the spinner is stopped at once and does
        // not wait for the data.
        binding.swipeLayout.setOnRefreshListener(() -> {
            refresh();
            binding.swipeLayout.setRefreshing(false);
        });

        binding.content.buttonPool.setOnClickListener(v -> {
            openStakePoolDetails(mContext);
        });

        binding.content.buttonRewards.setOnClickListener(v -> {
            openStakeAddressDependentActivity(mContext, RewardsActivity.class);
        });

        // Tapping the pool image runs the pool button's click listener, opening the same pool
        // details.
        binding.content.imageViewStakingPool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.content.buttonPool.performClick();
            }
        });

        // Tapping the rewards image likewise runs the rewards button's listener.
        binding.content.imageViewStakingRewards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.content.buttonRewards.performClick();
            }
        });

    }

    @Override
    public void onPriceDataTaskSuccess(final CryptoAsset asset) {
        // The asset is stored before fetch() so that the stake address callback can build the
        // rewards line from it.
        mAsset = asset;
        fetch();
    }

    @Override
    public void onPriceDataTaskFailure(final Exception err) {
        // Without a price the pool and blocks are still loaded; the rewards button stays hidden.
        fetch();
    }

    /**
     * Start of the price task needs no UI change.
     */
    @Override
    public void onPriceDataTaskStart() {
        // Nothing todo here
    }

}
