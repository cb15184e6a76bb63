/*
 * Contract for a video player: bind an episode to a FrameLayout, prepare it, control playback
 * (pause, resume, seek, speed, stop, release) and report its state. There are two kinds of
 * observers. One PlayerEventListener is set with setEventListener, and any number of
 * VideoStatusListener callbacks are added with addCallback and dropped with removeCallback. The
 * default methods route other names (attachCallbackHub, attachToContainer) to the abstract methods
 * and derive isError from getPlaybackState.
 */
package app.video.player.listener;

import android.widget.FrameLayout;

import com.ss.ttvideoengine.SeekCompletionListener;

import app.video.model.VideoEpisode;
import app.video.player.surface.SurfaceHolderFactory;

/**
 * 播放器接口
 */
public interface VideoPlayer {

    boolean isPrepared();

    void setPlaySpeed(int rate);

    void setDisplayMode(int gravity);
    void attachContainer(FrameLayout root,boolean isRetry);
    int getCurrentPlaybackTime();

    int getDuration();

    int getPlaybackState();

    void bindToContainer(FrameLayout container, VideoEpisode currentEpisode);

    void pause();

    void release();

    /**
     * The listener is handed to the seek, so the caller learns when it ends.
     */
    void seekTo(int progress, SeekCompletionListener listener);

    void stop();

    boolean isPlaying();

    boolean isMuted();

    boolean isLooping();

    /**
     * Takes a single listener, unlike addCallback, which can register several.
     */
    void setEventListener(PlayerEventListener eventListener);

    void setSurfaceHolderFactory(SurfaceHolderFactory factory);

    void addCallback(VideoStatusListener videoStatusListener);

    void setPlayContext(VideoEpisode videoEpisode);

    boolean isSupportedSource(String videoId);

    void removeCallback(VideoStatusListener videoStatusListener);

    void prepare();

    void resume();

    void notifyPlaybackStateByOrientation(int playbackState);

    boolean isPaused();

    /**
     * This overload takes the episode directly, unlike prepare(), which works from what the player
     * already holds.
     */
    void prepare(VideoEpisode videoEpisode);

    boolean isStopped();

    String getEncryptedLocalTime();

    /**
     * Joins the pool's shared surface holders, as setSurfaceHolderFactory does.
     */
    default void attachCallbackHub(SurfaceHolderFactory factory) {
        setSurfaceHolderFactory(factory);
    }

    /**
     * The engine reports playback state 3 on an error.
     */
    default boolean isError() {
        return getPlaybackState() == 3;
    }

    /**
     * Another name for bindToContainer; implementations override bindToContainer, and this method
     * follows it.
     */
    default void attachToContainer(FrameLayout container, VideoEpisode episode) {
        bindToContainer(container, episode);
    }
}
