/*
 * Builds InAppProductsActivity and checks, through its view binding, that the adblocker,
 * unlimited-accounts and extended-NFT cards each show their product id. Each purchase-status mark
 * follows the tokens in Settings. With no token stored, clicking the adblocker card stores none
 * and leaves all three marks GONE. With all three tokens stored before the activity is built, all
 * three marks are VISIBLE.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InAppProductsActivityTest {

    /**
     * Flattens a view tree into one string. A TextView gives its text; a ViewGroup gives the texts
     * of its children, joined depth-first in child order; any other view gives an empty string.
     * contains() can then find a product id wherever it sits inside a card.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void listsTheProductsAndMarksNoneBoughtWhenAPurchaseFlowYieldsNothing() {
        InAppProductsActivity activity = Robolectric.buildActivity(InAppProductsActivity.class).setup().get();
        // Waits until the NFT card shows its id; the other two cards are then checked without
        // waiting.
        StandIn.await(() -> textOf(activity.binding.content.nft).contains(InAppProductsActivity.IN_APP_EXTENDED_NFT));
        assertTrue(textOf(activity.binding.content.adblocker).contains(InAppProductsActivity.IN_APP_PRODUCT_ID_ADBLOCKER));
        assertTrue(textOf(activity.binding.content.accountUnlimited).contains(InAppProductsActivity.IN_APP_ACCOUNTS_UNLIMITED));

        activity.binding.content.adblocker.performClick();
        // Runs the tasks posted to the main looper by the click, so whatever the purchase flow
        // hands back is handled before the assertions read Settings and the marks.
        ShadowLooper.idleMainLooper();

        // The flow returned no purchase, so no adblocker token has been stored.
        assertFalse(Settings.hasAdblockerPurchaseToken(activity));
        assertEquals(View.GONE, activity.binding.content.adblockerPurchaseStatus.getVisibility());
        assertEquals(View.GONE, activity.binding.content.accountUnlimitedPurchaseStatus.getVisibility());
        assertEquals(View.GONE, activity.binding.content.nftPurchaseStatus.getVisibility());
    }

    @Test
    public void marksTheStoredPurchases() {
        // test-only: the billing stand-in never yields a purchase, so the tokens are stored here
        Settings.setAdblockerPurchaseToken(RuntimeEnvironment.getApplication(), "token-1");
        Settings.setUnlimitedAccountPurchaseToken(RuntimeEnvironment.getApplication(), "token-2");
        Settings.setExtendedNFTPurchaseToken(RuntimeEnvironment.getApplication(), "token-3");
        // Built only after the three tokens are written, so the marks are set from them during
        // setup.
        InAppProductsActivity activity = Robolectric.buildActivity(InAppProductsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.content.adblockerPurchaseStatus.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.content.accountUnlimitedPurchaseStatus.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.content.nftPurchaseStatus.getVisibility());
    }
}
