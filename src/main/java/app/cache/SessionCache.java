package app.cache;

import java.util.LinkedHashMap;

// Shared cache backed by a simple key-value store
public final class SessionCache {
    /**
     * Single shared instance; the class keeps no per-instance state.
     */
    public static final SessionCache instance = new SessionCache();

    // Static LinkedHashMap to hold the cache
    public static final LinkedHashMap entries = new LinkedHashMap();
}
