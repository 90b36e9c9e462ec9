/*
 * Loads a stake address's tokens into one tab of a token screen and shows them in a three-column
 * grid grouped by policy. onViewCreated requests pages of account assets; for each asset it
 * fetches the asset details and then the metadata of its initial mint transaction. An asset with
 * any mint metadata goes to mCollectibles, and one without goes to mAssets. After every result,
 * the list for this tab is sorted by policy ID and a new sectioned adapter is built. Scrolling,
 * tab counts, token limits and cache eviction are reported to the host activity through callback
 * interfaces, and a loader animation runs while requests are in flight.
 */
package com.oblerel.andro.monitor.token;

import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblerel.andro.monitor.BaseActivity;
import com.oblerel.andro.monitor.Cache;
import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.Settings;
import com.oblerel.andro.monitor.TokenActivity;
import com.oblerel.andro.monitor.TokenDetailsActivity;
import com.oblerel.andro.monitor.blockchain.AccountAssetService;
import com.oblerel.andro.monitor.blockchain.AccountAssetsResponse;
import com.oblerel.andro.monitor.blockchain.AssetResponse;
import com.oblerel.andro.monitor.blockchain.BackendFactory;
import com.oblerel.andro.monitor.blockchain.BackendService;
import com.oblerel.andro.monitor.blockchain.SpecificAssetService;
import com.oblerel.andro.monitor.blockchain.TxsMetaDataResponse2;
import com.oblerel.andro.monitor.blockchain.TxsMetaDataService2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Must be hosted by TokenActivity, which onCreate and onCreateView cast and which serves as every
 * callback listener. The adapter reports item and sub header clicks back to this fragment.
 */
public class TokenOverviewFragment extends Fragment implements BaseTokenAdapter.OnItemClickListener {

    private static final String TAG = TokenOverviewFragment.class.getSimpleName();
    /**
     * Page size when the extended purchase setting is absent: one page of 60 tokens.
     */
    public static final int TOKEN_LIMIT = 60;

    private BaseTokenAdapter mSectionedRecyclerAdapter;
    /**
     * Both lists receive entries from every response, but position decides which one is displayed
     * and cleared at start.
     */
    private final ArrayList<AccountAssetWrapper> mCollectibles = new ArrayList<>();
    private final ArrayList<AccountAssetWrapper> mAssets = new ArrayList<>();
    /**
     * Always main net; onItemClicked passes the main net ordinal so the details screen queries the
     * same network.
     */
    private final BackendService backendService = BackendFactory.getBFBackendServiceMainNet();
    private TokenActivity mActivity;
    private TokenActivityInterfaces.RecyclerScroll recyclerScroll;
    private TokenActivityInterfaces.TokenLimitUpdate tokenLimitUpdate;
    private TokenActivityInterfaces.CacheAction cacheAction;
    private TokenActivityInterfaces.TabTitleUpdate tabTitleUpdate;
    private AnimatedVectorDrawable animatedVectorDrawable;
    private ImageView loaderImageView;
    private View loader;
    private RecyclerView recyclerView;
    /**
     * Reassigned on every setAdapter call.
     */
    private Comparator<AccountAssetWrapper> assetWrapperComparator;

