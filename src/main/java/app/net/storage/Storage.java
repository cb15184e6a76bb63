/*
 * Keyed storage with optional expiry, and removal by key.
 */
package app.net.storage;

public interface Storage {

    public boolean put(String key, Object value, long expireTime);

    public Object getStorageItem(String key);

    public boolean removeStorageItem(String key);
}
