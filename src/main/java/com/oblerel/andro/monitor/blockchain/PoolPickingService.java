/*
 * Requests pool ids without any input; the callback receives a list of ids or an error.
 */
package com.oblerel.andro.monitor.blockchain;

import java.util.List;

public interface PoolPickingService {
    void getRandomPool(PoolPickingCallback callback);

    interface PoolPickingCallback {
        void onSuccess(List<String> poolIds);

        void onError();
    }
}
