package app.cache4.entry;

/**
 * A value to store: key names the owner (a book id, say) and cacheKey the store it goes in, the
 * same pair a CacheQuery reads it back by.
 */
public final class CacheEntry {
    public final String key;
    public final Object value;
    public String cacheKey;

    public CacheEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
