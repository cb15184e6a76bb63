/*
 * Passes a successfully mapped cache entry on to afterGetVideoModel, together with the request's
 * hasListenBefore flag, history queue and chapterChangeTime, which that method needs to choose the
 * network rule and the preload size.
 */
package app.audio.playinfo.cache;

import app.audio.playinfo.cache.TtsPlayPreloadManager.RequestArgs;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

import java.util.Queue;

public final class VideoModelConsumer<T> implements Consumer<VideoModelCacheData> {
    public final RequestArgs $args;
    public final Queue<Pair<String, String>> $queue;
    public final int $chapterChangeTime;

    public VideoModelConsumer(RequestArgs requestArgs, Queue<Pair<String, String>> queue, int i) {
        this.$args = requestArgs;
        this.$queue = queue;
        this.$chapterChangeTime = i;
    }

    @Override
    public void accept(VideoModelCacheData videoModelCacheData) {
        TtsPlayPreloadManager.afterGetVideoModel(TtsPlayPreloadManager.INSTANCE, videoModelCacheData, this.$args.hasListenBefore, this.$queue, this.$chapterChangeTime);
    }
}
