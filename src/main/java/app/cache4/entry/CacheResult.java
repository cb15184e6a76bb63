package app.cache4.entry;

/**
 * What a cache read found; value is null when nothing was stored.
 */
public final class CacheResult {
    public final Object value;

    public CacheResult(Object value) {
        this.value = value;
    }
}
