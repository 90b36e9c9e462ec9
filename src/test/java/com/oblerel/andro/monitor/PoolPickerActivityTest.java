/*
 * Tests PoolPickerActivity, which shows one randomly picked pool. Because the pick is random, one
 * test accepts any of the five known tickers and checks its margin, and another picks again until
 * a chosen pool appears. The last test swaps the activity's backend for one pointed at a port
 * where nothing listens. It then checks that loading ends with an error toast and that copying
 * finds nothing to copy.
 */
package com.oblerel.andro.monitor;

import static com.oblerel.andro.monitor.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.oblerel.andro.monitor.blockchain.impl.BackendServiceImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PoolPickerActivityTest {

    /** Ticker to margin_cost in percent, from the data file. */
    private static final Map<String, String> MARGINS =
            Map.of("OAK", "1.50", "BIRCH", "2.00", "ELM", "0.75", "ASH", "5.00", "WLW", "1.00");

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void showsARandomPoolWithItsMarginInPercent() {
        Activity a = Robolectric.setupActivity(PoolPickerActivity.class);

        // The fixed fee ending in "ADA" marks that a pool has been shown.
        assertTrue(StandIn.await(() -> text(a, R.id.text_view_fixed_fee).endsWith("ADA")));
        String ticker = text(a, R.id.text_view_pool_ticker);
        // The ticker is passed as the failure message, so an unexpected pick is named in the
        // report.
        assertTrue(ticker, MARGINS.containsKey(ticker));
        assertEquals(MARGINS.get(ticker) + " %", text(a, R.id.text_view_margin));
    }

    @Test
    public void hidesTheHomepageLinkOfAPoolWithoutHomepage() {
        Activity a = Robolectric.setupActivity(PoolPickerActivity.class);
        View poolLayout = a.findViewById(R.id.pool_layout);
        assertTrue(StandIn.await(() -> poolLayout.getVisibility() == View.VISIBLE));

        // The pick is random: pick again until ELM, whose homepage is empty, shows.
        for (int i = 0; i < 100 && !"ELM".equals(text(a, R.id.text_view_pool_ticker)); i++) {
            a.findViewById(R.id.fab).performClick();
            assertTrue(StandIn.await(() -> poolLayout.getVisibility() == View.VISIBLE));
        }
        assertEquals("ELM", text(a, R.id.text_view_pool_ticker));
        assertEquals(View.GONE, a.findViewById(R.id.image_view_homepage_link).getVisibility());
    }

    @Test
    public void aPickWithNoAnswerEndsTheLoadingAndLeavesNothingToCopy() throws Exception {
        String closed;
        // Port 0 lets the system choose a free port, and try-with-resources closes the socket
        // again, so the URL points to a port where no connection is accepted.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = "http://127.0.0.1:" + socket.getLocalPort();
        }
        ActivityController<PoolPickerActivity> controller = Robolectric.buildActivity(PoolPickerActivity.class);
        // The field is replaced after buildActivity has constructed the activity but before
        // setup() runs its lifecycle, so the first request already uses the unreachable backend.
        Field backend = PoolPickerActivity.class.getDeclaredField("backendService");
        backend.setAccessible(true);
        backend.set(controller.get(), new BackendServiceImpl(closed, "id"));
        Activity a = controller.setup().get();

        assertTrue(StandIn.await(() -> a.findViewById(R.id.loader).getVisibility() == View.GONE));
        // The failed request gives this toast, and the loader wait above shows that loading was
        // ended anyway.
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.image_view_copy_to_clipboard).performClick();
        // With no pool shown, a copy attempt gives the failure toast.
        assertEquals("Failed to copy to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
