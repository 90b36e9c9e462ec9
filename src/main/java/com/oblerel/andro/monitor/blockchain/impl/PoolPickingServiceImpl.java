/*
 * Picks a random page of the Blockfrost pool list and hands the pool ids on that page to a
 * callback. randomizeInteger chooses the page number, and getRandomPool builds the URL from it and
 * enqueues the request. The response body is then parsed into a list of strings.
 */
package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BlockfrostConst;
import com.oblerel.andro.monitor.blockchain.PoolPickingService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PoolPickingServiceImpl extends BFBaseService implements PoolPickingService {
    private static final String TAG = "PoolPickingServiceImpl";
    /**
     * Exclusive upper bound for the random page, so pages 1 to 28 can be requested.
     */
    private static final int POOL_PAGE_BOUND = 29;

    public PoolPickingServiceImpl(String baseUrl, String projectId){
        super(baseUrl, projectId);
    }

    /**
     * Returns a value from min up to max - 1, because nextInt(max - min) yields 0 to max - min - 1
     * and then min is added. For (1, 29) that is nextInt(28) + 1, giving 1 to 28. max must exceed
     * min, or nextInt throws IllegalArgumentException.
     */
    private int randomizeInteger(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min)) + min;
    }

    @Override
    public void getRandomPool(PoolPickingCallback callback) {
        String url = String.format(BlockfrostConst.POOLS_URL_NEW, randomizeInteger(1, POOL_PAGE_BOUND));

        this.getClient().newCall(createRequest(url)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                    Gson gson = new Gson();

                     // Only the first line of the body is parsed. A body that is not a JSON array
                     // ends in onError, and an empty one gives onSuccess a null list.
                     ArrayList<String> poolPickingResponse = gson.fromJson(
                            reader.readLine(),
                            new TypeToken<ArrayList<String>>() {
                            }.getType());

                    // The whole page of ids is passed on, and choosing one pool from it is left to
                    // the callback.
                    callback.onSuccess(poolPickingResponse);
                } catch (Exception ex) {
                    Log.e(TAG, "onResponse Error: " + ex.getMessage());
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Request failed: " + call.request() + ", Error Message: " + e.getMessage());
                callback.onError();
            }
        });
    }
}
