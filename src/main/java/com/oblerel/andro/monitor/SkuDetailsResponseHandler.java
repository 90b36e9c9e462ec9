/*
 * Receives the answer to the product query started in InAppProductsActivity. For each returned
 * product it logs the details and, on the UI thread, writes title, description and price, one per
 * line, into the card whose ID matches, with a click listener that carries those details into
 * launchPurchaseWorkflow. Products with other IDs are only logged; a null list is logged and
 * leaves the cards untouched, whatever code billingResult holds.
 */
package com.oblerel.andro.monitor;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsResponseHandler implements SkuDetailsResponseListener {

    /**
     * The activity whose binding is filled here and whose launchPurchaseWorkflow the click
     * listeners reach through this field.
     */
    final InAppProductsActivity activity;

    SkuDetailsResponseHandler(InAppProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult,
                                     List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null) {
            for (SkuDetails details : skuDetailsList) {
                Log.d(InAppProductsActivity.TAG, "My In-App-Products: " + details.getSku() + ", " + details.getDescription() + ", "+ details.getPrice());
                // The Thread serves only as a Runnable: runOnUiThread runs its run method on the
                // UI thread, where view changes must happen, and no new thread is started.
                activity.runOnUiThread(new Thread(() -> {
                    if (details.getSku().equals(InAppProductsActivity.IN_APP_PRODUCT_ID_ADBLOCKER)) {
                        activity.binding.content.adblocker.setText(details.getTitle() + "\n" + details.getDescription() + "\n"+ details.getPrice());
                        activity.binding.content.adblocker.setOnClickListener(new AdblockerClickListener(SkuDetailsResponseHandler.this, details));
                    }
                    else if (details.getSku().equals(InAppProductsActivity.IN_APP_ACCOUNTS_UNLIMITED)) {
                        activity.binding.content.accountUnlimited.setText(details.getTitle() + "\n" + details.getDescription() + "\n"+ details.getPrice());
                        activity.binding.content.accountUnlimited.setOnClickListener(new AccountUnlimitedClickListener(SkuDetailsResponseHandler.this, details));
                    }
                    else if (details.getSku().equals(InAppProductsActivity.IN_APP_EXTENDED_NFT)) {
                        activity.binding.content.nft.setText(details.getTitle() + "\n" + details.getDescription() + "\n"+ details.getPrice());
                        activity.binding.content.nft.setOnClickListener(new NftClickListener(SkuDetailsResponseHandler.this, details));
                    }
                }));
            }
        } else {
            Log.d(InAppProductsActivity.TAG, "No SKUs found from query");
        }
    }
}
