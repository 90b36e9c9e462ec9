/*
 * Shows the token metadata for one asset on a details screen. onViewCreated reads the network and
 * asset ID from the arguments, and assignNetwork picks the matching backend. loadAssetDetails then
 * chains two requests: first the asset itself, then the metadata of its initial mint transaction.
 * handleMintTxsMetaData flattens that metadata into key/value rows for a table, assignButtonEvent
 * reveals social icons for matching link values, and startActionView opens a link in an external
 * viewer. Each metadata transaction is also appended to the host activity's report list.
 */
package com.oblerel.andro.monitor.token;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.TokenDetailsActivity;
import com.oblerel.andro.monitor.blockchain.AssetResponse;
import com.oblerel.andro.monitor.blockchain.BackendFactory;
import com.oblerel.andro.monitor.blockchain.BackendService;
import com.oblerel.andro.monitor.blockchain.SpecificAssetService;
import com.oblerel.andro.monitor.blockchain.TxsMetaDataResponse2;
import com.oblerel.andro.monitor.blockchain.TxsMetaDataService2;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Must be hosted by TokenDetailsActivity, because onCreate and onCreateView cast the host to it;
 * any other activity throws ClassCastException.
 */
public class TokenMetaDataFragment extends Fragment {

    private static final String TAG = TokenMetaDataFragment.class.getSimpleName();
    /**
     * Keys dropped from the table. A key is lowercased before the lookup, so "Name" and "NAME" are
     * skipped too; entries must stay lowercase to ever match.
     */
    private static final List IGNORE_ATTRIBUTES_LIST = (Arrays.asList("id", "name", "image", "files", "scripts","copyright","mediatype", "src"));
    /**
     * Base of the pool image's click target. The policy ID and decoded asset name are appended
     * with a dot between them, e.g. policy abc and name Token give base + "abc.Token".
     */
    public static final String POOL_PM_URL = "https://pool.pm/";

    /**
     * Host activity. It is used for UI-thread posting, for starting intents and for the shared
     * list of report transactions.
     */
    private TokenDetailsActivity mActivity;
    /**
     * Chosen by assignNetwork and null until then, so loadAssetDetails must run after it.
     */
    private BackendService mBackendService;

    private TokenMetaDataFragmentCallable mTokenMetaDataFragmentCallable;

    public interface TokenMetaDataFragmentCallable {
        void onTokenMetaDataFragmentAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registers for options menu callbacks; onOptionsItemSelected below consumes every item.
        setHasOptionsMenu(true);

        mActivity = (TokenDetailsActivity) getActivity();
        assert mActivity != null;
        // This assignment compiles because TokenDetailsActivity implements the callable interface.
        mTokenMetaDataFragmentCallable = mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mActivity = (TokenDetailsActivity) getActivity();
        assert mActivity != null;

        return inflater.inflate(R.layout.fragment_token_meta, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // An argument bundle must be set before the view is created; without one, getArguments()
        // returns null and this line throws.
        int position = getArguments().getInt(TokenDetailsActivity.POSITION);
        final String assetId = getArguments().getString(TokenDetailsActivity.ASSET_ID, null);
        // The network falls back to 0 (main net) when the argument is absent.
        int network = getArguments().getInt(TokenDetailsActivity.NETWORK, 0);

        // The order matters: the backend must be chosen before loadAssetDetails uses it.
        assignNetwork(network);
        loadAssetDetails(assetId,view);
    }

    /**
     * Maps the network argument to a backend: 0 is main net and 1 is test net. Any other value
     * throws IllegalStateException, which aborts onViewCreated.
     */
    private void assignNetwork(int network) {

        switch (network) {
            case 0:
                mBackendService = BackendFactory.getBFBackendServiceMainNet();
                break;
            case 1:
                mBackendService = BackendFactory.getBFBackendServiceTestNet();
                break;
            default:
                throw new IllegalStateException("Invalid Network Parameter");
        }
    }

