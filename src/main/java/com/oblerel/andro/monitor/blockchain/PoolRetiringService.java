/*
 * Requests retiring pools; the callback gets an ArrayList of pool id and epoch entries, or an
 * error.
 */
package com.oblerel.andro.monitor.blockchain;

import java.util.ArrayList;

public interface PoolRetiringService {
    void getPoolsRetiring(PoolsRetiringCallback callback);

    interface PoolsRetiringCallback {
        void onSuccess(ArrayList<PoolsRetiringResponse> retiringPools);

        void onError();
    }
}
