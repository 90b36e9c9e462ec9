/*
 * Stand-in for Google Play Billing 4.x's SkuDetails (com.android.billingclient.api), which no registry
 * serves, written from the app's callers (InAppProductsActivity, SkuDetailsResponseHandler, the
 * *ClickListener classes): a product as the stand-in BillingClient lists it, with a title and
 * description made from its id and a placeholder price.
 */
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return sku;
    }

    public String getDescription() {
        return "In-app product " + sku;
    }

    public String getPrice() {
        return "price n/a";
    }
}
