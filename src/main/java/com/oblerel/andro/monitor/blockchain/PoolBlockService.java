package com.oblerel.andro.monitor.blockchain;

import java.util.ArrayList;

/**
 * Lists the blocks one pool produced in one epoch.
 */
public interface PoolBlockService {

    void getBlocksPerEpoch(int epoch, String poolId, PoolBlockCallback callback);

    interface PoolBlockCallback {
        void onSuccess(ArrayList<String> blockIds, String poolId);

        void onError();
    }
}
