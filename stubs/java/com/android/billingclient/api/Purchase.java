/*
 * Stand-in for Google Play Billing 4.x's Purchase (com.android.billingclient.api), which no registry
 * serves, written from the app's callers (InAppProductsActivity, SkuDetailsResponseHandler, the
 * *ClickListener classes). The stand-in BillingClient never delivers one; the constructor from the fields is
 * the stand-in's own.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String orderId;
    private final int purchaseState;
    private final String purchaseToken;
    private final ArrayList<String> skus;

    public Purchase(String orderId, int purchaseState, String purchaseToken, ArrayList<String> skus) {
        this.orderId = orderId;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.skus = skus;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public ArrayList<String> getSkus() {
        return skus;
    }
}
