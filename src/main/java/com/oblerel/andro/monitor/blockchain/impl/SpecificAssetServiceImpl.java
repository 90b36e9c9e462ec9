package com.oblerel.andro.monitor.blockchain.impl;

import android.util.Log;

import com.oblerel.andro.monitor.Cache;
import com.oblerel.andro.monitor.blockchain.AssetResponse;
import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BlockfrostConst;
import com.oblerel.andro.monitor.blockchain.SpecificAssetService;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Looks up one asset by id and serves repeat lookups from the shared LRU cache.
 */
public class SpecificAssetServiceImpl extends BFBaseService implements SpecificAssetService {
    private static final String TAG = "SpecificAssetServiceImpl";

    public SpecificAssetServiceImpl(String baseUrl, String projectId) {
        super(baseUrl, projectId);
    }

    @Override
    public void getSpecificAsset(String assetId, SpecificAssetCallback callback) {
        // The cache key is the asset id exactly as passed.
        AssetResponse cached = (AssetResponse) Cache.getInstance().getLru().get(assetId);

        // On a cache hit the callback runs synchronously on the caller's thread. On a miss it runs
        // later on an OkHttp worker thread, so callers must handle both.
        if (cached != null) {
            callback.onSuccess(cached, assetId);
            return;
        }
        String url = String.format(BlockfrostConst.ASSET_URL_NEW, assetId);

        this.getClient().newCall(createRequest(url)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), UTF_8))) {
                    // An error status carries Blockfrost's error object, not an asset, so nothing
                    // is parsed or cached.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    Gson gson = new Gson();

                    AssetResponse assetResponse = gson.fromJson(reader.readLine(), AssetResponse.class);

                    // Another request for the same asset may have filled the cache in the
                    // meantime. The first stored entry is kept, but this caller still receives its
                    // own parsed result.
                    if (Cache.getInstance().getLru().get(assetId) == null) {
                        Cache.getInstance().getLru().put(assetId, assetResponse);
                    }
                    callback.onSuccess(assetResponse,assetId);
                } catch (Exception ex) {
                    Log.e(TAG, "Request failed: " + ex.getMessage());
                    // Wrapping in IOException sends read and parse errors through the same logging
                    // and onError path as transport failures.
                    onFailure(call, new IOException(ex));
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
