/*
 * Stand-in for Google Play Billing 4.x's BillingClientStateListener (com.android.billingclient.api), which no registry
 * serves, written from the app's callers (InAppProductsActivity, SkuDetailsResponseHandler, the
 * *ClickListener classes).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
