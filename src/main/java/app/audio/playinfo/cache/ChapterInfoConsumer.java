/*
 * Receives the listen progress of one queued book and starts the play-info request for it, so that
 * a history-queue entry continues into tryGetVideoModelFromCache.
 */
package app.audio.playinfo.cache;

import app.audio.livecatalog.GlobalPlayInfoRecorder;
import app.audio.playinfo.cache.TtsPlayPreloadManager.RequestArgs;
import reader.audio.util.AudioUtils;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

import java.util.Queue;

public final class ChapterInfoConsumer<T> implements Consumer<GlobalPlayInfoRecorder.ListenerProgress> {
    public final String $fallbackChapterId;
    public final Queue<Pair<String, String>> $queue;

    public ChapterInfoConsumer(String fallbackChapterId, Queue<Pair<String, String>> queue) {
        this.$fallbackChapterId = fallbackChapterId;
        this.$queue = queue;
    }

    @Override
    public void accept(GlobalPlayInfoRecorder.ListenerProgress listenerProgress) {
        GlobalPlayInfoRecorder.ListenerProgress listenerProgress2 = listenerProgress;
        String fallbackChapterId = this.$fallbackChapterId;
        String bookId = listenerProgress2.bookId;
        String chapterId = listenerProgress2.chapterId;
        // Progress without a chapter falls back to the chapter id taken from the queue entry.
        if (chapterId == null) {
            chapterId = fallbackChapterId;
        }
        // The tone slot takes what AudioUtils.getPlayableDuration returns for the book, and mask 8
        // forces hasListenBefore to false, so afterGetVideoModel refuses to preload these entries
        // off Wi-Fi.
        RequestArgs requestArgs = new RequestArgs(bookId, chapterId, AudioUtils.getPlayableDuration(listenerProgress2.bookId), false, 8);
        TtsPlayPreloadManager ttsPlayPreloadManager = TtsPlayPreloadManager.INSTANCE;
        TtsPlayPreloadManager.pendingArgs = requestArgs;
        // Mask 4 replaces the 0 passed here with -1; with a queue present, the preload size comes
        // from preloadIndex, so that value is only reported.
        TtsPlayPreloadManager.tryGetVideoModelFromCache$default(ttsPlayPreloadManager, requestArgs, this.$queue, 0, 4);
    }
}
