package app.cache4;

import app.novel.base.storage.FileCache;

import java.io.File;

/**
 * The file cache of one folder (FileCache) under the name the store-page cache cleaner and the
 * audio play-info cache use.
 */
public final class CacheFileStore {
    private final FileCache cache;
    /** The folder's index of files, where the chapter store looks a chapter's file up. */
    public final FileCache.CacheManager dirIndex;

    private CacheFileStore(FileCache cache) {
        this.cache = cache;
        this.dirIndex = cache.getManager();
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

    /** Stores a chapter for saveTime seconds (-1: for good); whether its file is on disk now. */
    public boolean putChapter(String chapterId, java.io.Serializable chapter, int saveTime) {
        cache.put(chapterId, chapter, saveTime);
        return dirIndex.getFile(chapterId).exists();
    }

    public Object getChapter(String chapterId) {
        return cache.getAsObject(chapterId);
    }

    /** One cache folder's files, as CacheScanner counts them: their total size, number and times. */
    public static final class CacheIndex {
        public final File directory;
        public final java.util.Map<File, Long> fileTimes = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
        public final java.util.concurrent.atomic.AtomicLong totalSize = new java.util.concurrent.atomic.AtomicLong();
        public final java.util.concurrent.atomic.AtomicInteger fileCount = new java.util.concurrent.atomic.AtomicInteger();

        public CacheIndex(File directory) {
            this.directory = directory;
        }
    }
}
