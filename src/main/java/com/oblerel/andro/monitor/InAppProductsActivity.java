/*
 * Sells three in-app products through Google Play Billing and shows which ones the stored settings
 * already mark as bought. onCreate builds the layout, where each product card turns green when
 * Settings holds its token, then creates a BillingClient and connects; only a successful setup
 * queries the three SKUs, whose details SkuDetailsResponseHandler writes into the cards along with
 * click listeners that call launchPurchaseWorkflow. Purchase outcomes come back to
 * purchasesUpdatedListener, which hands each purchase to handlePurchase; purchased items are
 * consumed and, once consumption succeeds, the purchase token is saved in Settings under its
 * product. onDestroy ends the billing connection.
 */
package com.oblerel.andro.monitor;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.oblerel.andro.monitor.databinding.ActivityInappProductsBinding;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.List;

public class InAppProductsActivity extends BaseActivity{

    /**
     * Product IDs sent in the SKU query and compared against the returned details and purchase
     * SKUs.
     */
    public static final String IN_APP_PRODUCT_ID_ADBLOCKER = "adblocker";
    public static final String IN_APP_ACCOUNTS_UNLIMITED = "account.unlimited";
    public static final String IN_APP_EXTENDED_NFT = "nft";
    /**
     * Package-private so SkuDetailsResponseHandler can write product text and listeners into the
     * cards.
     */
    ActivityInappProductsBinding binding;
    static final String TAG = InAppProductsActivity.class.getSimpleName();
    private BillingClient billingClient;
    private Context mContext;
    /**
     * Receives the result of every billing flow started through launchPurchaseWorkflow; only an OK
     * code with a non-null list leads to handlePurchase, while cancels and other codes are only
     * logged.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                    Log.d(TAG, "Items purchased: " + purchase.getOrderId());
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.d(TAG, "Billing process cancelled by user");
            } else {
                Log.d(TAG, "Billing process failed, response code: " + billingResult.getResponseCode());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before updateTheme, which reads mContext to resolve colors.
        mContext =  this;

        updateTheme();

        // Setup Billing the built-in ways
        billingClient = BillingClient.newBuilder(mContext)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // The connection is asynchronous; products are queried only once setup reports OK, while
        // other setup codes and a later disconnect are only logged, without a retry, so the cards
        // then keep their layout text.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "Billing client successfully set up");
                    queryInAppProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "Billing service disconnected");
            }
        });
    }

    private void updateTheme() {
        setTheme();
        binding = ActivityInappProductsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(event -> onBackPressed());

        // White is the fallback when the theme does not define teaserCardColor or
        // greenIndicatorColor.
        int defaultWhiteColor = ContextCompat.getColor(mContext, android.R.color.white);
        int teaserCardColor = MaterialColors.getColor(mContext, R.attr.teaserCardColor, defaultWhiteColor);
        int greenIndicatorColor = MaterialColors.getColor(mContext, R.attr.greenIndicatorColor, defaultWhiteColor);
        // The status view and green background show only for products with a stored token; this is
        // checked once, when the screen is built.
        binding.content.adblockerPurchaseStatus.setVisibility(Settings.hasAdblockerPurchaseToken(mContext) ? View.VISIBLE:View.GONE);
        binding.content.adblocker.setBackgroundColor(Settings.hasAdblockerPurchaseToken(mContext) ? greenIndicatorColor : teaserCardColor);

        binding.content.accountUnlimitedPurchaseStatus.setVisibility(Settings.hasUnlimitedAccountPurchaseToken(mContext) ? View.VISIBLE:View.GONE);
        binding. content.accountUnlimited.setBackgroundColor(Settings.hasUnlimitedAccountPurchaseToken(mContext) ? greenIndicatorColor : teaserCardColor);

        binding.content.nftPurchaseStatus.setVisibility(Settings.hasExtendedNFTPurchaseToken(mContext) ? View.VISIBLE:View.GONE);
        binding.content.nft.setBackgroundColor(Settings.hasExtendedNFTPurchaseToken(mContext) ? greenIndicatorColor : teaserCardColor);
    }

    private void queryInAppProducts() {
        List<String> skuList = new ArrayList<String>();
        skuList.add(IN_APP_PRODUCT_ID_ADBLOCKER);
        skuList.add(IN_APP_ACCOUNTS_UNLIMITED);
        skuList.add(IN_APP_EXTENDED_NFT);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        // The handler keeps this activity so it can fill the cards on the UI thread once details
        // arrive.
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseHandler(this));
    }

    private void handlePurchase(final Purchase purchase) {
        // Pending purchases and any state other than PURCHASED return here without consuming or
        // storing anything.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            Log.d(TAG, "Purchase not completed, state: " + purchase.getPurchaseState());
            return;
        }

        // Consuming the purchase lets the same product be bought again; the token is stored only
        // after the consume succeeds.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())

                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                Log.d(TAG, "Purchase in onConsumeResponse: " + purchase.getSkus().toString());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "Successful consume operation of in-app product");
                    // One purchase can cover several SKUs; each known ID stores the token under
                    // its own setting, and unknown IDs are skipped.
                    for (String purchaseID : purchase.getSkus()) {
                        if (purchaseID.equals(IN_APP_PRODUCT_ID_ADBLOCKER)) {
                            Settings.setAdblockerPurchaseToken(mContext, purchaseToken);
                        }
                        else if (purchaseID.equals(IN_APP_ACCOUNTS_UNLIMITED)) {
                            Settings.setUnlimitedAccountPurchaseToken(mContext, purchaseToken);
                        }
                        else if (purchaseID.equals(IN_APP_EXTENDED_NFT)) {
                            Settings.setExtendedNFTPurchaseToken(mContext, purchaseToken);
                        }
                    }

                    // The toast is posted to the UI thread whichever thread calls back; a failed
                    // consume shows nothing and stores no token.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, getString(R.string.success_purchase_message), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Called by the three card click listeners; null details show an error toast instead of a
     * flow. The returned code is only logged, and the purchase outcome arrives later in
     * purchasesUpdatedListener.
     */
    public void launchPurchaseWorkflow(SkuDetails skuDetails) {
        Log.d(TAG, "Launch the purchase flow");

        if (skuDetails == null) {
            Toast.makeText(mContext, getString(R.string.error_launching_purchase_flow), Toast.LENGTH_LONG).show();
            return;
        }

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        BillingResult responseCode = billingClient.launchBillingFlow(this, flowParams);
        Log.d(TAG, "Launched Purchase Flow responseCode: " + responseCode.getResponseCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Destroying the manager.");
        // The connection is ended only when the client reports it is ready.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }
}
