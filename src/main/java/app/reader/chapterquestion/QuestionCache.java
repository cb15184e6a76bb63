/*
 * Static LRU cache holding at most five CacheEntry objects by string key; a new entry starts at
 * currentPage -1 and loadCount 0.
 */
package app.reader.chapterquestion;

import android.util.LruCache;

public final class QuestionCache {
    public static final QuestionCache instance = null;
    public static final LruCache<String, CacheEntry> pageCache = new LruCache<>(5);

    public static final class CacheEntry {
        public int currentPage = -1;

        public int loadCount = 0;
    }
}
