/*
 * Tests PoolRetiringActivity, which lists the pools due to retire in epoch order, with a count of
 * them in its header. Each row shows the pool's name, or a shortened pool id when the pool has no
 * name. Clicking a recycled row of the nameless pool must not open another pool. A stored pool id
 * of one retiring pool shows one affected account and colours that pool's epoch red.
 */
package com.oblerel.andro.monitor;

import static com.oblerel.andro.monitor.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.oblerel.andro.monitor.utils.ColorSchemeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoolRetiringActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void listsRetiringPoolsByEpoch() {
        Activity a = Robolectric.setupActivity(PoolRetiringActivity.class);
        ListView list = a.findViewById(R.id.lvItems);

        assertTrue(StandIn.await(() -> list.getChildCount() == 3));
        // The count sits outside the list rows, so it is read from the decor view.
        assertEquals("3", text(a.getWindow().getDecorView(), R.id.text_view_pools_retiring));
        assertEquals("Ash Pool", text(list.getChildAt(0), R.id.text_view_pool_id));
        assertEquals("Epoch 607", text(list.getChildAt(0), R.id.text_view_epoch));
        assertEquals("Willow Stake", text(list.getChildAt(1), R.id.text_view_pool_id));
        assertEquals("Epoch 608", text(list.getChildAt(1), R.id.text_view_epoch));
        // a pool that published no metadata shows its shortened id
        assertEquals("pool15fery", text(list.getChildAt(2), R.id.text_view_pool_id));
    }

    @Test
    public void aRecycledRowOfAPoolWithoutNameOpensNoOtherPool() {
        Activity a = Robolectric.setupActivity(PoolRetiringActivity.class);
        ListView list = a.findViewById(R.id.lvItems);
        assertTrue(StandIn.await(() -> list.getChildCount() == 3));

        // The list hands the row that showed Ash Pool back for the pool without a name.
        View row = list.getAdapter().getView(2, list.getChildAt(0), list);
        // performItemClick takes the view, the position and the row id; position 2 and id 2 both
        // refer to the nameless pool.
        list.performItemClick(row, 2, 2);

        // Nothing of Ash Pool is left in the row, and the click started no activity.
        assertEquals("pool15fery", text(row, R.id.text_view_pool_id));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void marksThePoolOfTheStoredWalletWithoutSavedAccounts() {
        // ASH, retiring in 607, is the stored wallet's pool; no account is saved.
        Settings.setStakePoolId(RuntimeEnvironment.getApplication(), "pool1hwwy63eg3rcycnr74hq8xhd24wmxe2lynhm9mu7zuhv3xrewv0p");
        Activity a = Robolectric.setupActivity(PoolRetiringActivity.class);
        ListView list = a.findViewById(R.id.lvItems);

        assertTrue(StandIn.await(() -> list.getChildCount() == 3));
        // The single affected account is the stored wallet, since no saved accounts exist.
        assertEquals("Affected Accounts: 1", text(a.getWindow().getDecorView(), R.id.text_view_affected_accounts));
        TextView ashEpoch = list.getChildAt(0).findViewById(R.id.text_view_epoch);
        assertEquals("Epoch 607", ashEpoch.getText().toString());
        // The expected colour comes from ColorSchemeUtils.getRedColor for this activity, so the
        // check follows the colour scheme in use.
        assertEquals(ColorSchemeUtils.getRedColor(a), ashEpoch.getCurrentTextColor());
    }
}
