/*
 * Looks up one address on the Blockfrost API and reports the result asynchronously. The HTTP
 * status is checked first, and error codes are turned into typed exceptions. All of these flow
 * through the callback's own onFailure, so logging and callback.onError(e) happen in one place.
 */
package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import com.oblerel.andro.monitor.blockchain.AddressResponse;
import com.oblerel.andro.monitor.blockchain.AddressService;
import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BlockfrostConst;
import com.oblerel.andro.monitor.blockchain.exception.DailyLimitException;
import com.oblerel.andro.monitor.blockchain.exception.NotFoundException;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AddressServiceImpl extends BFBaseService implements AddressService {
    private static final String TAG = "AddressServiceImpl";

    public AddressServiceImpl(String baseUrl, String projectId) {
        super(baseUrl, projectId);
    }

    @Override
    public void getAddress(String address, AddressCallback callback) {
        String url = String.format(BlockfrostConst.ADDRESSES_URL_NEW, address);

        this.getClient().newCall(createRequest(url)).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Only the first line of the body is parsed. Reading and parsing errors are
                    // not caught here and propagate out of onResponse, so they reach neither
                    // callback method.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                        Gson gson = new Gson();

                        AddressResponse addrResponse = gson.fromJson(reader.readLine(), AddressResponse.class);
                        // address is handed back so the caller can match the reply to its request.
                        callback.onSuccess(addrResponse, address);
                    }

                } else {
                    // Reading the body as a string for the message consumes it. For example, a 402
                    // gives a message holding the code 402, the body text and the url, which is
                    // then wrapped in DailyLimitException.
                    String msg = String.format("Failed to get Address from BlockFrost API." + " Code was '%s' and response was '%s' for url '%s'", response.code(), response.body().string(), url);

                    // 404 and 402 get their own exception types, which must extend IOException to
                    // be passed to onFailure, so callers can tell them apart with instanceof.
                    // Every other code becomes a plain IOException.
                    switch (response.code()) {
                        case 404:
                            onFailure(call, new NotFoundException(msg));
                            break;
                        case 402:
                            onFailure(call, new DailyLimitException(msg));
                            break;
                        default:
                            onFailure(call, new IOException(msg));
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Request failure for: " + call.request() + ", error: " + e.getMessage());
                callback.onError(e);
            }
        });
    }
}
