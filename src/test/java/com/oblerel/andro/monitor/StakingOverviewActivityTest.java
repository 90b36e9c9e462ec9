/*
 * Stores a wallet address, stake address, pool id and epoch 604 in Settings, then opens
 * StakingOverviewActivity. It checks the pool ticker, the block count, the rewards with their USD
 * value, and the margin and saturation warnings for that epoch.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StakingOverviewActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The text of a TextView, or of the label inside a FancyButton. */
    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // A FancyButton is treated as a ViewGroup whose first child is the label TextView. Any
        // other view that is not a TextView fails the cast.
        return ((TextView) (v instanceof TextView ? v : ((ViewGroup) v).getChildAt(0))).getText().toString();
    }

    @Test
    public void showsRewardsPoolAndBlocksOfTheStoredEpoch() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.setWalletAddress(context, "addr1qyw07qcf47az5fm7a2fe3euar8jw2neylvqjl9d3n9rs35axkknz00d3e5ukl5whnwqxftm2vr6eqdldpwnj75w4h2hsjur36w");
        Settings.setStakeAddress(context, "stake1uxnttf38hkcu6wt068tehqry4a4xpavsxlkshfe0282m4tcdzvm39");
        Settings.setStakePoolId(context, "pool1tdcrs54a84nphtvsqnf36dax8shykwsdehz9fvxzukzdjkghw7t");
        Settings.setEpoch(context, 604);

        Activity a = Robolectric.setupActivity(StakingOverviewActivity.class);

        // The four views are filled by separate loads, so the wait covers each of them before
        // exact values are checked.
        assertTrue(StandIn.await(() -> text(a, R.id.button_pool).equals("BIRCH")
                && text(a, R.id.text_view_blocks_per_epoch).equals("3")
                && text(a, R.id.button_rewards).startsWith("10.689")
                && text(a, R.id.text_view_pool_saturation_warning).contains("67")));
        // rewards_sum 10688885 lovelace at usd 0.706356
        assertEquals("10.689 ADA (7.55 USD)", text(a, R.id.button_rewards));
        // 10688885 lovelace is 10.688885 ADA, shown as 10.689. Multiplied by 0.706356 that gives
        // about 7.5502, shown as 7.55 USD.
        assertEquals("Margin 2.0%", text(a, R.id.text_view_pool_margin_warning));
        assertEquals("Saturation 67%", text(a, R.id.text_view_pool_saturation_warning));
        assertEquals("Epoch 604", text(a, R.id.text_view_blocks_per_epoch_hint));
    }
}
