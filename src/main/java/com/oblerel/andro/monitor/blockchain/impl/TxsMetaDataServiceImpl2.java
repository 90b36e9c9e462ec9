/*
 * Requests the metadata of one transaction asynchronously and hands the parsed list to a callback.
 * getTxsMetaData builds the request path from the hash, creates the request with the inherited
 * createRequest and enqueues it on the inherited client. Both callback methods therefore run on
 * OkHttp's background thread, not the UI thread. On a response, the body is parsed with Gson into
 * a list of TxsMetaDataResponse2. Any exception during that work is logged and rerouted into
 * onFailure, so the caller gets onError just as for a network failure.
 */
package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import androidx.annotation.NonNull;

import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BlockfrostConst;
import com.oblerel.andro.monitor.blockchain.TxsMetaDataResponse2;
import com.oblerel.andro.monitor.blockchain.TxsMetaDataService2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TxsMetaDataServiceImpl2 extends BFBaseService implements TxsMetaDataService2 {
    private static final String TAG = "TxsMetaDataServiceImpl2";

    public TxsMetaDataServiceImpl2(String baseUrl, String key) {
        super(baseUrl, key);
    }

    @Override
    public void getTxsMetaData(String txHash, TxsMetaDataServiceCallback callback) {
        // The hash is put into the template's placeholder exactly as given, with no URL encoding.
        String path = String.format(BlockfrostConst.TXS_METADATA_URL_NEW, txHash);
        getClient().newCall(createRequest(path)).enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "Request failed: " + call.request() + ", Error Message: " + e.getMessage());
                callback.onError();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                    Gson gson = new Gson();
                    Type collectionType = new TypeToken<ArrayList<TxsMetaDataResponse2>>() {
                    }.getType();
                    // Only the body's first line is parsed, so the JSON array must arrive on a
                    // single line. An empty body yields a null line, which Gson turns into a null
                    // list that is passed to onSuccess.
                    ArrayList<TxsMetaDataResponse2> txsMetaData = gson.fromJson(reader.readLine(), collectionType);
                    callback.onSuccess(txsMetaData);
                } catch (Exception e) {
                    Log.e(TAG, String.format("onResponse for TXS: %s, ERROR: %s ", txHash, e.getMessage()));
                    // Every exception reaches this point, including one thrown by onSuccess
                    // itself. It is wrapped and sent down the same path as a network error, which
                    // ends in onError.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }
}
