/*
 * Fetches the ids of the blocks a pool produced in a given epoch from the Blockfrost API and
 * returns them as a list of strings through a callback. The request runs asynchronously on the
 * OkHttp client. poolId is echoed back with the result so callers tracking several pools can match
 * replies.
 */
package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BlockfrostConst;
import com.oblerel.andro.monitor.blockchain.PoolBlockService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PoolBlockServiceImpl extends BFBaseService implements PoolBlockService {
    private static final String TAG = "PoolBlockServiceImpl";

    public PoolBlockServiceImpl(String baseUrl, String projectId){
        super(baseUrl, projectId);
    }

    @Override
    public void getBlocksPerEpoch(int epoch, String poolId, PoolBlockCallback callback) {
        // epoch fills the first placeholder of the template and poolId the second.
        String url = String.format(BlockfrostConst.POOL_BLOCKS_PER_EPOCH_URL_NEW, epoch, poolId);

        this.getClient().newCall(createRequest(url)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // No status check is made, so a non-array body makes Gson throw and the catch
                // reports onError. An empty body yields a null list in onSuccess.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                    Gson gson = new Gson();

                    ArrayList<String> blockIds = gson.fromJson(
                            reader.readLine(),
                            new TypeToken<ArrayList<String>>() {
                            }.getType());

                    callback.onSuccess(blockIds, poolId);
                } catch (Exception e) {
                    Log.e(TAG, "Request failed: " + e.getMessage());
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Reached when no HTTP response arrived. The caller gets the same argument-free
                // onError as for a parse failure, so the two cases look alike to it.
                Log.e(TAG, "Request failure for: " + call.request() + ", error: " + e.getMessage());
                callback.onError();
            }
        });
    }
}
