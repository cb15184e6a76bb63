package app.cache.api;

/**
 * Told once a resource load ends.
 */
public interface LoadCallback {
    void onSuccess(LoadResult result);

    void onFailure(String reason);
}
