package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BlockfrostConst;
import com.oblerel.andro.monitor.blockchain.StakeAddressResponse;
import com.oblerel.andro.monitor.blockchain.StakeAddressService;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Fetches the account record behind a stake address.
 */
public class StakeAddressServiceImpl extends BFBaseService implements StakeAddressService {
    private static final String TAG = "StakeAddressServiceImpl";

    public StakeAddressServiceImpl(String baseUrl, String projectId) {
        super(baseUrl, projectId);
    }

    @Override
    public void getStakeAddress(String address, String stakeAddress, StakeAddressServiceCallback callback) {
        // Only stakeAddress goes into the URL. address is never sent and is only handed back in
        // onSuccess so the caller can pair the reply with its request.
        String url = String.format(BlockfrostConst.STAKE_ACCOUNT_URL_NEW, stakeAddress);

        this.getClient().newCall(createRequest(url)).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                    Gson gson = new Gson();

                    // Only the first body line is parsed, and an empty body gives null.
                    StakeAddressResponse stakeAddressResponse = gson.fromJson(reader.readLine(), StakeAddressResponse.class);
                    callback.onSuccess(stakeAddressResponse, address, stakeAddress);
                } catch (Exception ex) {
                    // Read errors and a body Gson cannot read end in onError too.
                    Log.e(TAG, "onResponse Error: " + ex.getMessage());
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Reached when no HTTP response arrived.
                Log.e(TAG, "Request failure for: " + call.request() + ", error: " + e.getMessage());
                callback.onError();
            }
        });
    }
}
