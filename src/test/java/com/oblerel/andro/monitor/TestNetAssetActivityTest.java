/*
 * Drives TestNetAssetActivity through a simulated QR scan and checks the token grid it builds for
 * a test-net address from the local server. It covers names and quantities, the multi-asset dialog
 * and its pin action, mint metadata for an image given in parts, and the toast for an unknown
 * address. The last test puts a local HTTP proxy between the activity and the server to hold back
 * asset lookups. It rescans while they wait, then checks that the earlier scan's answers add
 * nothing to the grid.
 */
package com.oblerel.andro.monitor;

import static com.oblerel.andro.monitor.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.oblerel.andro.monitor.blockchain.OkHttpSingleton;
import com.oblerel.andro.monitor.blockchain.impl.BackendServiceImpl;
import com.oblerel.andro.monitor.testnet.TestNetAssetActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TestNetAssetActivityTest {

    private static final String ADDRESS = "addr_test1qzq0a349a52v0qgydkuar2rrzkf8cwf9ltqpwp0kqwx6hgys6asyf5qcxp5l4vpum2tl5fwdyjmfjjn84gv0a999gvqqyfmhv9";
    /** Holds Test Fern 02, whose on-chain image is a link given in two parts. */
    private static final String FERN_ADDRESS = "addr_test1qv70uxmlendw4vgekrgqysm2r9cj0jzat23uqsh450zndktq4c973v0q9s9fezepnnw9fc5lfjfzmgpw9pzghxcurp0lsqay9y7";

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** Scans address on the screen: QR button, the dialog's scan button, the scanner's answer. */
    private static Activity scan(Activity a, String address) {
        // The camera permission is granted up front, before the scan path starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.button_qr_scan).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.button_scan).performClick();
        // The scanner never runs. The intent it was started with is answered with RESULT_OK and
        // the address under the data extra.
        Intent scanner = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("data", address));
        return a;
    }

    private static Activity scan(String address) {
        return scan(Robolectric.setupActivity(TestNetAssetActivity.class), address);
    }

    @Test
    public void scannedAddressListsItsTokens() {
        Activity a = scan(ADDRESS);
        GridView grid = a.findViewById(R.id.simpleGridView);

        // The address holds two tokens, shown in the order Test Bloom 01, then tHONEY.
        assertTrue(StandIn.await(() -> grid.getChildCount() == 2));
        assertEquals(ADDRESS, text(a.getWindow().getDecorView(), R.id.text_view_address));
        assertEquals("Test Bloom 01", text(grid.getChildAt(0), R.id.tvName));
        assertEquals("tHONEY", text(grid.getChildAt(1), R.id.tvName));
        // the grid shows each asset's quantity (its supply), as assets/{unit} answers it
        assertEquals("1000000000", text(grid.getChildAt(1), R.id.tvAmount));
    }

    @Test
    public void tapOpensMultiAssetDialogAndPinStoresTheTeaserPath() {
        Activity a = scan(ADDRESS);
        GridView grid = a.findViewById(R.id.simpleGridView);
        assertTrue(StandIn.await(() -> grid.getChildCount() == 2));

        // Tapping the first cell, Test Bloom 01, opens the dialog, which is read without waiting.
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Dialog dialog = (Dialog) ShadowDialog.getLatestDialog();
        assertEquals("Test Bloom 01", text(dialog.getWindow().getDecorView(), R.id.multi_asset_dialog_asset_name));
        dialog.findViewById(R.id.image_view_pin).performClick();
        assertEquals("NFT pinned", ShadowToast.getTextOfLatestToast());
        // Pinning stores the asset's ipfs image link in Settings as the teaser path.
        assertEquals("ipfs://QmbnDrN9Fv9TUc8wXnpKj3SSU8Na2ae6WC4hk4h5XxEtha", Settings.getTeaserPath(a));
    }

    @Test
    public void dialogOfAnImageGivenInPartsShowsTheMintMetadata() {
        Activity a = scan(FERN_ADDRESS);
        GridView grid = a.findViewById(R.id.simpleGridView);
        // This address holds a single token.
        assertTrue(StandIn.await(() -> grid.getChildCount() == 1));

        grid.performItemClick(grid.getChildAt(0), 0, 0);

        View dialog = ((Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        // The layout shows the block from the start, so the wait is for the mint metadata's text.
        assertTrue(StandIn.await(() -> text(dialog, R.id.multi_asset_dialog_meta).contains("Artist: Test Gardener")));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.multi_asset_dialog_meta).getVisibility());
    }

    @Test
    public void anUnknownAddressTellsSoAndLeavesRefreshOn() {
        // The server does not know this address, so the lookup fails.
        Activity a = scan("addr_test1unknown");

        assertTrue(StandIn.await(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast())));
        // The swipe layout is still enabled after the failure, so a pull to refresh can be tried.
        assertTrue(a.findViewById(R.id.swipeLayout).isEnabled());
    }

    @Test
    public void lateAnswersOfAnEarlierScanAddNoTokens() throws Exception {
        // The cache is emptied so that this test's lookups reach the proxy, instead of being
        // answered from entries that earlier tests left behind.
        Cache.getInstance().getLru().evictAll();
        // Between the screen and the test net: the first two asset lookups wait for release.
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger assetLookups = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port. The cached thread pool gives each
        // request its own thread, so held lookups do not block the others.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            // Only the first two requests under /assets/ wait, and those are the first scan's two
            // lookups. Later requests and other paths go through at once.
            if (uri.startsWith("/assets/") && assetLookups.getAndIncrement() < 2) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // Forwards the same path and query to the test-net base URL that StandIn set, and
            // copies back the status and body. Statuses of 400 and above are read from the error
            // stream.
            HttpURLConnection testNet = (HttpURLConnection) new URL(System.getProperty("blockfrost.testnet") + uri).openConnection();
            testNet.setRequestProperty("project_id", "id");
            int status = testNet.getResponseCode();
            try (InputStream in = status < 400 ? testNet.getInputStream() : testNet.getErrorStream();
                 OutputStream out = exchange.getResponseBody()) {
                byte[] body = in.readAllBytes();
                exchange.sendResponseHeaders(status, body.length);
                out.write(body);
            }
        });
        proxy.start();
        try {
            ActivityController<TestNetAssetActivity> controller = Robolectric.buildActivity(TestNetAssetActivity.class);
            // Reflection replaces the backendService field before setup, so the activity's calls
            // go to the proxy's port.
            Field backend = TestNetAssetActivity.class.getDeclaredField("backendService");
            backend.setAccessible(true);
            backend.set(controller.get(), new BackendServiceImpl("http://127.0.0.1:" + proxy.getAddress().getPort(), "id"));
            Activity a = scan(controller.setup().get(), ADDRESS);
            GridView grid = a.findViewById(R.id.simpleGridView);
            // Waits until both lookups of the first scan are held at the proxy.
            assertTrue(StandIn.await(() -> assetLookups.get() == 2));

            // Second scan of the same address. Its lookups are not held, so it fills the grid to
            // two.
            scan(a, ADDRESS);
            assertTrue(StandIn.await(() -> grid.getAdapter().getCount() == 2));
            // Releasing the latch now lets the first scan's two held answers arrive late.
            release.countDown();
            // Waits until the OkHttp dispatcher has no running calls, meaning the late answers
            // have completed. The main looper is then idled so their callbacks run.
            assertTrue(StandIn.await(() -> OkHttpSingleton.getInstance().getClient().dispatcher().runningCallsCount() == 0));
            ShadowLooper.idleMainLooper();

            // Still two. Had the late answers been added, the grid would hold four.
            assertEquals(2, grid.getAdapter().getCount());
        } finally {
            // Counting down a second time changes nothing after release, and it frees any proxy
            // thread still waiting if an assertion failed first.
            release.countDown();
            proxy.stop(0);
        }
    }
}
