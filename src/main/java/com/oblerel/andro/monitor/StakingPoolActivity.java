/*
 * Shows one stake pool in detail for the wallet and pool address passed as intent extras. onCreate
 * checks both extras, shows the pool address and a loading animation, and asks BlockfrostService
 * for the pool details. The details callback stores the response and only then requests the pool
 * metadata. The metadata callback fills the views from both responses and stops the animation, so
 * the details must arrive before the metadata. The remaining BlockfrostCallback methods have empty
 * bodies.
 */
package com.oblerel.andro.monitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.blockchain.AccountAssetsResponse;
import com.oblerel.andro.monitor.blockchain.AddressResponse;
import com.oblerel.andro.monitor.blockchain.AssetResponse;
import com.oblerel.andro.monitor.blockchain.BlockfrostCallback;
import com.oblerel.andro.monitor.blockchain.BlockfrostService;
import com.oblerel.andro.monitor.blockchain.EpochsLatestResponse;
import com.oblerel.andro.monitor.blockchain.PoolDetailsResponse;
import com.oblerel.andro.monitor.blockchain.PoolMetaDataResponse;
import com.oblerel.andro.monitor.blockchain.StakeAddressResponse;
import com.oblerel.andro.monitor.blockchain.StakeRewardsResponse;
import com.oblerel.andro.monitor.databinding.ActivityStakingPoolBinding;

import java.util.ArrayList;

public class StakingPoolActivity extends BaseActivity implements BlockfrostCallback {

    /**
     * Intent extra keys; onCreate throws IllegalStateException when either value is missing or
     * empty.
     */
    public static final String POOL_ADDRESS_EXTRA = "pool_address";
    public static final String WALLET_ADDRESS_EXTRA = "wallet_address";

    private static final String TAG = StakingPoolActivity.class.getSimpleName();

    private ActivityStakingPoolBinding binding;
    /**
     * Written by the details callback and read by the metadata callback; it is used inside a try
     * block, so any exception while filling views is logged and leaves the later views unset.
     */
    private PoolDetailsResponse poolDetailsResponse;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        updateTheme();

        String walletAddress = getIntent().getStringExtra(WALLET_ADDRESS_EXTRA);
        if (TextUtils.isEmpty(walletAddress)) {
            throw new IllegalStateException("Missing wallet address extra parameter");
        }

        String poolAddress = getIntent().getStringExtra(POOL_ADDRESS_EXTRA);
        if (TextUtils.isEmpty(poolAddress)) {
            throw new IllegalStateException("Missing pool address extra parameter");
        }

        Log.d(TAG, "Pool Address: " + poolAddress);

