/*
 * Looks up pool details by id; the result or failure arrives only through the callback.
 */
package com.oblerel.andro.monitor.blockchain;

public interface PoolDetailsService {
    void getPoolDetails(String poolId, PoolDetailsCallback callback);

    interface PoolDetailsCallback {
        void onSuccess(PoolDetailsResponse poolDetails);

        void onError();
    }
}
