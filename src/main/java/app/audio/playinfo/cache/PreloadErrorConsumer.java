/*
 * Handles a failed preload step for a single book and chapter by logging the error and falling
 * back to a reader-driven play-info request for the same ids.
 */
package app.audio.playinfo.cache;

import app.audio.playinfo.cache.TtsPlayPreloadManager.RequestArgs;
import app.image.LogUtils2;
import reader.audio.util.AudioUtils;
import io.reactivex.functions.Consumer;

public final class PreloadErrorConsumer implements Consumer<Throwable> {
    public final String $bookId;
    public final String $chapterId;
    public final int $chapterChangeTime;

    public PreloadErrorConsumer(String bookId, String chapterId, int chapterChangeTime) {
        this.$bookId = bookId;
        this.$chapterId = chapterId;
        this.$chapterChangeTime = chapterChangeTime;
    }

    @Override
    public void accept(Throwable th) {
        LogUtils2.errorLogAlt("TtsPlayPreloadManager", "onPreloadAudio error: " + th);
        RequestArgs requestArgs = new RequestArgs(this.$bookId, this.$chapterId, AudioUtils.getPlayableDuration(this.$bookId), false, 8);
        TtsPlayPreloadManager ttsPlayPreloadManager = TtsPlayPreloadManager.INSTANCE;
        TtsPlayPreloadManager.pendingArgs = requestArgs;
        // Mask 2 clears the queue, so this path does not continue a history queue;
        // chapterChangeTime is kept for the reader size table.
        TtsPlayPreloadManager.tryGetVideoModelFromCache$default(ttsPlayPreloadManager, requestArgs, null, this.$chapterChangeTime, 2);
    }
}
