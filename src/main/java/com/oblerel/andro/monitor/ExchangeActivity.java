/*
 * Shows prices for a fixed set of currency codes, each multiplied by an amount the user types,
 * fetched from a remote price URL. onCreate builds the layout and listeners through updateTheme,
 * attaches an empty CurrencyPriceAdapter and then clicks the calculate button itself, so a first
 * load starts at once. Each calculate click hides the keyboard and runs a new GetRemoteDataTask.
 * Its onPreExecute shows the loader and empties the list, doInBackground downloads and parses the
 * prices off the main thread, and onPostExecute turns them into rows or shows a network toast. The
 * balance button copies the stored asset amount into the amount field.
 */
package com.oblerel.andro.monitor;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.api.ApiProviderFactory;
import com.oblerel.andro.monitor.databinding.ActivityExchangeBinding;
import com.oblerel.andro.monitor.domain.CryptoAsset;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ExchangeActivity extends BaseActivity {

    /**
     * The activity itself, kept so the anonymous listeners and the inner task can pass it where a
     * Context is needed.
     */
    private Context mContext;
    private CurrencyPriceAdapter adapter;
    private ActivityExchangeBinding binding;
    private final static String TAG = ExchangeActivity.class.getSimpleName();


    /**
     * One list row: a drawable id from getCryptoImageId, the currency code as the asset returns
     * it, and the price already formatted as text.
     */
    public class CurrencyPrice {
        public int imageId;
        public String name;
        public String price;

        public CurrencyPrice(int imageId, String name, String price) {
            this.imageId = imageId;
            this.name = name;
            this.price = price;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // Must run before the lines below, because it assigns binding and registers the calculate
        // listener that the performClick at the end relies on.
        updateTheme();

        // Construct the data source
        ArrayList<CurrencyPrice> arrayOfCurrencyPrices = new ArrayList<CurrencyPrice>();
        // Create the adapter to convert the array to views
        adapter = new CurrencyPriceAdapter(this, arrayOfCurrencyPrices);
        // Attach the adapter to a ListView
        ListView listView = binding.content.lvItems;
        listView.setAdapter(adapter);
        listView.setDivider(ContextCompat.getDrawable(mContext, android.R.color.transparent));
        // A transparent divider 16 pixels high turns the divider into empty space between rows.
        listView.setDividerHeight(16);

        // Fires the calculate listener set in updateTheme, so prices load on opening; with an
        // empty amount field each price is shown for an amount of 1.
        binding.content.btnCalculate.performClick();
    }

    /**
     * Shows the loader and starts a fresh avd_anim drawable; finishLoadingAnimation later casts
     * the image back to AnimatedVectorDrawable, so it must follow a call to this method.
     */
    private void startLoadingAnimation() {

        binding.content.loader.getRoot().setVisibility(View.VISIBLE);

        AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) ContextCompat.
                getDrawable(this, R.drawable.avd_anim);
        binding.content.loader.imageView.setImageDrawable(animatedVectorDrawable);
        animatedVectorDrawable.start();
    }

    private void finishLoadingAnimation() {
        AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) binding.content.loader.imageView.getDrawable();
        animatedVectorDrawable.stop();

        binding.content.loader.getRoot().setVisibility(View.GONE);
    }

    /**
     * Inflates the binding, sets the toolbar with back navigation, and wires the balance and
     * calculate buttons; binding stays null until this runs.
     */
    private void updateTheme() {
        setTheme();
        binding = ActivityExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(event -> onBackPressed());

        binding.content.btnBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userAssetAmount = Settings.getUserAssetAmount(mContext);
                // A stored amount of zero or below counts as not set, so the field is left
                // unchanged and a snackbar says so.
                if (userAssetAmount > 0) {
                    binding.content.editTextCurrencyAmount.setText(String.valueOf(userAssetAmount));
                }
                else {
                    Snackbar.make(v, getString(R.string.balance_not_yet_assigned), Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        binding.content.btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.hideKeyboard(ExchangeActivity.this);
                // An AsyncTask instance can be executed only once, so every click makes a new
                // task.
                new GetRemoteDataTask().execute();
            }
        });
    }

    /**
     * Matches codes without regard to case, so "BTC" and "btc" both give R.drawable.btc; any code
     * not listed gives empty_drawable. currencyName must not be null.
     */
    public int getCryptoImageId(String currencyName) {
        if (currencyName.equalsIgnoreCase("btc")) {
            return R.drawable.btc;
        }
        else if (currencyName.equalsIgnoreCase("eth")) {
            return R.drawable.eth;
        }
        else if (currencyName.equalsIgnoreCase("link")) {
            return R.drawable.link;
        }
        else if (currencyName.equalsIgnoreCase("bnb")) {
            return R.drawable.bnb;
        }
        else if (currencyName.equalsIgnoreCase("ltc")) {
            return R.drawable.ltc;
        }
        else if (currencyName.equalsIgnoreCase("dot")) {
            return R.drawable.dot;
        }
        else if (currencyName.equalsIgnoreCase("bch")) {
            return R.drawable.bch;
        }
        else if (currencyName.equalsIgnoreCase("usd")) {
            return R.drawable.usd;
        }
        else if (currencyName.equalsIgnoreCase("xrp")) {
            return R.drawable.xrp;
        }
        return R.drawable.empty_drawable;
    }

    public class CurrencyPriceAdapter extends ArrayAdapter<CurrencyPrice> {
        public CurrencyPriceAdapter(Context context, ArrayList<CurrencyPrice> currencyPrices) {
            // Passes 0 as the layout resource because getView inflates listview_exchange itself.
            super(context, 0, currencyPrices);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CurrencyPrice currencyPrice = getItem(position);

            // Recycled rows arrive as convertView and are reused; only a missing one is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_exchange, parent, false);
            }

            TextView tvName = convertView.findViewById(R.id.tvCurrency);
            TextView tvPrice = convertView.findViewById(R.id.tvPrice);
            ImageView ivImage = convertView.findViewById(R.id.imageViewCurrency);

            ivImage.setImageResource(currencyPrice.imageId);
            // The code is shown in upper case, so "eth" becomes "ETH".
            tvName.setText(currencyPrice.name.toUpperCase());
            tvPrice.setText(currencyPrice.price);

            return convertView;
        }
    }

    /**
     * Its result list is empty when fetching or parsing fails and otherwise holds exactly one
     * element, the List of CryptoAsset; onPostExecute tells the two cases apart by size.
     */
    class GetRemoteDataTask extends AsyncTask<String, Void, List<Object>> {
        public GetRemoteDataTask() {
        }

        @Override
        protected void onPreExecute() {
            startLoadingAnimation();
            // Clearing here means a failed fetch leaves an empty list rather than the previous
            // prices.
            adapter.clear();
        }

        @Override
        protected List<Object> doInBackground(String... strings) {
            List<Object> dataList = new ArrayList<>();
            List<String> currencyList = null;
            HttpURLConnection connection = null;
            try {
                currencyList = Arrays.asList("btc", "eth", "bnb", "ltc", "link", "dot",
                        "bch", "xrp","usd");
                // Gives one comma-separated string, "btc,eth,bnb,ltc,link,dot,bch,xrp,usd", whose
                // order also sets the order of the rows.
                String currencyStringList = StringUtils.join(currencyList, ",");
                URL url = new URL(ApiProviderFactory.getURLProvider("cardano", currencyStringList).getPriceUrlMinimized());
                connection = (HttpURLConnection) url.openConnection();
                String s;
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new BufferedInputStream(connection.getInputStream())))) {
                    // Only the first line of the response is read, so the whole JSON body must
                    // arrive on one line.
                    s = bufferedReader.readLine();
                }
                // Gson fills a raw Map with nested maps and turns every JSON number into a Double,
                // which is why the values can be typed as Double.
                Map<String, Map<String, Double>> map = new Gson().fromJson(s, Map.class);

                List<CryptoAsset> assetList = new ArrayList<>();
                for (String currency : currencyList) {
                    assetList.add(new CryptoAsset(map, "cardano", currency));
                }
                // Reached only when the whole download and parse succeeded; any exception above
                // skips it and leaves dataList empty.
                dataList.add(assetList);
            } catch (Exception e) {
                Log.e(TAG, "GetRemoteDataTask doInBackground(): " + e.getMessage());
            } finally {
                // The connection is null when the failure happened before openConnection.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return dataList;
        }

        @Override
        protected void onPostExecute(List<Object> resultList) {
            if (resultList != null && resultList.size() == 1) {
                List<CryptoAsset> cryptoAssetList = (List<CryptoAsset>) resultList.get(0);
                List<CurrencyPrice> currencyPrices = new ArrayList<>();

                for (CryptoAsset asset : cryptoAssetList) {
                    // Default amount, used when the field is empty or its text is not a number.
                    Double amount = 1.0;
                    Editable amountString = binding.content.editTextCurrencyAmount.getText();
                    if (!TextUtils.isEmpty(amountString.toString())) {
                        // Text that is no number, such as a lone ".", counts as 1 like no text.
                        try {
                            amount = Double.parseDouble(amountString.toString());
                        } catch (NumberFormatException e) {
                            Log.e(TAG, "Not a number: " + amountString);
                        }
                    }

                    // For example an amount of 2.5 and a price of 40000.0 give 100000.0, which
                    // BigDecimal.valueOf(...).toString() shows as "100000.0".
                    Double finalPrice = amount * asset.getPrice();
                    currencyPrices.add(new CurrencyPrice(getCryptoImageId(asset.getCurrency()), asset.getCurrency(), BigDecimal.valueOf(finalPrice).toString()));
                }
                adapter.addAll(currencyPrices);
            }
            else {
                Log.e(TAG, "Failed to get the data");
                Toast.makeText(mContext, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
            }

            // This Handler is tied to the main thread's looper, since onPostExecute runs there;
            // the loader stays visible one second after the result, on success and on failure
            // alike.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                finishLoadingAnimation();
            }, 1000);
        }
    }
}
