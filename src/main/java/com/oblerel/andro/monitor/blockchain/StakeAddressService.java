/*
 * Looks up stake address data; the callback delivers the response with an address and a stake
 * address string, or an error.
 */
package com.oblerel.andro.monitor.blockchain;

public interface StakeAddressService {

    void getStakeAddress(String address, String stakeAddress, StakeAddressServiceCallback callback);

    interface StakeAddressServiceCallback {

        void onSuccess(StakeAddressResponse stakeAddressResponse, String address, String stakeAddress);

        void onError();
    }
}
