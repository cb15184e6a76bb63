/*
 * Keeps two LRU caches keyed by chapter id, one for layout data and one for chapter data.
 * attachReader creates them and onDestroy empties them. Until attachReader runs, any access with a
 * non-null id raises an uninitialized-property exception. The layout cache is a ChapterLruCache,
 * so each entry that leaves it posts an event.
 */
package app.cache3;

import android.util.LruCache;

import reader.ReaderClient;
import app.reader.api.ReaderHost;
import app.reader.api.ReaderStyle;
import chapter.ChapterData;
import app.cache.parse.LayoutData;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterCache implements ReaderHost {
    public LruCache<String, LayoutData> layoutDataCache;
    public LruCache<String, ChapterData> chapterCache;

    public final void cacheLayoutData(String chapterId, LayoutData layoutData) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(layoutData, "layoutData");

        LruCache<String, LayoutData> cache = this.layoutDataCache;
        if (cache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutDataCache");
            throw null;
        }

        // Putting a chapter id that is already cached replaces its entry, and ChapterLruCache
        // reports the old value as removed.
        cache.put(chapterId, layoutData);
    }

    public final ChapterData getChapter(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");

        LruCache<String, ChapterData> cache = this.chapterCache;
        if (cache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chapterCache");
            throw null;
        }

        // A missing id returns null, because a plain LruCache creates no value on a miss.
        return cache.get(chapterId);
    }

    /**
     * A null id returns null without touching the cache, so this call also works before
     * attachReader.
     */
    public final LayoutData getLayoutData(String chapterId) {
        LayoutData item1 = null;
        if (chapterId != null) {
            LruCache<String, LayoutData> cache = this.layoutDataCache;
            if (cache == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutDataCache");
                throw null;
            }

            LayoutData item = cache.get(chapterId);
            if (item != null) {
                item1 = item;
                return item1;
            }
        }

        item1 = null;
        return item1;
    }

    @Override
    public void onDestroy() {
        LruCache<String, LayoutData> layoutCache = this.layoutDataCache;
        if (layoutCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutDataCache");
            throw null;
        }

        // evictAll passes each entry through entryRemoved, so every cached layout posts a TextArgs
        // before the chapter cache is cleared.
        layoutCache.evictAll();
        LruCache<String, ChapterData> chapters = this.chapterCache;
        if (chapters == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chapterCache");
            throw null;
        }
        chapters.evictAll();
    }

    @Override
    public void attachReader(ReaderClient readerClient) {
        Intrinsics.checkNotNullParameter(readerClient, "readerClient");

        ReaderStyle readerStyle = readerClient.readerConfig;

        Intrinsics.checkNotNullExpressionValue(readerStyle, "readerClient.readerConfig");

        // Both caches take their size from getLineHeight. Neither overrides sizeOf, so this value
        // caps the number of entries, and LruCache rejects a value of 0 or less.
        int layoutCacheSize = readerStyle.getLineHeight();
        // Calling this again replaces both caches, and the old entries are dropped without passing
        // through entryRemoved.
        this.layoutDataCache = (LruCache) (new ChapterLruCache(readerClient, layoutCacheSize));
        ReaderStyle readerStyle2 = readerClient.readerConfig;

        Intrinsics.checkNotNullExpressionValue(readerStyle2, "readerClient.readerConfig");

        int chapterCacheSize = readerStyle2.getLineHeight();
        this.chapterCache = new LruCache(chapterCacheSize);
    }

    /**
     * This is another name for getLayoutData, with the same null handling.
     */
    public final LayoutData get(String chapterId) {
        return getLayoutData(chapterId);
    }
}
