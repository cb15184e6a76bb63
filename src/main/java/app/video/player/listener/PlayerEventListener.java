/*
 * Callbacks a video player sends to one observer about frame size, progress, playback state,
 * errors, seeking, resolution and bitrate. Implementers write the abstract methods. Each default
 * method takes an event under one of the engine's callback names and forwards it to one abstract
 * method, so an implementation needs no code for it unless it overrides it. Most calls carry the
 * VideoPlayer that raised them; onEngineCreated and onRelease carry the TTVideoEngine instead.
 */
package app.video.player.listener;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.Error;

/**
 * 播放器事件接口
 */
public interface PlayerEventListener {

    /** 画面尺寸改变 */
    void onVideoSizeChanged(VideoPlayer videoPlayer, int width, int height);

    /** 播放进度更新 */
    void onProgressUpdate(VideoPlayer videoPlayer, int position);

    /**
     * Called directly, and also through onRenderStart's default, so an implementer that overrides
     * only this method still gets render-start events.
     */
    void onPlaybackStarted(VideoPlayer videoPlayer);

    /** 播放器准备完成 */
    void onPlayerReady(VideoPlayer videoPlayer);

    /** 播放状态改变 */
    void onPlaybackStateChanged(VideoPlayer videoPlayer, int playbackState);

    /** 播放出错 */
    void onPlaybackError(VideoPlayer videoPlayer, Error error, String detail);

    /** 播放结束 */
    void onPlaybackCompleted(VideoPlayer videoPlayer);

    /** 播放进度 */
    void onPlaybackProgress(VideoPlayer videoPlayer, int progress);

    /** seek完成 */
    void onSeekComplete(VideoPlayer videoPlayer, int seekTimeMs, int error);

    /** 引擎内核创建完成 */
    void onEngineCreated(TTVideoEngine engine);

    /** 加载状态改变 */
    void onLoadStateChanged(VideoPlayer videoPlayer, int playerLoadState);

    /** 播放暂停 */
    void onPlaybackPaused(VideoPlayer videoPlayer);

    /** 引擎事件信息 */
    void onPlayerInfo(VideoPlayer videoPlayer, int what);

    /** 分辨率切换 */
    void onResolutionChanged(VideoPlayer videoPlayer, int width, int height, int resolution, boolean isHardware, boolean isChanged);

    /** 码率变化 */
    void onBitrateChanged(VideoPlayer videoPlayer, int bitrate);

    /** 源头错误 */
    void onSourceError(VideoPlayer videoPlayer, Error error);

    // The player reports under the engine's callback names; each one reaches the method above
    // that handles it.

    default void onPrepared(VideoPlayer videoPlayer) {
        onPlaybackPaused(videoPlayer);
    }

    /**
     * Lets implementers handle preparation in onPlayerReady alone.
     */
    default void onPrepare(VideoPlayer videoPlayer) {
        onPlayerReady(videoPlayer);
    }

    default void onStreamChanged(VideoPlayer videoPlayer, int type) {
        onLoadStateChanged(videoPlayer, type);
    }

    default void onBufferStart(VideoPlayer videoPlayer, int reason, int afterFirstFrame, int action, boolean resolutionForward, boolean dashSource) {
        onResolutionChanged(videoPlayer, reason, afterFirstFrame, action, resolutionForward, dashSource);
    }

    default void onBufferEnd(VideoPlayer videoPlayer, int reason) {
        onPlaybackStateChanged(videoPlayer, reason);
    }

    default void onBufferingUpdate(VideoPlayer videoPlayer, int percent) {
        onBitrateChanged(videoPlayer, percent);
    }

    default void onVideoStatusException(VideoPlayer videoPlayer, int status) {
        onProgressUpdate(videoPlayer, status);
    }

    /**
     * The failed URL becomes the detail string that onPlaybackError receives.
     */
    default void onVideoURLRouteFailed(VideoPlayer videoPlayer, Error error, String url) {
        onPlaybackError(videoPlayer, error, url);
    }

    /**
     * Engine errors land in onSourceError rather than onPlaybackError, so a route failure and a
     * general engine error reach different handlers.
     */
    default void onError(VideoPlayer videoPlayer, Error error) {
        onSourceError(videoPlayer, error);
    }

    /**
     * Render start is the only default that reaches onPlaybackStarted.
     */
    default void onRenderStart(VideoPlayer videoPlayer) {
        onPlaybackStarted(videoPlayer);
    }

    /**
     * Engine completion reaches onPlaybackCompleted unchanged, with no extra arguments.
     */
    default void onCompletion(VideoPlayer videoPlayer) {
        onPlaybackCompleted(videoPlayer);
    }

    default void onRelease(TTVideoEngine engine) {
        onEngineCreated(engine);
    }

    default void onProgressUpdate(VideoPlayer videoPlayer, int position, int duration) {
        onSeekComplete(videoPlayer, position, duration);
    }
}
