/*
 * Retrieves the details record of one pool from the Blockfrost API and delivers it parsed into
 * PoolDetailsResponse. The request is enqueued, so the result comes back later on an OkHttp thread
 * through onSuccess or onError.
 */
package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BlockfrostConst;
import com.oblerel.andro.monitor.blockchain.PoolDetailsResponse;
import com.oblerel.andro.monitor.blockchain.PoolDetailsService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PoolDetailsServiceImpl extends BFBaseService implements PoolDetailsService {
    private static final String TAG = "PoolDetailsServiceImpl";

    public PoolDetailsServiceImpl(String baseUrl, String projectId){
        super(baseUrl, projectId);
    }

    @Override
    public void getPoolDetails(String poolId, PoolDetailsCallback callback) {
        String url = String.format(BlockfrostConst.POOL_DETAILS_URL_NEW, poolId);

        this.getClient().newCall(createRequest(url)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The reader is opened before the status check, so try-with-resources closes the
                // body on the error path as well.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                    // An error status carries Blockfrost's error object, not pool details.
                    if (!response.isSuccessful()) {
                        // Thrown inside the try so the catch below logs it and calls onError, the
                        // same path a parse failure takes. For example, a 404 logs "onResponse
                        // Error: HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    Gson gson = new Gson();

                    // A TypeToken for a non-generic type resolves to the same Type as
                    // PoolDetailsResponse.class. Only the first line of the body is parsed.
                    PoolDetailsResponse poolDetailsResponse = gson.fromJson(
                            reader.readLine(),
                            new TypeToken<PoolDetailsResponse>() {
                            }.getType());

                    callback.onSuccess(poolDetailsResponse);
                } catch (Exception ex) {
                    Log.e(TAG, "onResponse Error: " + ex.getMessage());
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // No HTTP response was received, for example on a network error or a cancelled
                // call.
                Log.e(TAG, "Request failed: " + call.request() + ", Error Message: " + e.getMessage());
                callback.onError();
            }
        });
    }
}
