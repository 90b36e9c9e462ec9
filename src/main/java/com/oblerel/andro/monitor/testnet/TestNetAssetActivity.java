/*
 * Shows, as a grid, the tokens held by the stake account behind an address, using the test-network
 * backend. An address from the scanner, from the address-input screen or from textViewAddress on
 * pull-to-refresh goes to getAddressAsync, which looks up its stake address. getAccountAssetsAsync
 * then lists up to TOKEN_LIMIT units and requests each unit's details separately, appending every
 * reply to the items list that backs the grid adapter. mLoadCount ties detail replies to the load
 * that asked for them, and every list and view change is posted to the UI thread. Tapping a cell
 * opens a dialog for the asset stored as that cell's tag.
 */
package com.oblerel.andro.monitor.testnet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.BaseActivity;
import com.oblerel.andro.monitor.ImageUtils;
import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.WalletAddressInputActivity;
import com.oblerel.andro.monitor.blockchain.AccountAssetService;
import com.oblerel.andro.monitor.blockchain.AccountAssetsResponse;
import com.oblerel.andro.monitor.blockchain.AddressResponse;
import com.oblerel.andro.monitor.blockchain.AddressService;
import com.oblerel.andro.monitor.blockchain.AssetResponse;
import com.oblerel.andro.monitor.blockchain.BackendFactory;
import com.oblerel.andro.monitor.blockchain.BackendService;
import com.oblerel.andro.monitor.blockchain.IPFSUtils;
import com.oblerel.andro.monitor.blockchain.SpecificAssetService;
import com.oblerel.andro.monitor.databinding.ActivityTestnetAssetsBinding;
import com.oblerel.andro.monitor.dialog.MultiAssetDialog;
import com.oblerel.andro.monitor.qrscan.SimpleScannerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TestNetAssetActivity extends BaseActivity {

    private static final String TAG = "TestNetAssetActivity";
    /**
     * Upper bound on tokens per load: it is the page size sent with page 1 to the account-asset
     * request, and the info icon's toast repeats it.
     */
    public static final int TOKEN_LIMIT = 40;
    /**
     * Backing list shared with the adapter: adapter.clear() empties it and detail replies append
     * to it, so it is sorted in place and the adapter is then notified.
     */
    private final ArrayList<AssetResponse> items = new ArrayList<>();
    GridView simpleGrid;
    private ActivityTestnetAssetsBinding binding;
    private final IPFSUtils ipfsUtils;
    private final BackendService backendService;
    /**
     * Placeholder shown in every cell before its image loads, and passed to ImageUtils.loadImage
     * as the error image; updateTheme sets it before the grid can bind any view.
     */
    private Drawable mErrorDrawable;
    private MyListAdapter adapter;
    private MultiAssetDialog multiAssetDialog;
    /**
     * Counts the token loads, so that detail replies of an earlier load are told apart.
     */
    private int mLoadCount;
    /**
     * Both helpers are built in the constructor so they can be final and exist before any
     * callback; backendService always points at the test-network backend.
     */
    public TestNetAssetActivity() {
        ipfsUtils = new IPFSUtils();
        backendService = BackendFactory.getBFBackendServiceTestNet();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // updateTheme must run before initGridView, because it inflates the binding and sets the
        // content view that findViewById in initGridView searches.
        updateTheme();

        // The adapter wraps items directly, so changes to items appear once notifyDataSetChanged
        // is called.
        adapter = new MyListAdapter(this, items);

        initGridView();
    }

    private void updateTheme() {
        // The theme is applied before the layout is inflated so the inflated views pick it up.
        setTheme();

        binding = ActivityTestnetAssetsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Add custom toolbar  to Activity
        Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.content.imageViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(TestNetAssetActivity.this, String.format("View Limited to %s Tokens", TOKEN_LIMIT), Toast.LENGTH_SHORT).show();
            }
        });
        binding.content.buttonQrScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                scannerAction();
            }
        });

        // Refresh reloads the address shown in textViewAddress, which is only set after a stake
        // address was found, so an empty field means no lookup has succeeded yet. The swipe
        // spinner is stopped at once; progress is shown by the loader instead.
        binding.swipeLayout.setOnRefreshListener(() -> {
            // Check for Address string if empty then it was not used before
            if (!TextUtils.isEmpty(binding.content.textViewAddress.getText()))
                getAddressAsync(binding.content.textViewAddress.getText().toString());
            binding.swipeLayout.setRefreshing(false);
        });

        mErrorDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_launcher);

    }


    /**
     * Resolves an address to its stake address, then loads the tokens of that stake account.
     * Pull-to-refresh is disabled during the lookup and re-enabled here once a stake address is
     * found or the lookup fails. The grid's scroll listener also toggles it.
     */
    private void getAddressAsync(String address) {
        binding.swipeLayout.setEnabled(false);

        backendService.getAddressService().getAddress(address, new AddressService.AddressCallback() {
            @Override
            public void onSuccess(AddressResponse addressResponse, String address1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String stakeKey = addressResponse.getStake_address();
                        // A null or empty stake address stops the chain with a toast and leaves
                        // textViewAddress unchanged, so a later refresh still uses the earlier
                        // address.
                        if (stakeKey == null || !(stakeKey.length() > 0)) {
                            Toast.makeText(TestNetAssetActivity.this, "Stake Address not found", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Stores the address the service reports, which pull-to-refresh reuses.
                        binding.content.textViewAddress.setText(address1);

                        binding.swipeLayout.setEnabled(true);

                        getAccountAssetsAsync(stakeKey);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // The lookup failed, so pull-to-refresh is enabled again and the user is told.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeLayout.setEnabled(true);
                        Toast.makeText(TestNetAssetActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    private void getAccountAssetsAsync(String address) {

        // Only page 1 is requested with TOKEN_LIMIT per page, so an account with more units shows
        // at most TOKEN_LIMIT of them.
        backendService.getAccountAssetService().getAccountAssets(address, 1, TOKEN_LIMIT, new AccountAssetService.AccountAssetCallback() {
            @Override
            public void onSuccess(ArrayList<AccountAssetsResponse> accountAssetsResponses, String address) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A null or empty list leaves the grid from the earlier load as it is and
                        // only shows a toast.
                        if (accountAssetsResponses == null || accountAssetsResponses.isEmpty()) {
                            Toast.makeText(TestNetAssetActivity.this, "Tokens not found", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        adapter.clear();
                        // Clearing and bumping mLoadCount happen before any detail request is
                        // sent. Example: load 1 sends 40 requests, then a refresh starts load 2; a
                        // late reply captured with load 1 finds mLoadCount at 2 and is dropped.
                        final int load = ++mLoadCount;

                        startLoadingAnimation();

                        // One detail request per unit; replies may come back in any order, which
                        // is why each reply re-sorts the whole list.
                        for (AccountAssetsResponse accountAssetsResponse : accountAssetsResponses) {
                            backendService.getSpecificAssetService().getSpecificAsset(accountAssetsResponse.getUnit(), new SpecificAssetService.SpecificAssetCallback() {
                                @Override
                                public void onSuccess(AssetResponse assetResponse, String assetId) {
                                    // The Thread serves only as a Runnable: runOnUiThread calls
                                    // its run() on the UI thread and the thread itself is never
                                    // started.
                                    runOnUiThread(new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A late reply of an earlier load is not added to
                                            // the grid that a newer load has cleared.
                                            if (load != mLoadCount) {
                                                return;
                                            }

                                            if(assetResponse == null){
                                                Log.d(TAG, "Failed to get Asset with ID: " + address);
                                                return;
                                            }

                                            items.add(assetResponse);

                                            TextView tv_counter = findViewById(R.id.counter);
                                            // Shows how many details have arrived so far, e.g.
                                            // "(12)" after twelve replies.
                                            tv_counter.setText(String.format("(%s)", items.size()));

                                            // String.compareTo sorts case-sensitively, so names
                                            // starting with uppercase letters come before
                                            // lowercase ones.
                                            Collections.sort(items, new Comparator<AssetResponse>() {
                                                @Override
                                                public int compare(final AssetResponse object1, final AssetResponse object2) {
                                                    return object1.asset_name.compareTo(object2.asset_name);
                                                }
                                            });

                                            adapter.notifyDataSetChanged();
                                        }
                                    }));
                                }

                                @Override
                                public void onError() {

                                }
                            });

                        }

                        final Handler handler = new Handler();
                        // The loader is hidden after a fixed 1500 ms whether or not every detail
                        // reply has arrived; the Handler is created on the UI thread, so the
                        // callback runs there.
                        handler.postDelayed(() -> finishLoadingAnimation(), 1500);


                    }
                });
            }

            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TestNetAssetActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    private void initGridView() {

        simpleGrid = findViewById(R.id.simpleGridView); // init GridView

        simpleGrid.setAdapter(adapter);

        // emptyElement is shown while items is empty, e.g. before the first load or right after
        // adapter.clear().
        simpleGrid.setEmptyView(binding.content.emptyElement);

        simpleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The asset comes from the tag set in getView rather than from the position.
                AssetResponse item = (AssetResponse) view.getTag();


                if (item != null) {
                    multiAssetDialog = new MultiAssetDialog(TestNetAssetActivity.this, item, Network.TEST_NET);
                    multiAssetDialog.show();
                }

            }
        });

        simpleGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The first child's top is 0 or more only when the grid is scrolled fully up; an
                // empty grid counts as top. Example: first visible item 0 but its top at -20 px
                // means partly scrolled, so refresh stays disabled.
                int topRowVerticalPosition =
                        (simpleGrid == null || simpleGrid.getChildCount() == 0) ?
                                0 : simpleGrid.getChildAt(0).getTop();
                binding.swipeLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both request codes carry the address in the "data" extra. Only the scanner's shows a toast
        // when it is empty.
        switch (requestCode) {
            case SimpleScannerActivity.QR_ACTIVITY_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    String address = data.getStringExtra(DATA_EXTRA);

                    if (!TextUtils.isEmpty(address))
                        getAddressAsync(address);
                    else
                        Toast.makeText(TestNetAssetActivity.this, "Could not get Address Data", Toast.LENGTH_SHORT).show();
                }
                break;
            case WalletAddressInputActivity.WALLET_ADDRESS_INPUT_ACTIVITY_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    String address = data.getStringExtra(DATA_EXTRA);

                    if (!TextUtils.isEmpty(address))
                        getAddressAsync(address);
                }
                break;

        }

        // The parent's handler still runs after the request codes are dispatched here.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void startLoadingAnimation() {
        binding.content.loader.getRoot().setVisibility(View.VISIBLE);

        // The drawable is set on imageView each time; finishLoadingAnimation reads it back from
        // that same view to stop it.
        AnimatedVectorDrawable avd =
                (AnimatedVectorDrawable) ContextCompat.getDrawable(this, R.drawable.avd_anim);
        binding.content.loader.imageView.setImageDrawable(avd);
        avd.start();
    }

    /**
     * Stops the loader's running drawable, then hides the loader container.
     */
    private void finishLoadingAnimation() {
        AnimatedVectorDrawable avd =
                (AnimatedVectorDrawable) binding.content.loader.imageView.getDrawable();
        avd.stop();

        binding.content.loader.getRoot().setVisibility(View.GONE);
    }

    /**
     * Binds each AssetResponse to a listview_testnet_assets cell; the resource id 0 given to super
     * is never used, because getView inflates its own layout.
     */
    public class MyListAdapter extends ArrayAdapter<AssetResponse> {
        public MyListAdapter(Context context, ArrayList<AssetResponse> assets) {
            super(context, 0, assets);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            AssetResponse item = getItem(position);

            // Recycled views are reused, so image, name, amount and tag are all reset on each
            // bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_testnet_assets, parent, false);

            }

            TextView tvName = convertView.findViewById(R.id.tvName);
            TextView tvAmount = convertView.findViewById(R.id.tvAmount);

            ImageView image = convertView.findViewById(R.id.listview_asset_image);
            // The placeholder goes in first, so a recycled cell never keeps an earlier token's
            // image when this token has none.
            image.setImageDrawable(mErrorDrawable);

            tvAmount.setText(item.getQuantity());

            AssetResponse.OnchainMetadata onchainMetadata = item.getOnchain_metadata();
            // The on-chain metadata name wins; without it the decoded asset name is shown.
            if (onchainMetadata != null && onchainMetadata.name != null) {
                tvName.setText(onchainMetadata.name);
            } else {
                tvName.setText(item.getDecodedName());
            }


            if (onchainMetadata != null && onchainMetadata.image != null) {
                // Only a String image reference is loaded; any other type leaves the placeholder.
                if (onchainMetadata.image instanceof String) {
                    String imageUrl = ipfsUtils.getImageUrl((String) onchainMetadata.image);

                    // A null URL from ipfsUtils leaves the placeholder in place.
                    if (imageUrl != null) {

                        Drawable background = ContextCompat.getDrawable(convertView.getContext(), R.drawable.cardano_white);

                        // Set the transparency level (0 to 255, where 0 is fully transparent and 255 is fully opaque)
                        int transparencyLevel = 50;  // Adjust the value as needed

                        // An alpha of 50 out of 255 is about 20 percent opacity.
                        background.setAlpha(transparencyLevel);

                        // The view was inflated with the adapter's context, this activity, which
                        // is why the cast to Activity holds.
                        ImageUtils.loadImage((Activity) convertView.getContext(), image, imageUrl, mErrorDrawable, background);
                    }
                }
            }

            // The click listener in initGridView reads this tag back.
            convertView.setTag(item);

            return convertView;
        }

    }


}
