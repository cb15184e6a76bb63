// Stands in for the maker's video engine SDK (com.ss.ttvideoengine), which no registry serves and which
// decodes with native code: a plain stand-in that keeps the settings and state the app gives it and
// plays on a clock, without a decoder. With a source (a video model or an address) and a surface,
// play() prepares (onPrepare, then onPrepared on the main thread) and starts: state 1, onRenderStart,
// and the position runs with the clock (SystemClock.uptimeMillis), times the playback params'
// speed, from the start time up to the model's duration, where it stops (state 0) and reports
// onCompletion. pause, stop and release report their states the same way. Play with no source, or
// with no surface for a source with frames to show (any but a model of a sound alone), reports an
// error and goes to the error state.
// States: 0 stopped, 1 playing, 2 paused, 3 error.
// Preload tasks cannot run either: each one reports key 3 (failed) to its listener, on the main
// thread.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.utils.Error;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTVideoEngine {
    private static final Map<Integer, Object> globalValues = new HashMap<>();
    private static Context applicationContext;
    private static boolean reportLogByEngine;
    private static boolean newMDLFetcher;
    private static final List<PreloaderVideoModelItem> preloadTasks = new ArrayList<>();

    private final Context context;
    private final int playerType;
    private final Map<Integer, Object> options = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();
    private VideoEngineCallback callback;
    private VideoEngineInfoListener infoListener;
    private Object networkClient;
    private VideoModel videoModel;
    private String sourceUrl;
    private String sourceCacheKey;
    private int autoRangeReadType;
    private int autoRangeReadSize;
    private Resolution resolution = Resolution.Standard;
    private PlaybackParams playbackParams;
    private Surface surface;
    private Bundle effect;
    private String tag;
    private String subTag;
    private int startTime;
    private int position;
    private int playbackState;
    private boolean prepared;
    private boolean cacheControlEnabled;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Bumped when the source changes or playback stops, so a pending prepare of the old one drops.
    private int session;
    private boolean preparing;
    private boolean playWhenPrepared;
    private boolean renderStarted;
    private long playStartedAt;
    private final Runnable endOfVideo = new Runnable() {
        @Override
        public void run() {
            position = getDuration();
            setState(0);
            if (callback != null) {
                callback.onCompletion(TTVideoEngine.this);
            }
        }
    };

    public TTVideoEngine(Context context, int playerType) {
        this.context = context;
        this.playerType = playerType;
    }

    /**
     * The global values are stored but never read back here, so they change nothing. In the SDK
     * engine, these keys set engine-wide behaviour.
     */
    public static synchronized void setIntValue(int key, int value) {
        globalValues.put(key, value);
    }

    public static synchronized void setLongValue(int key, long value) {
        globalValues.put(key, value);
    }

    public static synchronized void setStringValue(int key, String value) {
        globalValues.put(key, value);
    }

    public static synchronized void setApplicationContext(Context context) {
        applicationContext = context;
    }

    static synchronized Context applicationContext() {
        return applicationContext;
    }

    public static synchronized void setReportLogByEngine(boolean report, Context context) {
        reportLogByEngine = report;
    }

    public static synchronized void enableNewMDLFetcher(boolean enable) {
        newMDLFetcher = enable;
    }

    /** Nothing is ever cached here. */
    public static long getCacheFileSize(VideoModel model, Resolution resolution) {
        return 0L;
    }

    public static void addTask(final PreloaderVideoModelItem item) {
        synchronized (preloadTasks) {
            preloadTasks.add(item);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (preloadTasks) {
                    if (!preloadTasks.remove(item)) {
                        return;
                    }
                }
                IPreLoaderItemCallBackListener listener = item.getCallBackListener();
                if (listener != null) {
                    listener.preloadItemInfo(new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_FAILED));
                }
            }
        });
    }

    public static void cancelAllPreloadTasks() {
        synchronized (preloadTasks) {
            preloadTasks.clear();
        }
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        this.callback = callback;
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
        this.infoListener = listener;
    }

    public void setNetworkClient(Object client) {
        this.networkClient = client;
    }

    public void setVideoModel(VideoModel model) {
        this.videoModel = model;
        stop();
    }

    // A direct source: a network address (optionally through the data loader under a cache key) or
    // a local path. Setting one stops what was playing.
    public void setDirectURL(String url) {
        this.sourceUrl = url;
        stop();
    }

    public void setLocalURL(String path) {
        this.sourceUrl = path;
        stop();
    }

    public void setDirectUrlUseDataLoader(String url, String cacheKey) {
        this.sourceUrl = url;
        this.sourceCacheKey = cacheKey;
        stop();
    }

    public void setAutoRangeRead(int type, int size) {
        this.autoRangeReadType = type;
        this.autoRangeReadSize = size;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public boolean isDashSource() {
        return videoModel != null && videoModel.isDashSource();
    }

    /**
     * Options are only stored so that getIntOption can read them back; none of them affect
     * playback here. In the SDK engine, options configure the player.
     */
    public void setIntOption(int key, int value) {
        options.put(key, value);
    }

    public void setLongOption(int key, long value) {
        options.put(key, value);
    }

    public void setFloatOption(int key, float value) {
        options.put(key, value);
    }

    public void setStringOption(int key, String value) {
        options.put(key, value);
    }

    public int getIntOption(int key) {
        Object v = options.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    /**
     * Headers are kept but never sent, because this engine makes no network requests. The SDK
     * engine sends custom headers with the requests it makes for the media.
     */
    public void setCustomHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setCacheControlEnabled(boolean enabled) {
        this.cacheControlEnabled = enabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setEffect(Bundle effect) {
        this.effect = effect;
    }

    public void setPlaybackParams(PlaybackParams params) {
        if (playbackState == 1) {
            position = getCurrentPlaybackTime();
            playStartedAt = SystemClock.uptimeMillis();
        }
        this.playbackParams = params;
        if (playbackState == 1) {
            scheduleEnd();
        }
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void configResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public Resolution getCurrentResolution() {
        return resolution;
    }

    // Super resolution needs the native renderer: it is never in use here.
    public void asyncInitSR(boolean init) {
    }

    public void openTextureSR(boolean async, boolean open) {
    }

    public void dynamicControlSR(boolean open) {
    }

    public void ignoreSRResolutionLimit(boolean ignore) {
    }

    public void setSrMaxTextureSize(int width, int height) {
    }

    public boolean isplaybackUsedSR() {
        return false;
    }

    public boolean isOSPlayer() {
        return false;
    }

    public boolean isSystemPlayer() {
        return false;
    }

    public void prepare() {
        if (videoModel == null && sourceUrl == null) {
            fail("no source to play");
            return;
        }
        if (prepared || preparing) {
            return;
        }
        preparing = true;
        final int preparedSession = session;
        if (callback != null) {
            callback.onPrepare(this);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (preparedSession != session) {
                    return;
                }
                preparing = false;
                prepared = true;
                position = startTime;
                if (callback != null) {
                    callback.onPrepared(TTVideoEngine.this);
                }
                if (playWhenPrepared) {
                    start();
                }
            }
        });
    }

    public void play() {
        if (surface == null && (videoModel == null || videoModel.getVideoRef() == null || !videoModel.getVideoRef().isAudio())) {
            fail("no surface to play on");
            return;
        }
        playWhenPrepared = true;
        if (prepared) {
            start();
        } else {
            prepare();
        }
    }

    private void start() {
        if (playbackState == 1) {
            return;
        }
        if (getDuration() > 0 && position >= getDuration()) {
            position = 0;
        }
        playStartedAt = SystemClock.uptimeMillis();
        setState(1);
        if (!renderStarted) {
            renderStarted = true;
            if (callback != null) {
                callback.onRenderStart(this);
            }
        }
        scheduleEnd();
    }

    private float speed() {
        return playbackParams != null ? playbackParams.getSpeed() : 1f;
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfVideo);
        if (getDuration() > 0) {
            handler.postDelayed(endOfVideo, (long) (Math.max(0, getDuration() - position) / speed()));
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (playbackState == 1) {
            position = getCurrentPlaybackTime();
            handler.removeCallbacks(endOfVideo);
            setState(2);
        }
    }

    public void stop() {
        session++;
        preparing = false;
        prepared = false;
        playWhenPrepared = false;
        renderStarted = false;
        position = 0;
        handler.removeCallbacks(endOfVideo);
        if (playbackState != 0) {
            setState(0);
        }
    }

    public void release() {
        stop();
        callback = null;
        infoListener = null;
    }

    public void seekTo(int msec, SeekCompletionListener listener) {
        boolean ok = prepared;
        if (ok) {
            position = msec;
            if (playbackState == 1) {
                playStartedAt = SystemClock.uptimeMillis();
                scheduleEnd();
            }
        }
        if (listener != null) {
            listener.onCompletion(ok);
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getCurrentPlaybackTime() {
        if (playbackState != 1) {
            return position;
        }
        long now = position + (long) ((SystemClock.uptimeMillis() - playStartedAt) * speed());
        return getDuration() > 0 ? (int) Math.min(now, getDuration()) : (int) now;
    }

    /** The model's duration (its VideoRef's, in seconds) in milliseconds; 0 when not known. */
    public int getDuration() {
        VideoRef ref = videoModel != null ? videoModel.getVideoRef() : null;
        return ref != null ? ref.mVideoDuration * 1000 : 0;
    }

    /**
     * Width and height are fixed at 0 because nothing is decoded. The SDK engine reports the
     * loaded video's size once it is known.
     */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    private void fail(String reason) {
        setState(3);
        if (callback != null) {
            callback.onError(new Error("kTTVideoErrorDomainVideoOwnPlayer", -1, reason));
        }
    }

    private void setState(int state) {
        playbackState = state;
        if (callback != null) {
            callback.onPlaybackStateChanged(this, state);
        }
    }
}
