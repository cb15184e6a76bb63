package app.audio.playinfo.cache;

import app.audio.livecatalog.GlobalPlayInfoRecorder;
import app.audio.playinfo.cache.TtsPlayPreloadManager.RequestArgs;
import reader.audio.util.AudioUtils;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

import java.util.Queue;

/**
 * Preloads the chapter the listener last reached in a history book, falling back to the chapter
 * given in the queue entry when none is recorded.
 */
public final class ChapterInfoConsumer<T> implements Consumer<GlobalPlayInfoRecorder.ListenerProgress> {
    public final String $fallbackChapterId;
    public final Queue<Pair<String, String>> $queue;

    public ChapterInfoConsumer(String str, Queue<Pair<String, String>> queue) {
        this.$fallbackChapterId = str;
        this.$queue = queue;
    }

    @Override
    public void accept(GlobalPlayInfoRecorder.ListenerProgress listenerProgress) {
        GlobalPlayInfoRecorder.ListenerProgress listenerProgress2 = listenerProgress;
        String str = this.$fallbackChapterId;
        String str2 = listenerProgress2.bookId;
        String str3 = listenerProgress2.chapterId;
        if (str3 == null) {
            str3 = str;
        }
        // hasListenBefore is false here, so this preload downloads only on Wi-Fi.
        RequestArgs requestArgs = new RequestArgs(str2, str3, AudioUtils.getPlayableDuration(listenerProgress2.bookId), false, 8);
        TtsPlayPreloadManager ttsPlayPreloadManager = TtsPlayPreloadManager.INSTANCE;
        // Stored so that a failed play-info fetch can be retried with the same args.
        TtsPlayPreloadManager.pendingArgs = requestArgs;
        TtsPlayPreloadManager.tryGetVideoModelFromCache$default(ttsPlayPreloadManager, requestArgs, this.$queue, 0, 4);
    }
}
