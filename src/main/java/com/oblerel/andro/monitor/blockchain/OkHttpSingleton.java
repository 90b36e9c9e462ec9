package com.oblerel.andro.monitor.blockchain;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient that all services share, so they share its connection pool.
 */
public class OkHttpSingleton {

    private static OkHttpSingleton instance;

    private final OkHttpClient client;

    private OkHttpSingleton() {
        client = new OkHttpClient();
    }

    public static synchronized OkHttpSingleton getInstance() {
        if (instance == null) {
            instance = new OkHttpSingleton();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
