package com.oblerel.andro.monitor;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Test helper: starts the stand-in server from stubs/ on a free loopback port and points the
 * app's URL settings at it. Call start() in @BeforeClass, before any app class loads.
 */
public final class StandIn {

    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer start() {
        if (server == null) {
            server = StandInServer.start(System.getProperty("standin.data", "stubs/data/chain.json"), 0);
        }
        String base = server.getBaseUrl();
        System.setProperty("blockfrost.server", base + "/mainnet");
        System.setProperty("blockfrost.mainnet", base + "/mainnet/api/v0");
        System.setProperty("blockfrost.testnet", base + "/testnet/api/v0");
        System.setProperty("coingecko.url", base + "/coingecko");
        System.setProperty("ipfs.gateway", base);
        return server;
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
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
