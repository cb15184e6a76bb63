/*
 * Holds a shared queue that parks a video player under its vid key. offer adds a pair only when
 * the key is not blank and the queue is empty. peek reads the head without removing it. release
 * drains every entry present, pausing and then releasing each player. The default pool is created
 * once, through the nested holder class, and exposed as instance.
 */
package app.player.layer;

import android.graphics.Bitmap;
import android.util.Log;

import app.util.TagLogger;
import app.video.model.VideoDetailModel;
import app.video.player.listener.VideoPlayer;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShortPlayerPool {
    public static final ShortPlayerPool instance = ShortPlayerPoolHolder.defaultPool;
    /**
     * Entries pair the vid with its wrapper; the empty-queue check in offer keeps this to one
     * entry when calls are sequential.
     */
    public final ConcurrentLinkedQueue<kotlin.Pair<String, ShortPlayerWrapper>> pool = new ConcurrentLinkedQueue<>();
    public static final TagLogger logger = new TagLogger("ShortPlayerOrientationSharePool", 3);
    public static boolean released;
    public static VideoDetailModel currentVideo;
    public static Bitmap placeholderBitmap;
    /**
     * True while the landscape page is open; it raises and clears the flag itself.
     */
    public static boolean fullScreenActive;

    /**
     * The play session the series pages report under.
     */
    public static final class Session {
        public static final app.lorderex.service.provider.PlayerProvider tracker = app.lorderex.service.provider.PlayerProvider.INSTANCE;
    }

    public static final class ShortPlayerPoolHolder {
        public static final ShortPlayerPoolHolder instance = null;
        public static final ShortPlayerPool defaultPool = new ShortPlayerPool(null);
    }

    public ShortPlayerPool(DefaultConstructorMarker marker) {
    }

    /**
     * Offers the player to the default pool under its vid.
     */
    public static void offer(String key, VideoPlayer videoPlayer) {
        // The flag stays false and the mask is zero, so no defaulting happens.
        offer(ShortPlayerPoolHolder.defaultPool, key, videoPlayer, false, 0);
    }

    public static void offer(ShortPlayerPool sharePool, String key, VideoPlayer videoPlayer, boolean shouldNotPause, int defaultsMask) {
        // bit 4 set means the flag argument was omitted and defaults to false
        if ((defaultsMask & 4) != 0) {
            shouldNotPause = false;
        }
        Objects.requireNonNull(sharePool);
        Intrinsics.checkNotNullParameter(key, "vid");
        Intrinsics.checkNotNullParameter(videoPlayer, "shortPlayer");
        logger.log(4, "offer vid:" + key + " shortPlayer:" + videoPlayer + " size:" + sharePool.pool.size());

        // A blank vid or an occupied slot makes the call a silent no-op: offering vid b while a is
        // pooled keeps a and ignores the new player.
        if (!StringsKt.isBlank(key) && sharePool.pool.size() < 1) {
            // The flag is stored as the wrapper's needResume.
            kotlin.Pair<String, ShortPlayerWrapper> alreadyThere = new kotlin.Pair<>(key, new ShortPlayerWrapper(videoPlayer, shouldNotPause));
            sharePool.pool.offer(alreadyThere);
        }
    }

    public final kotlin.Pair<String, ShortPlayerWrapper> peek() {
        logger.log(4, "peek size:" + pool.size());
        // Returns null when the queue is empty; the entry stays queued either way.
        return pool.peek();
    }


    /**
     * A portrait holder came to the foreground; the pool keeps what it holds until it is resumed or
     * released.
     */
    public final void addForegroundPlayerStateListener() {
        // Only logs the queue size and fullScreenActive; the queue is left untouched.
        logger.log(4, "foreground size:" + pool.size() + " fullScreenActive:" + fullScreenActive);
    }

    public final void release() {
        logger.log(4, "release size:" + pool.size());
        // The size is read once up front, so only entries present at the start are drained.
        int size = pool.size();
        for (int i = 0; i < size; i++) {
            kotlin.Pair pair2 = pool.poll();
            // Each entry is logged with the caller's stack trace, and its player is paused before
            // release.
            logger.log(4, "release pair:" + ((String) pair2.getFirst()) + " " + ((ShortPlayerWrapper) pair2.getSecond()).player + " " + ((ShortPlayerWrapper) pair2.getSecond()).needResume + Log.getStackTraceString(new Throwable()));
            ((ShortPlayerWrapper) pair2.getSecond()).player.pause();
            ((ShortPlayerWrapper) pair2.getSecond()).player.release();
        }
    }
}
