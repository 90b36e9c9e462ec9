/*
 * Shows a three-column grid of pool cards, filled from a single metadata request for a fixed pool
 * id. onCreate builds the views through updateTheme, and if a stake address is saved it wires the
 * RecyclerView and adapter and calls initRecyclerData. That method asks BlockfrostService, which
 * was constructed with this activity, itself a BlockfrostCallback. Of the callback methods, only
 * the metadata success and stake-rewards error handlers have bodies; metadata success appends one
 * card and manages the loader. Tapping a card opens a PoolDialog for that card's data.
 */
package com.oblerel.andro.monitor;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.oblerel.andro.monitor.databinding.ActivityPoolsBinding;
import com.oblerel.andro.monitor.dialog.PoolDialog;
import com.oblerel.andro.monitor.recyclerview.RecyclerData;

import java.util.ArrayList;

public class PoolsActivity extends BaseActivity
        implements BlockfrostCallback, MyRecyclerViewAdapter.ItemClickListener {

    private static final String TAG = "PoolsActivity";
    /**
     * Span count for the grid layout manager.
     */
    private static final int COLUMNS = 3;
    /**
     * Backing list for the adapter; cards are appended to it and the adapter is then notified.
     */
    private final ArrayList<RecyclerData> recyclerDataList = new ArrayList<>();
    private ActivityPoolsBinding binding;
    private MyRecyclerViewAdapter adapter;
    private PoolDialog dialog;
    /**
     * Built in the field initializer with this activity, which implements BlockfrostCallback.
     */
    private final BlockfrostService blockfrostService = new BlockfrostService(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateTheme();

        String walletAddress = Settings.getWalletAddress(PoolsActivity.this);
        String stakeAddress = Settings.getStakeAddress(PoolsActivity.this);
        // Without a stake address the method returns before the RecyclerView, the adapter and the
        // request are set up. The layout from updateTheme is still shown.
        if (stakeAddress == null) {
            return;
        }

        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        adapter = new MyRecyclerViewAdapter(this, recyclerDataList);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // The wallet address may be null here and is passed through as it is.
        initRecyclerData(walletAddress);
    }

    private void initRecyclerData(String walletAddress) {
        // A fixed pool id, so the grid only ever shows cards from this one request.
        String poolId = "eaa778d97077ff7725fe4cbb70b514d840407a45a3c244ac05f6a83d";
        blockfrostService.getSpecificPoolMetaData(walletAddress, poolId);
    }

    private void updateTheme() {
        setTheme();
        binding = ActivityPoolsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onAddressResponseSuccessCallback(AddressResponse response, String walletAddress) {
    }

    @Override
    public void onAddressResponseErrorCallback(Exception exception) {
    }

    @Override
    public void onStakeAddressResponseSuccessCallback(StakeAddressResponse response, String stakeAddress, String walletAddress) {
    }

    @Override
    public void onStakeAddressResponseErrorCallback() {
    }

    @Override
    public void onPoolDetailsResponseSuccessCallback(PoolDetailsResponse response, String walletAddress, String poolId) {
    }

    @Override
    public void onPoolDetailsResponseErrorCallback() {
    }

    @Override
    public void onPoolMetaDataResponseSuccessCallback(PoolMetaDataResponse response, String walletAddress, String poolId) {
        // runOnUiThread only calls run on what it is given, so this Thread is never started as a
        // thread and its body runs on the main thread.
        runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                startLoadingAnimation();
                // A null response adds no card and hides the loader at once.
                if (response == null) {
                    Toast.makeText(PoolsActivity.this, "No Pools has been found!", Toast.LENGTH_SHORT).show();
                    finishLoadingAnimation();
                    return;
                }

                // Each card takes the ticker, the name and the description from the response,
                // together with the same pool icon.
                RecyclerData recyclerData = new RecyclerData(response.getTicker(),
                                                             response.getName(),
                                                             response.getDescription(),
                                                             R.drawable.ic_pool_light_24dp);
                // Every success appends a card, so repeated responses add duplicate entries.
                recyclerDataList.add(recyclerData);
                adapter.notifyDataSetChanged();
                Handler handler = new Handler();
                // Keeps the loader visible for 2000 ms after the card is added. The plain Handler
                // is bound to the main looper because this code runs on the main thread.
                handler.postDelayed(() -> finishLoadingAnimation(), 2000);
            }
        }));
    }

    @Override
    public void onPoolMetaDataResponseErrorCallback() {
    }

    @Override
    public void onEpochsLatestResponseSuccessCallback(EpochsLatestResponse response) {
    }

    @Override
    public void onEpochsLatestResponseErrorCallback() {
    }

    @Override
    public void onAccountAssociatedAssetsResponseSuccessCallback(ArrayList<AccountAssetsResponse> response, String stakeAddress) {
    }

    @Override
    public void onAccountAssociatedAssetsResponseErrorCallback() {
    }

    @Override
    public void onSpecificAssetResponseSuccessCallback(AssetResponse response, String asset) {
    }

    @Override
    public void onSpecificAssetResponseErrorCallback() {
    }

    @Override
    public void onStakeRewardsResponseSuccessCallback(ArrayList<StakeRewardsResponse> response) {
    }

    @Override
    public void onStakeRewardsResponseErrorCallback() {
        // This is the only error handler with a body, and it shows its toast directly on the
        // thread that calls it.
        Toast.makeText(PoolsActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // getItem can return null, in which case no dialog is opened.
        RecyclerData recyclerData = adapter.getItem(position);
        if (recyclerData != null) {
            dialog = new PoolDialog(this, recyclerData);
            dialog.show();
        }
    }

    private void startLoadingAnimation() {
        binding.content.loader.getRoot().setVisibility(View.VISIBLE);
        // Sets a new animated drawable each time, and finishLoadingAnimation then stops the
        // drawable it reads back from the same image view.
        AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) ContextCompat.getDrawable(PoolsActivity.this, R.drawable.avd_anim);
        binding.content.loader.imageView.setImageDrawable(animatedVectorDrawable);
        animatedVectorDrawable.start();
    }

    private void finishLoadingAnimation() {
        AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) binding.content.loader.imageView.getDrawable();
        animatedVectorDrawable.stop();
        binding.content.loader.getRoot().setVisibility(View.GONE);
    }
}