    /**
     * The views are looked up once and captured by the callbacks. Those callbacks fire later, away
     * from the UI thread, and post their view work back to it.
     */
    private void loadAssetDetails(final String assetId,final View view) {

        final LinearLayout metaDataLayout = view.findViewById(R.id.token_details_meta_data_layout);
        final TableLayout metaDataTableLayout = view.findViewById(R.id.token_details_meta_table_layout);
        final ImageView imageViewPoolPm = view.findViewById(R.id.image_view_poolpm);

        mBackendService.getSpecificAssetService().getSpecificAsset(assetId, new SpecificAssetService.SpecificAssetCallback() {
            @Override
            public void onSuccess(final AssetResponse assetResponse, @Nullable String unitName) {
                // The Thread is used only as a Runnable. runOnUiThread calls its run method on the
                // UI thread, so no separate thread is started.
                mActivity.runOnUiThread(new Thread(new Runnable() {
                    public void run() {
                        // A null asset ends the chain: no pool link listener is set and no
                        // metadata request is made.
                        if (assetResponse == null) {
                            Log.d(TAG, "Failed to get Asset with ID: " + assetId);
                            return;
                        }
                        imageViewPoolPm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url = String.format("%s%s.%s",POOL_PM_URL,assetResponse.getPolicy_id(),assetResponse.getDecodedName());
                                startActionView(url);
                            }
                        });
                        // The metadata lookup uses the asset's initial mint transaction hash. Its
                        // callback arrives off the UI thread, which is why a second runOnUiThread
                        // follows.
                        mBackendService.getTxsMetaDataService2().getTxsMetaData(assetResponse.getInitial_mint_tx_hash(), new TxsMetaDataService2.TxsMetaDataServiceCallback() {
                            @Override
                            public void onSuccess(final List<TxsMetaDataResponse2> metaDataResponse2List) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The section starts hidden and is shown only once a
                                        // transaction yields metadata for this policy and name. A
                                        // null or empty response leaves it hidden.
                                        metaDataLayout.setVisibility(View.GONE);
                                        if (metaDataResponse2List != null && metaDataResponse2List.size() > 0) {
                                            for (final TxsMetaDataResponse2 metaDataResponse2 : metaDataResponse2List) {
                                                // add transaction for Metadata Report
                                                mActivity.getReportTransactions().add(metaDataResponse2);
                                                // Extracts the metadata block for this asset's
                                                // policy ID and decoded name. A null result means
                                                // the transaction carries none for it, and that
                                                // transaction adds no rows.
                                                final LinkedTreeMap<String, Object> dataMetaData = metaDataResponse2.extractTxtMetaData(assetResponse.getPolicy_id(), assetResponse.getDecodedName());
                                                if (dataMetaData != null) {
                                                    final Map<String, Object> mintTxsMetaData = handleMintTxsMetaData(dataMetaData);
                                                    if (mintTxsMetaData != null && !mintTxsMetaData.isEmpty()) {
                                                        for (Map.Entry<String, Object> entry : mintTxsMetaData.entrySet()) {
                                                            // One table row is added per flattened entry. With
                                                            // several metadata transactions, their rows are
                                                            // appended after one another.
                                                            TableRow tr = (TableRow) getLayoutInflater().inflate(R.layout.fragment_token_meta_table_row, null);
                                                            final String key = entry.getKey();
                                                            final Object value = entry.getValue();
                                                            TextView tvCell1 = tr.findViewById(R.id.tableCell1);
                                                            tvCell1.setText(key);
                                                            TextView tvCell2 = tr.findViewById(R.id.tableCell2);
                                                            // A null value from a nested map is formatted as the
                                                            // text "null".
                                                            tvCell2.setText(String.format("%s", value));
                                                            // Every value is checked for social links, so which
                                                            // icons appear depends on the whole table.
                                                            assignButtonEvent(view, value);
                                                            metaDataTableLayout.addView(tr);
                                                        }
                                                    }
                                                    metaDataLayout.setVisibility(View.VISIBLE);
                                                } // data meta data
                                            } // for transactions meta data
                                        } // Meta data Response2 not null
                                    } // run
                                });
                            } // onSuccess

                            @Override
                            public void onError() {
                                Log.e(TAG, "TxtMetaData Request failed");
                            }
                        }); // metadata response2 service
                    } // run
                }));  // call to UI thread
            } // onSuccess

            // A failed asset request is ignored: nothing is logged and no view changes.
            @Override
            public void onError() {

            }
        });
    }

    /**
     * Shows and wires an icon when a value's text starts with the Twitter or Discord https prefix;
     * other values change nothing. The icons are found in the fragment's root view, so a later
     * matching value replaces the earlier click target.
     */
    private void assignButtonEvent(@NonNull View view,final Object value) {

        if (value == null) {
            return;
        }
        if (value.toString().startsWith("https://twitter.com")) {
            final View iconTwitter = view.findViewById(R.id.image_view_twitter);
            iconTwitter.setVisibility(View.VISIBLE);
            iconTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActionView(value.toString());
                }
            });
        }
        if (value.toString().startsWith("https://discord.com")) {
            final View iconDiscord = view.findViewById(R.id.image_view_discord);
            iconDiscord.setVisibility(View.VISIBLE);
            iconDiscord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActionView(value.toString());
                }
            });
        }
    }

     /**
      * Opens the URL with an ACTION_VIEW intent. Any exception, for example when no app handles
      * the URI, is caught and logged, so a bad link does not end the screen.
      */
     private void startActionView(String url) {

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            mActivity.startActivity(i);
        }
        catch (Exception e) {
            Log.e(TAG,"Failed to make Action View Intent, " + e.getMessage());
        }
     }

    /**
     * Case-insensitive membership test against IGNORE_ATTRIBUTES_LIST. A null attribute would
     * throw on toLowerCase.
     */
    private boolean ignoreMetaAttributes(final String attribute) {
        String attributeLC = attribute.toLowerCase();
        return IGNORE_ATTRIBUTES_LIST.contains(attributeLC);
    }

    /**
     * Flattens one metadata map into display rows. Example:
     * {"name":"X","twitter":"t","tags":["a","b"],"links":{"web":"u"}} yields Twitter→t, Tags→"a,
     * b" and web→"u", while name is ignored. String values keep a capitalized key, lists are
     * joined with ", ", and nested maps are spread one level under their own keys unchanged. Any
     * other value type is dropped. The result is a HashMap, so row order does not follow the
     * metadata order.
     */
    private Map<String, Object> handleMintTxsMetaData(LinkedTreeMap<String, Object> dataMetaData) {

        final Map dataMap = new HashMap<>();

        for (Map.Entry<String, Object> entry : dataMetaData.entrySet()) {

            String key = entry.getKey();
            // Labelled block: "break leave" skips to the next entry, whereas the plain break below
            // ends the whole loop.
            leave:
            {
                if (ignoreMetaAttributes(key)) {
                    break leave;
                }
                {
                    Object value = entry.getValue();
                    if (value == null) break leave;
                    // Empty strings are skipped as well as nulls, so no blank rows appear.
                    if (value instanceof String && TextUtils.isEmpty((String) value)) break leave;
                }
                try {
                    if (entry.getKey() == null || entry == null) {
                        break; // leave metamap iteration
                    }
                    String keyCapitalized = StringUtils.capitalize(entry.getKey());

                    Object value = entry.getValue();
                    if (value instanceof String) {
                        dataMap.put(keyCapitalized, entry.getValue());
                    } else if (value instanceof Map) {
                        for (Object entryMap : ((Map) value).entrySet()) {
                            // Nested entries with an empty key are skipped. The cast means a
                            // non-string key throws, and the catch below then drops the rest of
                            // that nested map.
                            if (!TextUtils.isEmpty((CharSequence) ((Map.Entry<?, ?>) entryMap).getKey())) {
                                // All rows share one map, so a nested key equal to another row's
                                // key overwrites that row.
                                dataMap.put(((Map.Entry<?, ?>) entryMap).getKey(), ((Map.Entry<?, ?>) entryMap).getValue());
                            }
                        }
                    } else if (value instanceof List) {
                        // TextUtils.join uses each element's toString.
                        String listJoinedToString = TextUtils.join(", ", ((List) value));
                        dataMap.put(keyCapitalized, listJoinedToString);
                    }
                } catch (Exception e) {
                    Log.e(TAG,"Failed to extract data: " + e.getMessage());
                }
            }
        }
        return dataMap;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The switch has no cases, so every item is reported as handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            default:
                break;
        }

        return true;
    }
}
