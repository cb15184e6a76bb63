/*
 * Handles a failed listen-progress request for a queued book by logging it and still requesting
 * play info, using the book and chapter ids from the queue entry instead of progress data.
 */
package app.audio.playinfo.cache;

import app.audio.playinfo.cache.TtsPlayPreloadManager.RequestArgs;
import app.image.LogUtils2;
import reader.audio.util.AudioUtils;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

import java.util.Queue;

public final class ChapterInfoErrorConsumer<T> implements Consumer<Throwable> {
    public final String $bookId;
    public final String $chapterId;
    public final Queue<Pair<String, String>> $queue;

    public ChapterInfoErrorConsumer(String bookId, String chapterId, Queue<Pair<String, String>> queue) {
        this.$bookId = bookId;
        this.$chapterId = chapterId;
        this.$queue = queue;
    }

    @Override
    public void accept(Throwable th) {
        LogUtils2.errorLogAlt("TtsPlayPreloadManager", "tryPreloadAudioQueue error: " + th);
        RequestArgs requestArgs = new RequestArgs(this.$bookId, this.$chapterId, AudioUtils.getPlayableDuration(this.$bookId), false, 8);
        TtsPlayPreloadManager ttsPlayPreloadManager = TtsPlayPreloadManager.INSTANCE;
        TtsPlayPreloadManager.pendingArgs = requestArgs;
        // This is the same call as on the success path: the queue is kept so the chain can go on,
        // and mask 4 sets chapterChangeTime to -1.
        TtsPlayPreloadManager.tryGetVideoModelFromCache$default(ttsPlayPreloadManager, requestArgs, this.$queue, 0, 4);
    }
}
