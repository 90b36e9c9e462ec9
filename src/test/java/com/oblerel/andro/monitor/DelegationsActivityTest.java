/*
 * Stores a pool id in Settings, opens DelegationsActivity for one stake address and checks the two
 * delegation rows it lists. Each row shows its start epoch and its amount in whole ada with the ₳
 * sign. Only the row whose pool is the stored one shows the active marker. The rows come newest
 * first: epoch 601, then epoch 597.
 */
package com.oblerel.andro.monitor;

import static com.oblerel.andro.monitor.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelegationsActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void listsDelegationsAndMarksTheStoredPool() {
        // The id is stored before the activity is built, so it is already in place when the rows
        // are shown; the first row below is expected to carry the active marker.
        Settings.setStakePoolId(RuntimeEnvironment.getApplication(), "pool1tdcrs54a84nphtvsqnf36dax8shykwsdehz9fvxzukzdjkghw7t");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DelegationsActivity.class)
                .putExtra(BaseActivity.ActivityExtra.STAKE_ADDRESS_EXTRA, "stake1uxnttf38hkcu6wt068tehqry4a4xpavsxlkshfe0282m4tcdzvm39");
        Activity a = Robolectric.buildActivity(DelegationsActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.lvItems);

        // The rows only appear once the data has loaded, so the test waits for exactly two
        // children; because StandIn.await is asserted true, a list that never fills fails here and
        // not in a later lookup.
        assertTrue(StandIn.await(() -> list.getChildCount() == 2));
        View birch = list.getChildAt(0);
        assertEquals("Epoch 601", text(birch, R.id.text_view_delegation_start_epoch));
        assertEquals("1284 \u20B3", text(birch, R.id.text_view_delegation_amount));
        assertEquals(View.VISIBLE, birch.findViewById(R.id.text_view_active_delegation).getVisibility());
        View elm = list.getChildAt(1);
        assertEquals("Epoch 597", text(elm, R.id.text_view_delegation_start_epoch));
        assertEquals("1279 \u20B3", text(elm, R.id.text_view_delegation_amount));
        // GONE rather than INVISIBLE, so an inactive row keeps no empty space for the marker.
        assertEquals(View.GONE, elm.findViewById(R.id.text_view_active_delegation).getVisibility());
    }
}
