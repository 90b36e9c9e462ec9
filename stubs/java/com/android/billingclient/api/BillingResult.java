/*
 * Stand-in for Google Play Billing 4.x's BillingResult (com.android.billingclient.api), which no registry
 * serves, written from the app's callers (InAppProductsActivity, SkuDetailsResponseHandler, the
 * *ClickListener classes): the response code of a call.
 */
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
