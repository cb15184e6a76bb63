/*
 * Runs as doOnError on the network Observable. It logs the request, its error code and the error,
 * then adds the chapter_tone key to the book's set in the manager's pendingRetries. The set is a
 * LinkedHashSet, so repeated failures of one key are stored once and keys keep their first-failure
 * order.
 */
package reader.sync.cache;

import app.player.callback.AppUtils;
import app.novel.base.util.LogUtils;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Consumer;

public final class NetworkFailureLogger<T> implements Consumer {
    public final AudioSyncCacheManager.RequestArgs args;
    public final AudioSyncCacheManager manager;

    public NetworkFailureLogger(AudioSyncCacheManager.RequestArgs requestArgs, AudioSyncCacheManager audioSyncCacheManager) {
        this.args = requestArgs;
        this.manager = audioSyncCacheManager;
    }

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        LogUtils.errorLogAlt("AudioSyncCacheManager", "get sync data network fail, requestArgs: " + this.args + ", code: "
                + AppUtils.getErrorCode(error) + ", error: " + error);
        // Remember the failed key for this book.
        Map<String, Set<String>> failedKeys = this.manager.pendingRetries;
        String bookId = this.args.bookId;
        Set<String> keys = failedKeys.get(bookId);
        // The first failure for a book creates its set, so later failures for other chapters of
        // the same book share it.
        if (keys == null) {
            keys = new LinkedHashSet<>();
            failedKeys.put(bookId, keys);
        }
        keys.add(this.manager.getCacheKey(this.args.chapterId, this.args.toneId));
    }
}
