package lorderex.docker;

import android.app.Activity;

import app.player.api.config.RenderConfig;

import video.player.listener.LifecycleListener;

/**
 * Also receives onRelease through LifecycleListener.
 */
public interface ActivityService extends LifecycleListener {

    Activity getCurrentActivity();

    boolean isDebugMode();

    RenderConfig getPlaybackPolicy();

    /**
     * The name the stand-in host builds its render config under.
     */
    default RenderConfig createRenderConfig() {
        return getPlaybackPolicy();
    }
}
