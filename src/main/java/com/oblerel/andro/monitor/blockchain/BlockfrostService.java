/*
 * Sends main-net Blockfrost GET requests and turns each answer into a typed object. Each public
 * method builds a URL from a BlockfrostConst format, then hands fetch that URL, the type to parse,
 * a success lambda and a failure lambda that route the result to a callback. fetch queues the call
 * on the client shared through OkHttpSingleton, parses the body with Gson and posts the outcome to
 * the main looper. The callback given to the constructor is the only state, and it is never
 * replaced; epoch lookups by number take their own callback.
 */
package com.oblerel.andro.monitor.blockchain;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.oblerel.andro.monitor.blockchain.exception.NotFoundException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Main-net Blockfrost requests on the complete URLs of BlockfrostConst, answered through the
 * BlockfrostCallback given to the constructor. Every callback is posted to the main thread. Any
 * failure (no response, an HTTP error status, a body that does not parse) reaches the error
 * callback of the request.
 */
public class BlockfrostService {
    private static final String TAG = "BlockfrostService";
    /**
     * The header name that carries the project id on every request.
     */
    private static final String PROJECT_ID_PARAM = "project_id";

    private final BlockfrostCallback callback;

    /**
     * Answers to a single epoch lookup, kept apart from BlockfrostCallback.
     */
    public interface BlockfrostEpochSpecificCallback {
        void onSuccessCallback(EpochsLatestResponse data);

        void onErrorCallback();
    }

    /**
     * The type parameter ties the parsed value to the lambda's argument type; fetch cannot check
     * that its Type argument really describes T.
     */
    private interface Success<T> {
        void on(T data);
    }

    private interface Failure {
        void on(Exception e);
    }

    public BlockfrostService(BlockfrostCallback callback) {
        this.callback = callback;
    }

    public void getStakeRewards(String stakeAddress) {
        // An anonymous TypeToken subclass keeps the generic element type, which a plain
        // ArrayList.class would lose, so Gson builds StakeRewardsResponse items.
        fetch(String.format(BlockfrostConst.ACCOUNT_REWARDS_URL, stakeAddress),
                new TypeToken<ArrayList<StakeRewardsResponse>>() {
                }.getType(),
                (ArrayList<StakeRewardsResponse> data) -> callback.onStakeRewardsResponseSuccessCallback(data),
                e -> callback.onStakeRewardsResponseErrorCallback());
    }

    /**
     * Answers go to the epochCallback passed here, not to the shared callback, so each lookup can
     * have its own handler.
     */
    public void getEpochsSpecific(int epoch, BlockfrostEpochSpecificCallback epochCallback) {
        fetch(String.format(BlockfrostConst.EPOCHS_URL, epoch), EpochsLatestResponse.class,
                (EpochsLatestResponse data) -> epochCallback.onSuccessCallback(data),
                e -> epochCallback.onErrorCallback());
    }

    public void getEpochsLatest() {
        fetch(BlockfrostConst.EPOCHS_LATEST_URL, EpochsLatestResponse.class,
                (EpochsLatestResponse data) -> callback.onEpochsLatestResponseSuccessCallback(data),
                e -> callback.onEpochsLatestResponseErrorCallback());
    }

    public void getSpecificPoolDetails(String walletAddress, String poolId) {
        fetch(String.format(BlockfrostConst.POOL_DETAILS_URL, poolId), PoolDetailsResponse.class,
                (PoolDetailsResponse data) -> callback.onPoolDetailsResponseSuccessCallback(data, walletAddress, poolId),
                e -> callback.onPoolDetailsResponseErrorCallback());
    }

    public void getSpecificPoolMetaData(String walletAddress, String poolId) {
        // Unlike the other methods, this URL is put together here: SERVER, then "/api/v0", then
        // the metadata path, and only then is poolId formatted in.
        fetch(String.format(BlockfrostConst.SERVER + "/api/v0" + BlockfrostConst.POOL_METADATA_URL_NEW, poolId),
                PoolMetaDataResponse.class,
                (PoolMetaDataResponse data) -> callback.onPoolMetaDataResponseSuccessCallback(data, walletAddress, poolId),
                e -> callback.onPoolMetaDataResponseErrorCallback());
    }

    /**
     * An address the chain does not know (404) gives a NotFoundException.
     */
    public void getAddress(String address) {
        // The method reference hands the exception itself to the callback, so it can tell a
        // NotFoundException apart from other failures; every other method drops it.
        fetch(String.format(BlockfrostConst.ADDRESSES_URL, address), AddressResponse.class,
                (AddressResponse data) -> callback.onAddressResponseSuccessCallback(data, address),
                callback::onAddressResponseErrorCallback);
    }

    /**
     * walletAddress is not sent; it is handed back with the answer.
     */
    public void getStakeAddress(String stakeAddress, String walletAddress) {
        fetch(String.format(BlockfrostConst.STAKE_ACCOUNT_URL, stakeAddress), StakeAddressResponse.class,
                (StakeAddressResponse data) -> callback.onStakeAddressResponseSuccessCallback(data, stakeAddress, walletAddress),
                e -> callback.onStakeAddressResponseErrorCallback());
    }

    /**
     * GET url with the main-net project id and parse the first body line as type.
     */
    private <T> void fetch(String url, Type type, Success<T> success, Failure failure) {
        Request request = new Request.Builder()
                .url(url)
                .addHeader(PROJECT_ID_PARAM, BlockfrostConst.PROJECT_ID_MAIN_NET)
                .get()
                .build();

        // enqueue returns at once; both Callback methods run on an OkHttp worker thread, which is
        // why every outcome goes through post.
        OkHttpSingleton.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                T data;
                try {
                    // Any status outside 200-299 lands here; the body is read only to put it in
                    // the message.
                    if (!response.isSuccessful()) {
                        String msg = String.format("Request to BlockFrost API failed. Code was '%s' and response was '%s' for url '%s'",
                                response.code(), response.body().string(), url);
                        // A 404 becomes NotFoundException, any other status a plain IOException;
                        // both reach this Callback's own onFailure, which logs them and posts
                        // failure. The finally block still closes the response after the return.
                        onFailure(call, response.code() == 404 ? new NotFoundException(msg) : new IOException(msg));
                        return;
                    }
                    // Only the first line of the body is parsed, so the JSON must be on one line.
                    // An empty body gives readLine null, and Gson returns null for null input, so
                    // success then receives null.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), "UTF-8"));
                    data = new Gson().fromJson(reader.readLine(), type);
                } catch (Exception ex) {
                    Log.e(TAG, "onResponse Error: " + ex.getMessage());
                    post(() -> failure.on(ex));
                    return;
                } finally {
                    // Runs on every path, including the early returns, so the connection is
                    // released.
                    response.close();
                }
                // data is always assigned here, because every path that fails to assign it returns
                // inside the catch.
                post(() -> success.on(data));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Request failed: " + call.request() + ", Error Message: " + e.getMessage());
                post(() -> failure.on(e));
            }
        });
    }

    private static void post(Runnable runnable) {
        // A fresh Handler on the main looper, so callbacks may touch views whatever thread the
        // response came on.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