    /**
     * Tells the activity whether the list is scrolled to its very top. The cast holds for the
     * GridLayoutManager set in setAdapter, because it extends LinearLayoutManager.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            assert layoutManager != null;
            // With no children the top offset counts as 0, so an empty list reports being at the
            // top.
            int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                    0 : recyclerView.getChildAt(0).getTop();
            // Item 0 must be fully visible and the first child not shifted upward. For example, a
            // first child whose top is at -12 is partly scrolled off, giving false.
            boolean topOfList = layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && topRowVerticalPosition >= 0;
            recyclerScroll.onRecyclerScrolled(topOfList);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mActivity = (TokenActivity) getActivity();
        assert mActivity != null;

        // Callbacks
        recyclerScroll = mActivity;
        // Each of these callbacks is the host activity, so TokenActivity must implement all four
        // interfaces.
        tokenLimitUpdate = mActivity;
        cacheAction = mActivity;
        tabTitleUpdate = mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mActivity = (TokenActivity) getActivity();
        assert mActivity != null;

        return inflater.inflate(R.layout.fragment_token_overview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        recyclerView = view.findViewById(R.id.recyclerView);
        // A plain linear manager until data arrives; setAdapter replaces it with a three-column
        // grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new GridDividerDecoration(getContext()));
        loader = view.findViewById(R.id.loader);
        loaderImageView = loader.findViewById(R.id.imageView);
        // The loader drawable is shared by the start and stop methods. The cast assumes avd_anim
        // inflates to an AnimatedVectorDrawable and throws otherwise.
        animatedVectorDrawable = (AnimatedVectorDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.avd_anim);
        loaderImageView.setImageDrawable(animatedVectorDrawable);

        // Position 0 shows collectibles and 1 shows assets. For any other value nothing is
        // displayed, because setAdapter is called only for 0 and 1.
        int position = getArguments().getInt(TokenActivity.POSITION);
        String stakeAddress = getArguments().getString("stakeAddress",null);
        if (stakeAddress == null) {
            // A stake address is required; without one the fragment cannot request anything and
            // fails at once.
            throw new IllegalStateException("Missing StakeAddress Fragment Argument");
        }
        int token_limit = TOKEN_LIMIT;
        int token_page_size = 1;

        // With the extended purchase, the fetch grows from 1 page × 60 tokens to 3 pages × 100,
        // and the activity learns the new total.
        if (Settings.hasExtendedNFTPurchaseToken(mActivity)) {
            token_page_size = 3; // 3 * 100 = 300 data sets
            token_limit = 100;
            tokenLimitUpdate.onTokenLimitUpdate(300);
        }
        // Only the shown list is cleared, so a recreated view starts this tab fresh while the
        // other list keeps its earlier entries.
        if (position == 0) {
            mCollectibles.clear();
        }
        else if (position == 1) {
            mAssets.clear();
        }
        // Pages are numbered from 1 and requested without waiting for each other. Their results
        // can arrive in any order; the sort in setAdapter restores a stable order.
        for (int i = 1; i <= token_page_size; i++) {
            // Get Account Assets
            backendService.getAccountAssetService().getAccountAssets(stakeAddress, i, token_limit, new AccountAssetService.AccountAssetCallback() {
                @Override
                public void onSuccess(final ArrayList<AccountAssetsResponse> accountAssets, @Nullable String address) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty page starts no loader and no further requests.
                            if (accountAssets != null && !accountAssets.isEmpty()) {
                                startLoadingAnimation();
                                for (int y = 0; y < accountAssets.size(); y++) {
                                    final AccountAssetsResponse accountAssetResponse = accountAssets.get(y);
                                    // Captured per iteration, so each nested callback pairs its
                                    // asset with the quantity from the same account entry.
                                    final BigDecimal assetQuantity = accountAssetResponse.getQuantity();
                                    // Get Specific Asset
                                    backendService.getSpecificAssetService().getSpecificAsset(accountAssetResponse.getUnit(), new SpecificAssetService.SpecificAssetCallback() {
                                        @Override
                                        public void onSuccess(final AssetResponse assetResponse, @Nullable String assetId) {
                                            // This Thread is only a Runnable handed to
                                            // runOnUiThread below. Its run executes on the UI
                                            // thread and the thread itself is never started.
                                            Thread assetResponseThread = new Thread(new Runnable() {
                                                public void run() {
                                                    if (assetResponse == null) {
                                                        Log.d(TAG, "Failed to get Asset with ID: " + address);
                                                        return;
                                                    }
                                                    // Tx Meta Data
                                                    backendService.getTxsMetaDataService2().getTxsMetaData(assetResponse.getInitial_mint_tx_hash(), new TxsMetaDataService2.TxsMetaDataServiceCallback() {
                                                        @Override
                                                        public void onSuccess(final List<TxsMetaDataResponse2> metaDataResponse2List) {
                                                            mActivity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // A non-empty mint metadata list is enough to count
                                                                    // as a collectible; its content is not inspected
                                                                    // here.
                                                                    if (metaDataResponse2List != null && !metaDataResponse2List.isEmpty()) {
                                                                        // Collectibles
                                                                        mCollectibles.add(new AccountAssetWrapper(assetQuantity, assetResponse));
                                                                    } else {
                                                                        // Assets, not collectibles
                                                                        mAssets.add(new AccountAssetWrapper(assetQuantity, assetResponse));
                                                                    }
                                                                    // Each result rebuilds the whole adapter, so with N
                                                                    // assets setAdapter runs N times, sorting and
                                                                    // collapsing sections each time.
                                                                    if (position == 0) {
                                                                        setAdapter(position, mCollectibles);
                                                                    } else if (position == 1) {
                                                                        setAdapter(position, mAssets);
                                                                    }
                                                                    // Every finished asset stops the loader, so it can
                                                                    // hide while other assets are still loading.
                                                                    stopLoadingAnimation();
                                                                }
                                                            });
                                                        }
                                                        @Override
                                                        public void onError() {
                                                            mActivity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Log.e(TAG, "getTxsMetaData Error occurred for: " + assetResponse.getDecodedName());
                                                                    stopLoadingAnimation();
                                                                }
                                                            });
                                                        }
                                                    }); // backendService.getTxsMetaDataService2().getTxsMetaData
                                                }
                                            });
                                            mActivity.runOnUiThread(assetResponseThread);
                                        } // getSpecificAsset
                                        @Override
                                        public void onError() {
                                            Log.e(TAG, "onSpecificAssetResponseErrorCallback");
                                            // Runs on the callback's thread, but
                                            // stopLoadingAnimation posts its view work to the UI
                                            // thread itself.
                                            stopLoadingAnimation();
                                        }
                                    }); // backendService.getSpecificAssetService().getSpecificAsset
                                }
                            }
                        }
                    });
                } // onSuccess
                @Override
                public void onError() {
                    // A failed page hides the loader and shows a toast; the other pages carry on.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopLoadingAnimation();
                            Toast.makeText(mActivity, "Something went wrong, please try again or contact our Support", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    /**
     * Sorting by policy ID keeps tokens of one policy adjacent, which gives the sectioned adapter
     * its sub header groups. For example, policies b, a, b sort to a, b, b and form two sections.
     * A null policy ID would throw in compareTo.
     */
    private void setAdapter(int position, ArrayList<AccountAssetWrapper> accountAssetWrappers) {
        // Sort AccountAssetsWrapper list by policy id for setting sub headers
        assetWrapperComparator = (assetWrapper, t1) -> assetWrapper.getAssetResponse().getPolicy_id().compareTo(t1.getAssetResponse().getPolicy_id());
        Collections.sort(accountAssetWrappers, assetWrapperComparator);
        mSectionedRecyclerAdapter = new TokenAdapterByPolicy(accountAssetWrappers);
        // Set the layout manager for the adapter and the recyclerview
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        mSectionedRecyclerAdapter.setGridLayoutManager(layoutManager);
        mSectionedRecyclerAdapter.setOnItemClickListener(this);
        // setOnScrollListener replaces the previous listener, so repeated rebuilds do not stack
        // listeners.
        recyclerView.setOnScrollListener(scrollListener);
        recyclerView.setAdapter(mSectionedRecyclerAdapter);
        // Every rebuild starts with all sections collapsed, so sections the user expanded close
        // again when another asset arrives.
        mSectionedRecyclerAdapter.collapseAllSections();
        // The tab title shows this list's size, which grows by one per result.
        tabTitleUpdate.onUpdateTabTitle(position, accountAssetWrappers.size());
    }

