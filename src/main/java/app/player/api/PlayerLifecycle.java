package app.player.api;

import video.player.listener.LifecycleListener;

/**
 * The player's lifecycle hook as the series docker registers it; it adds nothing to onRelease.
 */
public interface PlayerLifecycle extends LifecycleListener {
}
