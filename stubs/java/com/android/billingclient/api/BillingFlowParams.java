/*
 * Stand-in for Google Play Billing 4.x's BillingFlowParams (com.android.billingclient.api), which no registry
 * serves, written from the app's callers (InAppProductsActivity, SkuDetailsResponseHandler, the
 * *ClickListener classes). The stand-in BillingClient only needs it as a token.
 */
package com.android.billingclient.api;

public class BillingFlowParams {

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
