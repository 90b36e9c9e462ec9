/*
 * Opens RewardsActivity for one stake address served by the local server. It checks the rewards
 * list, the highest and lowest reward epochs shown above it, and the epoch-duration dialog that a
 * row opens. The default time zone is fixed to UTC once per class, so the dialog's start and end
 * dates do not shift with the machine's zone.
 */
package com.oblerel.andro.monitor;

import static com.oblerel.andro.monitor.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {

    private static final String A1 = "stake1uxnttf38hkcu6wt068tehqry4a4xpavsxlkshfe0282m4tcdzvm39";

    @BeforeClass
    public static void server() {
        StandIn.start();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The stake address goes in through the STAKE_ADDRESS_EXTRA intent extra, not through
     * Settings. setup() takes the activity through create, start and resume.
     */
    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardsActivity.class)
                .putExtra(BaseActivity.ActivityExtra.STAKE_ADDRESS_EXTRA, A1);
        return Robolectric.buildActivity(RewardsActivity.class, intent).setup().get();
    }

    @Test
    public void listsRewardsNewestFirstWithMinAndMax() {
        Activity a = open();
        ListView list = a.findViewById(R.id.lvItems);

        // Waits only for the first rows to be laid out. getCount then gives all six adapter
        // entries, even if fewer are on screen.
        assertTrue(StandIn.await(() -> list.getChildCount() > 0));
        assertEquals(6, list.getCount());
        // Newest first puts epoch 604 on top, although epoch 602 paid the most (2.4568) and epoch
        // 603 the least (0.9877). Amounts show four decimals and the ₳ sign.
        View first = list.getChildAt(0);
        assertEquals("Epoch 604", text(first, R.id.tvEpoch));
        assertEquals("2.0346 ₳", text(first, R.id.tvAmount));
        assertEquals("Epoch 602", text(a.getWindow().getDecorView(), R.id.max_epoch));
        assertEquals("2.4568 ₳", text(a.getWindow().getDecorView(), R.id.max_epoch_value));
        assertEquals("Epoch 603", text(a.getWindow().getDecorView(), R.id.min_epoch));
        assertEquals("0.9877 ₳", text(a.getWindow().getDecorView(), R.id.min_epoch_amount));
    }

    @Test
    public void rowOpensEpochDurationDialogWithThatEpochsDates() {
        Activity a = open();
        ListView list = a.findViewById(R.id.lvItems);
        assertTrue(StandIn.await(() -> list.getChildCount() > 0));

        // Clicks the first row, epoch 604. The dialog may appear only after asynchronous work, so
        // its arrival is awaited too.
        list.performItemClick(list.getChildAt(0), 0, 0);

        assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() != null));
        View dialog = ((Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        assertEquals("Epoch 604", text(dialog, R.id.text_epoch_number));
        assertEquals("10 Dec 2026", text(dialog, R.id.text_epoch_start));
        assertEquals("15 Dec 2026", text(dialog, R.id.text_epoch_end));
    }
}
