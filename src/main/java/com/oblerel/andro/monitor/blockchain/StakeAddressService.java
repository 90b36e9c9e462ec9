package com.oblerel.andro.monitor.blockchain;

/**
 * The method returns void; the result comes only through the callback.
 */
public interface StakeAddressService {

    void getStakeAddress(String stakeAddress, String poolId, StakeAddressServiceCallback callback);

    interface StakeAddressServiceCallback {

        void onSuccess(StakeAddressResponse stakeAddressContent, String stakeAddress, String poolId);

        void onError();
    }
}
