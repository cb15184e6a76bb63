package app.cache4;

import app.novel.base.storage.FileCache;

import java.io.File;

/**
 * The file cache of one folder (FileCache) under the name the store-page cache cleaner and the
 * audio play-info cache use.
 */
public final class CacheFileStore {
    private final FileCache cache;

    private CacheFileStore(FileCache cache) {
        this.cache = cache;
    }

    public static CacheFileStore of(File dir) {
        return new CacheFileStore(FileCache.get(dir));
    }

    public static CacheFileStore open(File dir) {
        return of(dir);
    }

    public void put(String key, String value) {
        cache.put(key, value);
    }

    public boolean remove(String key) {
        return cache.remove(key);
    }
}
