/*
 * Opens StakingPoolActivity with a wallet address and a pool address as intent extras. It checks
 * the pool's headlines and detail figures once they load from the local server, and that the link
 * icon starts a view intent for the pool's homepage.
 */
package com.oblerel.andro.monitor;

import static com.oblerel.andro.monitor.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StakingPoolActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** As BaseActivity.openStakePoolDetails opens it, for BIRCH. */
    private static Activity open() {
        // The extras use the literal keys wallet_address and pool_address, so renaming those keys
        // in the activity breaks this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StakingPoolActivity.class)
                .putExtra("wallet_address", "addr1qyw07qcf47az5fm7a2fe3euar8jw2neylvqjl9d3n9rs35axkknz00d3e5ukl5whnwqxftm2vr6eqdldpwnj75w4h2hsjur36w")
                .putExtra("pool_address", "pool1tdcrs54a84nphtvsqnf36dax8shykwsdehz9fvxzukzdjkghw7t");
        return Robolectric.buildActivity(StakingPoolActivity.class, intent).setup().get();
    }

    @Test
    public void showsPoolMetadataAndDetails() {
        Activity a = open();

        // blocks_text serves as the sign that the details have loaded. The other fields are then
        // read without further waiting.
        assertTrue(StandIn.await(() -> text(a, R.id.blocks_text).equals("2968")));
        assertEquals("Birch Staking", text(a, R.id.headline1));
        assertEquals("BIRCH", text(a, R.id.headline2));
        assertEquals("250000", text(a, R.id.pledge_text));
        assertEquals("340 ADA", text(a, R.id.costs_text));
        assertEquals("1207", text(a, R.id.delegators_text));
        // Percentages show two decimals, costs carry ADA, and pledge and live stake show as whole
        // numbers.
        assertEquals("67.34%", text(a, R.id.live_saturation_text));
        assertEquals("2.00%", text(a, R.id.margin_cost_text));
        assertEquals("0.24%", text(a, R.id.live_size_text));
        assertEquals("51851800", text(a, R.id.live_stake_text));
    }

    @Test
    public void linkOpensTheHomepage() {
        Activity a = open();
        // The ticker is awaited before the click, so the metadata holding the homepage has
        // arrived.
        assertTrue(StandIn.await(() -> text(a, R.id.headline2).equals("BIRCH")));

        a.findViewById(R.id.image_view_link).performClick();

        // getNextStartedActivity returns the intent that the click started, without opening any
        // browser.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://birch.pool.example", view.getDataString());
    }
}
