/*
 * Waits thirty seconds once and then repeats a play-info request that came back empty, keeping the
 * history queue so the chain can continue.
 */
package app.audio.playinfo.cache;

import android.os.CountDownTimer;

import app.audio.playinfo.cache.TtsPlayPreloadManager.RequestArgs;
import app.image.LogUtils2;
import kotlin.Pair;

import java.util.Queue;

public final class RetryTimer extends CountDownTimer {
    public final RequestArgs $args;
    public final Queue<Pair<String, String>> $queue;

    public RetryTimer(RequestArgs requestArgs, Queue<Pair<String, String>> queue) {
        super(30000L, 30000L);
        this.$args = requestArgs;
        this.$queue = queue;
    }

    @Override
    public void onFinish() {
        LogUtils2.infoLogAlt("TtsPlayPreloadManager", "retry task run! thread = " + ((Object) Thread.currentThread()));
        // Cleared before the request, so that a new empty result can schedule another retry.
        TtsPlayPreloadManager.retryScheduled = false;
        // Mask 4 sets chapterChangeTime to -1, so a reader retry uses the 512000-byte default
        // size.
        TtsPlayPreloadManager.tryGetVideoModelFromCache$default(TtsPlayPreloadManager.INSTANCE, this.$args, this.$queue, 0, 4);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
