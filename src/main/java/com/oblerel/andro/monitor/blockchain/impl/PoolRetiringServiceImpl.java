/*
 * Fetches the list of retiring pools from the Blockfrost API and delivers it as a list of
 * PoolsRetiringResponse through a callback. The request takes no parameters and runs
 * asynchronously on the base class's OkHttp client.
 */
package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BlockfrostConst;
import com.oblerel.andro.monitor.blockchain.PoolRetiringService;
import com.oblerel.andro.monitor.blockchain.PoolsRetiringResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PoolRetiringServiceImpl extends BFBaseService implements PoolRetiringService {
    private static final String TAG = "PoolRetiringServiceImpl";

    public PoolRetiringServiceImpl(String baseUrl, String projectId){
        super(baseUrl, projectId);
    }

    @Override
    public void getPoolsRetiring(PoolsRetiringCallback callback) {
        // Formatted with no arguments, so the template must contain no conversion specifiers such
        // as %s, or String.format throws MissingFormatArgumentException. A literal percent sign
        // would have to be written as %%.
        String url = String.format(BlockfrostConst.POOL_RETIRING_URL_NEW);

        this.getClient().newCall(createRequest(url)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // No status check is made. A first body line that is not a JSON array makes Gson
                // throw, and the catch turns that into onError.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                    Gson gson = new Gson();

                    ArrayList<PoolsRetiringResponse> poolsRetiringResponses = gson.fromJson(
                            reader.readLine(),
                            new TypeToken<ArrayList<PoolsRetiringResponse>>() {
                            }.getType());
                    // An empty body makes readLine return null, which Gson turns into a null list
                    // here.
                    callback.onSuccess(poolsRetiringResponses);
                } catch (Exception ex) {
                    Log.e(TAG, "onResponse Error: " + ex.getMessage());
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // No HTTP response arrived, for example after a network error, a timeout or a
                // cancelled call.
                Log.e(TAG, "Request failed: " + call.request() + ", Error Message: " + e.getMessage());
                callback.onError();
            }
        });
    }
}
