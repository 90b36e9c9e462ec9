package com.oblerel.andro.monitor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Test helper: starts the stand-in server from stubs/ on the loopback port that the pom's
 * standin.port names (where the pom also points the app's URL settings, so that test classes that
 * load app classes without the server see the same URLs), or on a free port when none is named.
 * Call start() in @BeforeClass.
 */
public final class StandIn {

    private static final long FRAME_MILLIS = 16;

    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized void start() {
        // One server per JVM: Robolectric loads this class again in each sandbox, and the app reads
        // the URL settings once per class loader, so they must not change between test classes.
        if (System.getProperty("standin.started") != null) {
            return;
        }
        server = StandInServer.start(System.getProperty("standin.data", "stubs/data/chain.json"),
                Integer.getInteger("standin.port", 0));
        String base = server.getBaseUrl();
        System.setProperty("blockfrost.server", base + "/mainnet");
        System.setProperty("blockfrost.mainnet", base + "/mainnet/api/v0");
        System.setProperty("blockfrost.testnet", base + "/testnet/api/v0");
        System.setProperty("coingecko.url", base + "/coingecko");
        System.setProperty("ipfs.gateway", base);
        System.setProperty("standin.started", base);
    }

    /** The text of the TextView with this id below v. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in the activity. */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Idles the main looper until the condition holds, for at most fifteen seconds (a busy machine
     * is slow). Each round also moves the looper's clock on by a frame, so that drawing passes and
     * other delayed work (an image that waits for its view's size) run as on a device.
     */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(FRAME_MILLIS, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }
}
