/*
 * Fetches the delegation history of one stake account from the Blockfrost API and delivers it as a
 * list through a callback. The call is enqueued, so getAccountDelegations returns immediately, and
 * the outcome arrives later on an OkHttp worker thread through onSuccess or onError.
 */
package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import com.oblerel.andro.monitor.blockchain.AccountDelegationsResponse;
import com.oblerel.andro.monitor.blockchain.AccountDelegationsService;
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

public class AccountDelegationsServiceImpl extends BFBaseService implements AccountDelegationsService {
    private static final String TAG = "AccountDelegationsServiceImpl";

    public AccountDelegationsServiceImpl(String baseUrl, String projectId) {
        super(baseUrl, projectId);
    }

    @Override
    public void getAccountDelegations(String stakeAddress, AccountDelegationsCallback callback) {
        String url = String.format(BlockfrostConst.STAKE_ACCOUNT_DELEGATIONS_URL_NEW, stakeAddress);

        this.getClient().newCall(createRequest(url)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The JSON array must sit on the first line of the body, since only that line is
                // read. An empty body makes readLine return null, Gson returns null for it, and
                // onSuccess receives a null list.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                    Gson gson = new Gson();

                    ArrayList<AccountDelegationsResponse> accountDelegationsResponse = gson.fromJson(
                            reader.readLine(),
                            new TypeToken<ArrayList<AccountDelegationsResponse>>() {
                            }.getType());

                    callback.onSuccess(accountDelegationsResponse);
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
