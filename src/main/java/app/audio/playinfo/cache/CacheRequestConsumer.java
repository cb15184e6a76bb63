/*
 * Starts a reader-driven play-info request for the RequestArgs it receives, recording them as the
 * pending args that a later retry will reuse.
 */
package app.audio.playinfo.cache;

import app.audio.playinfo.cache.TtsPlayPreloadManager.RequestArgs;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class CacheRequestConsumer implements Consumer<RequestArgs> {
    public final int $chapterChangeTime;

    public CacheRequestConsumer(int i) {
        this.$chapterChangeTime = i;
    }

    @Override
    public void accept(RequestArgs requestArgs) {
        RequestArgs requestArgs2 = requestArgs;
        TtsPlayPreloadManager ttsPlayPreloadManager = TtsPlayPreloadManager.INSTANCE;
        TtsPlayPreloadManager.pendingArgs = requestArgs2;
        Intrinsics.checkNotNullExpressionValue(requestArgs2, "it");
        // Mask 2 sets the queue argument to null; bit 4 is clear, so the stored chapterChangeTime
        // is kept.
        TtsPlayPreloadManager.tryGetVideoModelFromCache$default(ttsPlayPreloadManager, requestArgs2, null, this.$chapterChangeTime, 2);
    }
}
