package app.cache4;

import app.cache4.entry.CacheEntry;
import app.player.callback.AppUtils;

/**
 * Writes entries as JSON to the app's file cache, under the entry's key and cache key.
 */
public final class CacheStorage {
    /** The cache scope these entries are kept in. */
    static final String SCOPE = "0";

    private CacheStorage() {
    }

    public static void save(CacheEntry entry) {
        AppUtils.putJsonCache(SCOPE, entry.key, entry.cacheKey, entry.value);
    }
}
