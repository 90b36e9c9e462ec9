/*
 * Asynchronous lookup of the metadata entries for a transaction hash; results or failure arrive
 * through the callback.
 */
package com.oblerel.andro.monitor.blockchain;

import java.util.List;

public interface TxsMetaDataService2 {

    interface TxsMetaDataServiceCallback {
        void onSuccess(List<TxsMetaDataResponse2> data);

        void onError();
    }

    void getTxsMetaData(String txHash, TxsMetaDataServiceCallback callback);

}
