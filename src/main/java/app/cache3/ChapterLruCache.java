/*
 * An LruCache that logs the chapter id and posts a TextArgs with it on the reader's event bus
 * whenever an entry leaves.
 */
package app.cache3;

import android.util.LruCache;

import reader.ReaderClient;
import reader.args.TextArgs;
import app.share.util.ShareUtils;

public final class ChapterLruCache extends LruCache {
    public final ReaderClient readerClient;

    @Override
    public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {

        String chapterId = (String) key;

        ShareUtils.logReaderDebug("移除章节缓存: %s", chapterId);

        readerClient.eventBus.post(new TextArgs(chapterId));
    }

    public ChapterLruCache(ReaderClient readerClient, int maxSize) {
        super(maxSize);

        this.readerClient = readerClient;
    }
}
