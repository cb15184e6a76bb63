package app.cache.api;

/**
 * A loaded resource: its local file path, and whether it was served from the cache.
 */
public class LoadResult {
    public final String path;
    public final boolean fromCache;

    public LoadResult(String path, boolean fromCache) {
        this.path = path;
        this.fromCache = fromCache;
    }
}
