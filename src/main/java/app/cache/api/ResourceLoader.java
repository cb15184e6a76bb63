package app.cache.api;

/**
 * Loads one hybrid page resource by url and answers its local path through the callback.
 */
public interface ResourceLoader {
    void load(String sourceUrl, boolean isMainThread, LoaderConfig config, LoadCallback callback);
}
