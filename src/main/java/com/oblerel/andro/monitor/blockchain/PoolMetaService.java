/*
 * Fetches pool metadata by id; success or failure comes back through the callback.
 */
package com.oblerel.andro.monitor.blockchain;

public interface PoolMetaService {
    void getPoolMeta(String poolId, PoolMetaCallback callback);

    interface PoolMetaCallback {
        void onSuccess(PoolMetaDataResponse poolMetaData);

        void onError();
    }
}
