package com.oblerel.andro.monitor;

import android.util.LruCache;

/**
 * Process-wide LRU of asset responses, keyed by asset id. LruCache itself is thread-safe.
 */
public class Cache {

    private static final int MAX_ENTRIES = 500;

    private static Cache instance;

    private final LruCache<String, Object> lru;

    private Cache() {
        lru = new LruCache<>(MAX_ENTRIES);
    }

    public static synchronized Cache getInstance() {
        if (instance == null) {
            instance = new Cache();
        }
        return instance;
    }

    public LruCache<String, Object> getLru() {
        return lru;
    }
}
