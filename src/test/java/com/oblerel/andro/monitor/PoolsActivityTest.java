/*
 * Checks PoolsActivity against the local server that StandIn.start() launches. With a stake
 * address stored in Settings, the screen's RecyclerView should fill with one pool card, and its
 * ticker and name should reappear in the dialog that a click on the card opens. A second test
 * passes a null answer straight to the metadata callback and expects a toast and a hidden loader.
 */
package com.oblerel.andro.monitor;

import static com.oblerel.andro.monitor.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoolsActivityTest {

    @BeforeClass
    public static void server() {
        // StandIn.start() returns at once if a server already runs in this JVM, so every test
        // class can call it. It sets the URL system properties the app reads, so it has to run
        // before any activity is built.
        StandIn.start();
    }

    @Test
    public void showsThePoolCardAndItsDialog() {
        // Stored before setupActivity, so the screen can read it while it is created.
        Settings.setStakeAddress(RuntimeEnvironment.getApplication(), "stake1uxnttf38hkcu6wt068tehqry4a4xpavsxlkshfe0282m4tcdzvm39");
        Activity a = Robolectric.setupActivity(PoolsActivity.class);
        RecyclerView grid = a.findViewById(R.id.recycleView);

        // The pool list arrives asynchronously. await idles the main looper until exactly one card
        // is bound, or until fifteen seconds pass.
        assertTrue(StandIn.await(() -> grid.getChildCount() == 1));
        View card = grid.getChildAt(0);
        assertEquals("OAK", text(card, R.id.name1));
        assertEquals("Oak Stake", text(card, R.id.name2));

        card.performClick();

        // The dialog is read right after the click without waiting, so it must be shown
        // synchronously. Its decor view is searched for the same ticker and name.
        View dialog = ((Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        assertEquals("OAK", text(dialog, R.id.tv0));
        assertEquals("Oak Stake", text(dialog, R.id.tv2));
    }

    @Test
    public void noMetadataTellsSoAndHidesTheLoader() {
        PoolsActivity a = Robolectric.setupActivity(PoolsActivity.class);

        // Calls the success callback directly with null, skipping the network, to reach the branch
        // where no metadata came back.
        a.onPoolMetaDataResponseSuccessCallback(null, "addr1", "pool1");

        assertEquals("No Pools has been found!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.loader).getVisibility());
    }
}
