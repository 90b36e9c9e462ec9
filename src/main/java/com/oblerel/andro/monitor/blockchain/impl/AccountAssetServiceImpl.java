/*
 * Asks the Blockfrost API for one page of assets held by a stake account and hands the parsed list
 * to a callback. The request is enqueued on the OkHttp client from the base class, so
 * getAccountAssets returns at once. The result arrives later on an OkHttp worker thread through
 * onSuccess or onError.
 */
package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import com.oblerel.andro.monitor.blockchain.AccountAssetService;
import com.oblerel.andro.monitor.blockchain.AccountAssetsResponse;
import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BlockfrostConst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AccountAssetServiceImpl extends BFBaseService implements AccountAssetService {
    private static final String TAG = "AccountAssetServiceImpl";

    public AccountAssetServiceImpl(String baseUrl, String projectId) {
        super(baseUrl, projectId);
    }

    @Override
    public void getAccountAssets(String stakeAddress, int page, int count, AccountAssetCallback callback) {
        // The template is filled in order with stakeAddress, then page, then count.
        String url = String.format(BlockfrostConst.ACCOUNT_ASSOCIATED_ASSETS_URL_NEW, stakeAddress, page, count);

        this.getClient().newCall(createRequest(url)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only the first line of the body is read, so the JSON array must arrive on one
                // line. Closing the reader also closes the body stream. No status check is made,
                // so a body holding a JSON object rather than an array makes Gson throw and ends
                // in onError.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                    Gson gson = new Gson();

                    ArrayList<AccountAssetsResponse> accountAssetsResponseArrayList = gson.fromJson(
                            reader.readLine(),
                            new TypeToken<ArrayList<AccountAssetsResponse>>() {
                            }.getType());

                    // stakeAddress is handed back so that replies to several requests in flight
                    // can be matched to their accounts.
                    callback.onSuccess(accountAssetsResponseArrayList, stakeAddress);
                } catch (Exception ex) {
                    Log.e(TAG, "Request failed: " + ex.getMessage());
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Request failure for: " + call.request() + ", error: " + e.getMessage());
                callback.onError();
            }
        });
    }
}
