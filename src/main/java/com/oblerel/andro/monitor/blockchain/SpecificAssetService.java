package com.oblerel.andro.monitor.blockchain;

/**
 * The method returns void; the asset and its id come through the callback.
 */
public interface SpecificAssetService {

    void getSpecificAsset(String assetId, SpecificAssetCallback callback);

    interface SpecificAssetCallback {
        void onSuccess(AssetResponse assetResponse, String assetId);

        void onError();
    }
}