        //Initialize Data
        binding.content.headline4.setText(poolAddress);
        startLoadingAnimation();
        // The service is given this activity as its callback target, which receives the pool
        // details result.
        BlockfrostService blockfrostService = new BlockfrostService(this);
        blockfrostService.getSpecificPoolDetails(walletAddress, poolAddress);

    }

    private void updateTheme() {
        setTheme();
        binding = ActivityStakingPoolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

    }

    /**
     * A null response skips all view updates, but the loader is still stopped below.
     */
    @Override
    public void onPoolMetaDataResponseSuccessCallback(PoolMetaDataResponse response, String walletAddress, String poolAddress) {
        if (response != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.content.headline1.setText(response.getName());
                        binding.content.headline2.setText(response.getTicker());
                        binding.content.headline3.setText(poolAddress);
                        binding.content.headline3.setText(response.getDescription());
                        // The link icon starts hidden and is shown only when a non-empty homepage
                        // exists.
                        binding.content.imageViewLink.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(response.getHomepage())) {
                            binding.content.imageViewLink.setVisibility(View.VISIBLE);
                            binding.content.imageViewLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    String homepage = response.getHomepage();
                                    if ((homepage != null) && (homepage.startsWith("http://") || homepage.startsWith("https://"))) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getHomepage()));
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(mContext, "Invalid Pool URL", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            // Tapping anywhere on the metadata layout forwards to the link icon;
                            // this listener is set only when a homepage exists.
                            binding.content.layoutPoolMeta.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    binding.content.imageViewLink.performClick();
                                }
                            });
                        }

                        binding.content.pledgeText.setText(String.valueOf(poolDetailsResponse.getPledge()));
                        binding.content.blocksText.setText(String.valueOf(poolDetailsResponse.getBlocks_minted()));
                        binding.content.costsText.setText(poolDetailsResponse.getFixedCost() + " ADA");
                        binding.content.delegatorsText.setText(String.valueOf(poolDetailsResponse.getLive_delegators()));
                        binding.content.liveSaturationText.setText(poolDetailsResponse.getSaturationInPercent() + "%");
                        // The progress bar takes the saturation truncated to an int, so 79.6%
                        // shows as 79.
                        binding.content.progressbar.setProgress(poolDetailsResponse.getSaturationInPercent().intValue());
                        binding.content.marginCostText.setText(poolDetailsResponse.getMarginCostInPercent() + "%");
                        binding.content.liveSizeText.setText(poolDetailsResponse.getLiveSizeInPercent() + "%");
                        binding.content.liveStakeText.setText(String.valueOf(poolDetailsResponse.getLiveStake()));
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to set Data, " + e.getMessage());
                    }

                }
            });

        }
        // Runs after the view-update runnable has been handed to runOnUiThread, so the loader is
        // hidden after or together with the data appearing.
        finishLoadingAnimation();
    }

    @Override
    public void onPoolMetaDataResponseErrorCallback() {

    }

    @Override
    public void onSpecificAssetResponseSuccessCallback(AssetResponse assetResponse, String asset) {

    }

    @Override
    public void onEpochsLatestResponseSuccessCallback(EpochsLatestResponse epochsLatestResponse) {

    }

    @Override
    public void onEpochsLatestResponseErrorCallback() {

    }

    @Override
    public void onSpecificAssetResponseErrorCallback() {

    }

    @Override
    public void onStakeAddressResponseErrorCallback() {

    }

    @Override
    public void onStakeAddressResponseSuccessCallback(StakeAddressResponse addressResponse, String stakeAddress, String walletAddress) {

    }

    @Override
    public void onAddressResponseSuccessCallback(AddressResponse addressResponse, String address) {

    }

    @Override
    public void onAddressResponseErrorCallback(Exception exp) {

    }

    @Override
    public void onAccountAssociatedAssetsResponseErrorCallback() {

    }

    @Override
    public void onAccountAssociatedAssetsResponseSuccessCallback(ArrayList<AccountAssetsResponse> accountAssetsResponses, String stakeAddress) {

    }

    @Override
    public void onStakeRewardsResponseSuccessCallback(ArrayList<StakeRewardsResponse> stakeRewardsResponse) {

    }

    @Override
    public void onStakeRewardsResponseErrorCallback() {

    }

    @Override
    public void onPoolDetailsResponseSuccessCallback(PoolDetailsResponse poolDetailsResponse, String walletAddress, String poolAddress) {
        // A null response leaves the earlier value in place, null on the first load, yet metadata
        // is still requested.
        if (poolDetailsResponse != null) {
            this.poolDetailsResponse = poolDetailsResponse;
        }
        // A new service instance is created for each request, with this activity again as its
        // callback.
        BlockfrostService blockfrostService = new BlockfrostService(this);
        blockfrostService.getSpecificPoolMetaData(walletAddress, poolAddress);
    }

    @Override
    public void onPoolDetailsResponseErrorCallback() {

    }

    /**
     * Shows the loader and starts the animated vector drawable; the cast assumes the resource is
     * an AnimatedVectorDrawable, and a null drawable is set but not started.
     */
    private void startLoadingAnimation() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.content.loader.getRoot().setVisibility(View.VISIBLE);
                AnimatedVectorDrawable avd = (AnimatedVectorDrawable) ContextCompat.getDrawable(mContext, R.drawable.avd_anim);
                binding.content.loader.imageView.setImageDrawable(avd);

                if (avd != null) {
                    avd.start();
                }
            }
        });
    }

    private void finishLoadingAnimation() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Reads back the drawable set by startLoadingAnimation, stops it if present, then
                // hides the loader view.
                AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) binding.content.loader.imageView.getDrawable();

                if (drawable != null) {
                    drawable.stop();
                }
                binding.content.loader.getRoot().setVisibility(View.GONE);
            }
        });
    }
}
