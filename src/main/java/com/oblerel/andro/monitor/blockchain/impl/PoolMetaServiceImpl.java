/*
 * getPoolMeta enqueues one GET through the base class's client and returns at once. The reply is
 * parsed into PoolMetaDataResponse and passed to onSuccess, and any failure ends in an onError
 * call that carries no details.
 */
package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BlockfrostConst;
import com.oblerel.andro.monitor.blockchain.PoolMetaDataResponse;
import com.oblerel.andro.monitor.blockchain.PoolMetaService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Fetches the metadata of one pool, identified by its pool id.
 */
public class PoolMetaServiceImpl  extends BFBaseService implements  PoolMetaService {
    private static final String TAG = "PoolMetaServiceImpl";

    public PoolMetaServiceImpl(String baseUrl, String projectId){
        super(baseUrl, projectId);
    }

    @Override
    public void getPoolMeta(String poolId, PoolMetaCallback callback) {
        String url = String.format(BlockfrostConst.POOL_METADATA_URL_NEW, poolId);

        this.getClient().newCall(createRequest(url)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The HTTP status is not checked, so whatever JSON object the first body line
                // holds is mapped onto PoolMetaDataResponse. Gson skips keys it does not know and
                // leaves missing fields unset. A body that is not a JSON object makes Gson throw,
                // which ends in onError.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                    Gson gson = new Gson();

                    PoolMetaDataResponse poolMetaDataResponse = gson.fromJson(
                            reader.readLine(),
                            new TypeToken<PoolMetaDataResponse>() {
                            }.getType());

                    // An exception thrown inside onSuccess is caught below as well, so the
                    // callback then also receives onError.
                    callback.onSuccess(poolMetaDataResponse);
                } catch (Exception ex) {
                    Log.e(TAG, "onResponse Error: " + ex.getMessage());
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellation arrive here rather than in
                // onResponse.
                Log.e(TAG, "Request failed: " + call.request() + ", Error Message: " + e.getMessage());
                callback.onError();
            }
        });
    }
}
