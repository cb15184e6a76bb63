package app.cache4.entry;

/**
 * Asks the cache for the value stored under key in the store that getCacheKey names; T is the
 * type of that value.
 */
public abstract class CacheQuery<T> {
    public final String key;

    public CacheQuery(String key) {
        this.key = key;
    }

    public abstract String getCacheKey();
}
