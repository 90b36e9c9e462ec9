/*
 * Declares a callback-based lookup of an address's delegations; results arrive as a list, and
 * onError carries no detail.
 */
package com.oblerel.andro.monitor.blockchain;

import java.util.ArrayList;

public interface AccountDelegationsService {
    public interface AccountDelegationsCallback {
        void onSuccess(ArrayList<AccountDelegationsResponse> accountDelegationsResponse);

        void onError();
    }

    void getAccountDelegations(String address, AccountDelegationsCallback callback);
}
