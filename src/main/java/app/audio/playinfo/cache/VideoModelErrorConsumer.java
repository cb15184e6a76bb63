/*
 * Turns a failed play-info request into the empty-result case of afterGetVideoModel, which may arm
 * a retry carrying the queue instead of advancing it.
 */
package app.audio.playinfo.cache;

import app.audio.playinfo.cache.TtsPlayPreloadManager.RequestArgs;
import app.image.LogUtils2;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

import java.util.Queue;

public final class VideoModelErrorConsumer<T> implements Consumer<Throwable> {
    public final RequestArgs $args;
    public final Queue<Pair<String, String>> $queue;
    public final int $chapterChangeTime;

    public VideoModelErrorConsumer(RequestArgs requestArgs, Queue<Pair<String, String>> queue, int i) {
        this.$args = requestArgs;
        this.$queue = queue;
        this.$chapterChangeTime = i;
    }

    @Override
    public void accept(Throwable th) {
        Throwable th2 = th;
        LogUtils2.infoLogAlt("TtsPlayPreloadManager", "tryRequestAudioInfoData error: " + th2);
        // Passing null routes to the retry path, which acts only while pendingArgs is set and no
        // retry is pending.
        TtsPlayPreloadManager.afterGetVideoModel(TtsPlayPreloadManager.INSTANCE, null, this.$args.hasListenBefore, this.$queue, this.$chapterChangeTime);
        th2.printStackTrace();
    }
}
