/*
 * Shows the stake pools that are due to retire, sorted by retirement epoch, and marks those that a
 * saved account or the main account delegates to. onCreate first builds the views through
 * updateTheme, then asks the backend for the retiring list. For each entry it requests pool
 * metadata, and on the main thread it fills the DataHolder stored under that pool id in
 * dataHolderMap, flags it against the user's accounts, adds it to items, re-sorts the list and
 * refreshes the adapter. MyListAdapter draws each holder and tags named rows with their pool id,
 * so that a click opens StakingPoolActivity for that pool. A loader animation starts when the list
 * arrives and is hidden after a fixed delay.
 */
package com.oblerel.andro.monitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.blockchain.BackendFactory;
import com.oblerel.andro.monitor.blockchain.BackendService;
import com.oblerel.andro.monitor.blockchain.BlockChainUtils;
import com.oblerel.andro.monitor.blockchain.PoolMetaDataResponse;
import com.oblerel.andro.monitor.blockchain.PoolMetaService;
import com.oblerel.andro.monitor.blockchain.PoolRetiringService;
import com.oblerel.andro.monitor.blockchain.PoolsRetiringResponse;
import com.oblerel.andro.monitor.databinding.ActivityPoolRetiringBinding;
import com.oblerel.andro.monitor.pojo.Account;
import com.oblerel.andro.monitor.pojo.User;
import com.oblerel.andro.monitor.utils.ColorSchemeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

public class PoolRetiringActivity extends BaseActivity {

    private static final String TAG = "PoolRetiringActivity";
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter must keep this same instance.
     */
    private final ArrayList<DataHolder> items = new ArrayList<>();
    private Context mContext;
    private MyListAdapter adapter;
    private ActivityPoolRetiringBinding binding;
    /**
     * Every retiring-list and metadata request in this screen goes through this mainnet backend.
     */
    private BackendService backendService = BackendFactory.getBFBackendServiceMainNet();
    /**
     * Maps pool id to the holder created before its metadata request, so that the asynchronous
     * metadata callback can find the right holder.
     */
    private Map<String, DataHolder> dataHolderMap = new HashMap<>();
    /**
     * Distinct pool ids that touch a user account; its size drives the affected-accounts label.
     */
    private final List<String> affectedPoolIds = new ArrayList<>();
    /**
     * Read once when each retiring list arrives, then compared against every pool id as its
     * metadata comes back.
     */
    private String mMainAccountPoolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = this;
        // Must run before the ListView lookup below, because binding is only assigned inside
        // updateTheme.
        updateTheme();

        adapter = new MyListAdapter(this, items);

