/*
 * Lists the delegation history of the stake address passed in the intent. onCreate inflates the
 * themed layout and checks the extra. When Settings holds a stake pool id, it builds an empty
 * adapter and requests the delegations from the main-net backend; they arrive in a callback and
 * are added on the UI thread. Each row shows the epoch, amount and shortened pool id, highlights
 * the user's current pool, and opens StakingPoolActivity for that pool when tapped.
 */
package com.oblerel.andro.monitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.blockchain.AccountDelegationsResponse;
import com.oblerel.andro.monitor.blockchain.AccountDelegationsService;
import com.oblerel.andro.monitor.blockchain.BackendFactory;
import com.oblerel.andro.monitor.blockchain.BackendService;
import com.oblerel.andro.monitor.blockchain.BlockChainUtils;
import com.oblerel.andro.monitor.databinding.ActivityDelegationsBinding;

import java.util.ArrayList;

public class DelegationsActivity extends BaseActivity {

    /**
     * Same key as BaseActivity.ActivityExtra.STAKE_ADDRESS_EXTRA, so intents built by
     * openStakeAddressDependentActivity are read here.
     */
    public static final String STAKE_ADDRESS_EXTRA = "stakeAddress";
    private static final String TAG = DelegationsActivity.class.getSimpleName();
    private BackendService backendService;
    private ActivityDelegationsBinding binding;
    private Context mContext;
    private MyListAdapter adapter;

    /**
     * The backend is fixed at construction and is always the main-net one.
     */
    public DelegationsActivity() {
        backendService = BackendFactory.getBFBackendServiceMainNet();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // Must come before any use of binding, because updateTheme is where binding is inflated
        // and set as the content view.
        updateTheme();

        String stakeAddressHash = getIntent().getStringExtra(STAKE_ADDRESS_EXTRA);

        // A null or empty extra fails fast with an exception instead of querying with no address.
        if (TextUtils.isEmpty(stakeAddressHash)) {
            throw new IllegalStateException("Missing stake address extra parameter");
        }

        String userPoolId = Settings.getStakePoolId(mContext);

        // Without a saved pool id, no adapter is created and nothing loads; MyListAdapter would
        // reject a null id in any case.
        if (userPoolId != null) {
            createListView(userPoolId);

            loadData(stakeAddressHash);
        }
    }

    private void loadData(String stakeAddressHash) {
        AccountDelegationsService delegationsService = backendService.getAccountDelegationService();
        delegationsService.getAccountDelegations(
                stakeAddressHash,
                new AccountDelegationsService.AccountDelegationsCallback() {
                    @Override
                    public void onSuccess(ArrayList<AccountDelegationsResponse> accountDelegationsList) {
                        // ArrayAdapter changes belong on the UI thread, so the update is posted
                        // there. The Thread object is only used as a Runnable and is never
                        // started. A null or empty result leaves the list unchanged.
                        runOnUiThread(new Thread(() -> {
                            if (accountDelegationsList != null && !accountDelegationsList.isEmpty()) {
                                adapter.addAll(accountDelegationsList);
                                adapter.notifyDataSetChanged();
                            }
                        }));
                    }

                    @Override
                    public void onError() {
                        // A failure only shows a short toast; the list keeps whatever it already
                        // held.
                        DelegationsActivity.this.runOnUiThread(() -> Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show());
                    }
                });
    }

    private void createListView(String userPoolId) {
        adapter = new MyListAdapter(this, new ArrayList<AccountDelegationsResponse>(), userPoolId);
        ListView listView = binding.content.lvItems;
        listView.setAdapter(adapter);

        listView.setDivider(ContextCompat.getDrawable(mContext, android.R.color.transparent));
        // A transparent divider 16 px high acts as spacing between rows.
        listView.setDividerHeight(16);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getView tags each row with its pool id, so the tag identifies the tapped pool,
                // and an untagged view is ignored. The wallet extra is the fixed string "addr1",
                // not a stored address.
                if (view.getTag() != null) {
                    String poolId = (String) view.getTag();

                    Intent intent = new Intent(mContext, StakingPoolActivity.class);
                    intent.putExtra(StakingPoolActivity.WALLET_ADDRESS_EXTRA, "addr1");
                    intent.putExtra(StakingPoolActivity.POOL_ADDRESS_EXTRA, poolId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Row adapter that marks the entries delegated to the user's current pool.
     */
    public class MyListAdapter extends ArrayAdapter<AccountDelegationsResponse> {

        private final String userPoolId;

        public MyListAdapter(Context context, ArrayList<AccountDelegationsResponse> list, String userPoolId) {
            super(context, 0, list);

            if (userPoolId == null) {
                throw new IllegalStateException("Missing UserPoolId Parameter");
            }

            this.userPoolId = userPoolId;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Check if an existing view is being reused, otherwise inflate the view
            AccountDelegationsResponse response = getItem(position);

            // Inflates a row only when no recycled view is supplied. Every field is reset below,
            // so content left over from a recycled row is never shown.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_delegations, parent, false);
            }

            ImageView imageView = convertView.findViewById(R.id.icon_coin);
            TextView startEpochTextView = convertView.findViewById(R.id.text_view_delegation_start_epoch);
            TextView amountTextView = convertView.findViewById(R.id.text_view_delegation_amount);
            TextView poolTextView = convertView.findViewById(R.id.text_view_delegation_pool_name);

            startEpochTextView.setText(String.format(getString(R.string.epoch_number), response.active_epoch));
            amountTextView.setText(String.format("%s %s", response.getAmount(), "\u20B3"));
            poolTextView.setText(BlockChainUtils.shortenPoolId(response.getPool_id()));
            convertView.setTag(response.getPool_id());

            TextView isActiveTag = convertView.findViewById(R.id.text_view_active_delegation);
            // equals is called on userPoolId, which the constructor guarantees is non-null, so a
            // response with a null pool id simply counts as not matching. Matching rows show the
            // active tag and the coloured coin; other rows hide the tag and use the uncoloured
            // icon. Both branches set both views because rows are recycled.
            if (userPoolId.equals(response.getPool_id())) {
                isActiveTag.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(getDrawable(R.drawable.ic_shiny_coin_24dp));
            } else {
                isActiveTag.setVisibility(View.GONE);
                imageView.setImageDrawable(getDrawable(R.drawable.ic_shiny_coin_no_color_24dp));
            }

            return convertView;
        }
    }

    private void updateTheme() {
        // The theme is set before inflation so that the inflated views take its style.
        setTheme();
        binding = ActivityDelegationsBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The toolbar's navigation icon acts like the back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Shows the loader overlay and starts its animated vector drawable; finishLoadingAnimation
     * later reads the same drawable back from the ImageView to stop it.
     */
    private void startLoadingAnimation() {
        binding.content.loader.getRoot().setVisibility(View.VISIBLE);
        AnimatedVectorDrawable mAnimationDrawable = (AnimatedVectorDrawable) ContextCompat.getDrawable(this, R.drawable.avd_anim);
        binding.content.loader.imageView.setImageDrawable(mAnimationDrawable);

        if (mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }

    private void finishLoadingAnimation() {
        // The cast relies on startLoadingAnimation having placed an AnimatedVectorDrawable. A null
        // drawable only skips the stop, and the loader is hidden either way.
        AnimatedVectorDrawable mAnimationDrawable = (AnimatedVectorDrawable) binding.content.loader.imageView.getDrawable();

        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }

        binding.content.loader.getRoot().setVisibility(View.GONE);
    }
}
