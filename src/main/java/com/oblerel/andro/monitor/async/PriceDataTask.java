/*
 * Fetches a simple-price JSON response off the main thread and wraps it in a CryptoAsset for the
 * coin and currency given at construction. The start hook fires first, the background step parses
 * one line of the body into nested maps, and onPostExecute picks the success or failure hook by
 * whether an exception was stored.
 */
package com.oblerel.andro.monitor.async;

import android.os.AsyncTask;
import android.util.Log;

import com.oblerel.andro.monitor.domain.CryptoAsset;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class PriceDataTask extends AsyncTask<String, Void, CryptoAsset> {
    private static final String TAG = "PriceDataTask";

    /**
     * Stored instead of thrown so the outcome reaches the main thread; when it is set, the result
     * passed on is null.
     */
    private Exception mException;

    private String mCurrency;
    private String mCrypto;
    PriceDataTaskCallback mCallback;

    public PriceDataTask(PriceDataTaskCallback callback, String crypto, String currency) {
        // A null callback would fail later inside the lifecycle hooks, so it is rejected here.
        if (callback == null) throw new IllegalArgumentException("missing callback");
        this.mCallback = callback;
        this.mCurrency = currency;
        this.mCrypto = crypto;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mCallback.onPriceDataTaskStart();
    }

    /**
     * Runs on the main thread. A stored exception sends the failure path.
     */
    @Override
    protected void onPostExecute(CryptoAsset result) {
        super.onPostExecute(result);
        if (mException == null) {
            mCallback.onPriceDataTaskSuccess(result);
        } else {
            mCallback.onPriceDataTaskFailure(mException);
        }
    }

    @Override
    protected CryptoAsset doInBackground(String... params) {
        HttpURLConnection connection = null;
        //Connect to API, Read data from .json and return the data object
        CryptoAsset result = null;

        try {
            URL url = new URL(params[0]);
            connection = (HttpURLConnection) url.openConnection();
            BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            //noinspection unchecked
            Map<String, Map<String, Double>> dataMap = new Gson().fromJson(bufferedReader.readLine(), Map.class);
            // Any exception from the CryptoAsset constructor is caught below and reported as a
            // failure, in the same way as a network error.
            result = new CryptoAsset(dataMap, mCrypto, mCurrency);
        } catch (Exception e) {
            Log.e(TAG, "GetRemoteDataTask doInBackground(): " + e.getMessage());
            mException = e;
        } finally {
            // Disconnect runs on both the success path and the failure path.
            if (connection != null) connection.disconnect();
        }
        return result;
    }

    public interface PriceDataTaskCallback {
        public void onPriceDataTaskSuccess(CryptoAsset price);
        public void onPriceDataTaskFailure(Exception e);
        public void onPriceDataTaskStart();
    }

}
