/*
 * Declares a callback-based, paged lookup of the assets held at an address; onSuccess also returns
 * the queried address.
 */
package com.oblerel.andro.monitor.blockchain;

import java.util.ArrayList;

public interface AccountAssetService {
    public interface AccountAssetCallback {
        void onSuccess(ArrayList<AccountAssetsResponse> accountAssetsResponse, String address);
        void onError();
    }

    void getAccountAssets(String address, int page, int count_per_page, AccountAssetCallback callback);
}
