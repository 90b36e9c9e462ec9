/*
 * Declares a callback-based address lookup; success returns the parsed response with the queried
 * address, and errors carry the exception.
 */
package com.oblerel.andro.monitor.blockchain;

public interface AddressService {

    public interface AddressCallback {
        void onSuccess(AddressResponse addressResponse, String address);
        void onError(Exception e);
    }

    void getAddress(String address, AddressCallback callback);
}
