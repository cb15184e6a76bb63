package lorderex.docker;

import android.app.Activity;

import app.player.api.config.PlayerConfig;

import video.player.listener.LifecycleListener;

/**
 * Also receives onRelease through LifecycleListener.
 */
public interface ActivityService extends LifecycleListener {

    Activity getCurrentActivity();

    boolean isDebugMode();

    PlayerConfig getConfig();
}