        ListView listView = binding.content.lvItems;
        listView.setAdapter(adapter);
        listView.setDivider(ContextCompat.getDrawable(mContext, android.R.color.transparent));
        // With a transparent divider, this height in pixels serves only as a gap between the rows.
        listView.setDividerHeight(16);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textViewPoolId = view.findViewById(R.id.text_view_pool_id);
                // Only rows whose metadata had a name carry a tag, so tapping a row that shows a
                // fallback id does nothing.
                if (textViewPoolId.getTag() != null) {
                    String poolId = (String) textViewPoolId.getTag();
                    Intent intent = new Intent(mContext, StakingPoolActivity.class);
                    // A fixed wallet string is sent with the tapped pool id, since this screen has
                    // no wallet of its own.
                    intent.putExtra(StakingPoolActivity.WALLET_ADDRESS_EXTRA, "addr1");
                    intent.putExtra(StakingPoolActivity.POOL_ADDRESS_EXTRA, poolId);
                    PoolRetiringActivity.this.startActivity(intent);
                }
            }
        });
        backendService.getPoolRetiringService().getPoolsRetiring(new PoolRetiringService.PoolsRetiringCallback() {
            @Override
            public void onSuccess(ArrayList<PoolsRetiringResponse> poolsRetiringResponseArrayList) {
                // All view and list changes from this result run on the main thread through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startLoadingAnimation();
                        items.clear();
                        affectedPoolIds.clear();
                        mMainAccountPoolId = Settings.getStakePoolId(mContext);
                        if (poolsRetiringResponseArrayList != null && poolsRetiringResponseArrayList.size() > 0) {
                            // Shows the count card with the number of retiring pools before any
                            // metadata has loaded.
                            updateMetaLayout(poolsRetiringResponseArrayList);
                            for (PoolsRetiringResponse poolsRetiringResponse : poolsRetiringResponseArrayList) {
                                DataHolder dataHolderTemp = new DataHolder();
                                dataHolderTemp.setEpoch(poolsRetiringResponse.getEpoch());
                                // The holder is created and stored before the request, and at this
                                // point it only carries the epoch. Pool id and metadata are filled
                                // in when the callback returns.
                                dataHolderMap.put(poolsRetiringResponse.getPool_id(), dataHolderTemp);
                                backendService.getPoolMetaService().getPoolMeta(poolsRetiringResponse.getPool_id(), new PoolMetaService.PoolMetaCallback() {
                                    @Override
                                    public void onSuccess(PoolMetaDataResponse poolMetaDataResponse) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A null metadata response leaves the pool out of
                                                // items altogether, so the list can end up shorter
                                                // than the count on the card.
                                                if (poolMetaDataResponse != null) {

                                                    String poolId = poolsRetiringResponse.getPool_id();
                                                    DataHolder dataHolder = dataHolderMap.get(poolId);
                                                    dataHolder.setPoolMetaData(poolMetaDataResponse);
                                                    dataHolder.setPoolId(poolId);

                                                    User user = Settings.getUser(mContext);
                                                    if (user != null && user.getAccounts() != null && user.getAccounts().size() > 0) {
                                                        Map<String, Account> accounts = user.getAccounts();
                                                        for (Map.Entry<String, Account> accountEntry : accounts.entrySet()) {
                                                            // A pool counts when any saved account delegates to
                                                            // it, or when it equals the main account's pool.
                                                            if (poolId.equals(accountEntry.getValue().getPoolAddress())) {
                                                                // The contains check means that a pool matched by
                                                                // several accounts, or by an account and the main
                                                                // pool, is counted once. For example, two accounts
                                                                // on the same retiring pool give a count of 1.
                                                                if (!affectedPoolIds.contains(poolId)) {
                                                                    affectedPoolIds.add(poolId);
                                                                    dataHolder.setAffectsUserAccount(true);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (mMainAccountPoolId != null && mMainAccountPoolId.equals(poolId)) {
                                                        if (!affectedPoolIds.contains(poolId)) {
                                                            affectedPoolIds.add(poolId);
                                                            dataHolder.setAffectsUserAccount(true);
                                                        }
                                                    }

                                                    // The label counts distinct pool ids, not accounts.
                                                    // It stays hidden until at least one pool matches
                                                    // and is never hidden again on this screen.
                                                    if (affectedPoolIds.size() > 0) {
                                                        binding.content.textViewAffectedAccounts.setVisibility(View.VISIBLE);
                                                        binding.content.textViewAffectedAccounts.setText("Affected Accounts: " + affectedPoolIds.size());
                                                    }

                                                    items.add(dataHolder);

                                                    // The list is re-sorted on every arrival because
                                                    // metadata responses can come back in any order.
                                                    // Epochs 312, 305 and 309 become 305, 309, 312.
                                                    Collections.sort(items, (item1, item2) -> item1.getEpoch().compareTo(item2.getEpoch()));

                                                    adapter.notifyDataSetChanged();
                                                }
                                            }
                                        });


                                    }

                                    @Override
                                    public void onError() {
                                        // A failed metadata request is only logged, and its pool
                                        // never joins items.
                                        Log.d(TAG, "Failed to get getPoolMeta");
                                    }
                                });
                            }

                            Handler handler = new Handler();
                            // The loader is hidden after 1000 ms whether or not the metadata
                            // callbacks have finished. This plain Handler is created on the main
                            // thread, so it posts to the main looper.
                            handler.postDelayed(() -> finishLoadingAnimation(), 1000);
                        } else {
                            // An empty or null list shows a toast without starting the loader.
                            Toast.makeText(mContext, "Data not found!", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }

            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void startLoadingAnimation() {
        binding.content.loader.getRoot().setVisibility(View.VISIBLE);
        // A new animated drawable is set on each call, and finishLoadingAnimation later stops
        // whatever drawable the image view holds.
        AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) ContextCompat.getDrawable(PoolRetiringActivity.this, R.drawable.avd_anim);
        binding.content.loader.imageView.setImageDrawable(animatedVectorDrawable);
        if (animatedVectorDrawable != null)
            animatedVectorDrawable.start();
    }

    /**
     * Stops the running loader drawable, if any, and hides the loader view.
     */
    private void finishLoadingAnimation() {
        // The cast assumes the image view still holds the drawable set by startLoadingAnimation.
        AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) binding.content.loader.imageView.getDrawable();
        if (animatedVectorDrawable != null)
            animatedVectorDrawable.stop();
        binding.content.loader.getRoot().setVisibility(View.GONE);
    }

    private void updateTheme() {
        setTheme();
        // Inflates the binding and sets it as the content view. Every other use of binding depends
        // on this having run first.
        binding = ActivityPoolRetiringBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void updateMetaLayout(ArrayList<PoolsRetiringResponse> poolsRetiringResponseArrayList) {
        // The card is hidden first and shown again only for a non-empty list, so a later empty
        // response would leave it hidden.
        binding.content.cardLayout1.setVisibility(View.GONE);
        if (poolsRetiringResponseArrayList != null && poolsRetiringResponseArrayList.size() > 0) {
            binding.content.cardLayout1.setVisibility(View.VISIBLE);
            binding.content.textViewPoolsRetiring.setText(String.format("%s", poolsRetiringResponseArrayList.size()));
        }
    }

    @Data
    private class DataHolder {
        private PoolMetaDataResponse poolMetaData;
        /**
         * Boxed so that it can be null. The adapter then shows "-", and the sort compares the
         * values with compareTo.
         */
        private Integer epoch;
        private String poolId;
        /**
         * Set only once a pool matches an account, and it turns the row's epoch text red.
         */
        private boolean affectsUserAccount;
    }

    public class MyListAdapter extends ArrayAdapter<DataHolder> {
        public MyListAdapter(Context context, ArrayList<DataHolder> items) {
            // Passes resource id 0 because getView inflates its own row layout and never uses the
            // ArrayAdapter default.
            super(context, 0, items);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            DataHolder dataHolder = getItem(position);
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered; otherwise the recycled
                // row is rebound below.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_pools_retiring, parent, false);
            }

            TextView textViewEpoch = convertView.findViewById(R.id.text_view_epoch);
            TextView textViewPoolName = convertView.findViewById(R.id.text_view_pool_id);
            if (dataHolder != null && dataHolder.getEpoch() != null) {
                // The epoch is formatted through the epoch_number string resource.
                textViewEpoch.setText(String.format(getString(R.string.epoch_number), dataHolder.getEpoch()));
            } else {
                textViewEpoch.setText("-");
            }

            if (dataHolder.getPoolMetaData() != null && dataHolder.getPoolMetaData().getName() != null) {
                // This tag is what the list's click listener reads to find the pool to open.
                textViewPoolName.setTag(dataHolder.getPoolId());
                textViewPoolName.setText(dataHolder.getPoolMetaData().getName());
            } else {
                // Used when the metadata has no name, so the row still shows which pool it is. A
                // recycled row may carry a named pool's id, so the tag is cleared.
                textViewPoolName.setTag(null);
                // Falls back to the pool id, passed with 10 to BlockChainUtils.shortenString.
                textViewPoolName.setText(String.format("%s", BlockChainUtils.shortenString(dataHolder.getPoolId(), 10)));
            }

            // Both branches set a color, so that a recycled row from an affected pool does not
            // keep its red text.
            if (dataHolder.isAffectsUserAccount()) {
                textViewEpoch.setTextColor(ColorSchemeUtils.getRedColor(convertView.getContext()));
            } else {
                textViewEpoch.setTextColor(ColorSchemeUtils.getDefaultColor(convertView.getContext()));
            }

            return convertView;
        }
    }
}