    /**
     * Opens details for the tapped token. The BigDecimal quantity is passed as a long, which drops
     * any fraction, e.g. 12.7 becomes 12.
     */
    @Override
    public void onItemClicked(AccountAssetWrapper accountAssetWrapper) {

        if (accountAssetWrapper != null) {
            Intent intent = new Intent(mActivity,TokenDetailsActivity.class);
            intent.putExtra(TokenDetailsActivity.ASSET_ID, accountAssetWrapper.getAssetResponse().getAssetId());
            intent.putExtra(TokenDetailsActivity.POLICY_ID, accountAssetWrapper.getAssetResponse().getPolicy_id());
            intent.putExtra(TokenDetailsActivity.NETWORK, BaseActivity.Network.MAIN_NET.ordinal());
            intent.putExtra(TokenDetailsActivity.ASSET_QUANTITY, accountAssetWrapper.getQuantity().longValue());
            startActivity(intent);
        }
    }

    /**
     * getSectionIndex maps the header's adapter position to its section, and that section's
     * expanded state is toggled.
     */
    @Override
    public void onSubHeaderClicked(int adapterPosition) {
        // Collapse or expand the parent and its children when its subheader gets touched
        if (mSectionedRecyclerAdapter.isSectionExpanded(mSectionedRecyclerAdapter.getSectionIndex(adapterPosition))) {
            mSectionedRecyclerAdapter.collapseSection(mSectionedRecyclerAdapter.getSectionIndex(adapterPosition));
        }
        else {
            mSectionedRecyclerAdapter.expandSection(mSectionedRecyclerAdapter.getSectionIndex(adapterPosition));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Menu actions take effect only once an adapter exists; before the first result they are
     * ignored. Returning true marks every item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Expand Collapse sections based on the id
        if (mSectionedRecyclerAdapter != null) {
            switch (item.getItemId()) {
                case R.id.action_expand_all_sections:
                    mSectionedRecyclerAdapter.expandAllSections();
                    break;
                case R.id.action_collapse_all_sections:
                    mSectionedRecyclerAdapter.collapseAllSections();
                    break;
                case R.id.action_clear_cache:
                    // Empties the shared LRU cache first, then lets the activity react to the
                    // eviction.
                    Cache.getInstance().getLru().evictAll();
                    cacheAction.onEvictCache();
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Both loader methods do nothing once the fragment has no activity. They post to the UI
     * thread, so they may be called from backend callbacks.
     */
    private void startLoadingAnimation() {

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    loader.setVisibility(View.VISIBLE);
                    animatedVectorDrawable.start();
                }
            });
        }
    }

    private void stopLoadingAnimation() {

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    animatedVectorDrawable.stop();
                    loader.setVisibility(View.GONE);
                }
            });
        }
    }
}
