/*
 * Click listener for the adblocker card: a click starts the purchase flow on the handler's
 * activity for the SkuDetails captured when the product query answered.
 */
package com.oblerel.andro.monitor;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

// To handle click event
class AdblockerClickListener implements View.OnClickListener {
    final SkuDetails skuDetails;
    final SkuDetailsResponseHandler handler;

    AdblockerClickListener(SkuDetailsResponseHandler handler, SkuDetails skuDetails) {
        this.handler = handler;
        this.skuDetails = skuDetails;
    }

    @Override
    public void onClick(View v) {
        handler.activity.launchPurchaseWorkflow(skuDetails);
    }
}
