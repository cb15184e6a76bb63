/*
 * Marker that adds no members to LifecycleListener, so implementers supply only onRelease.
 */
package app.player.api;

import video.player.listener.LifecycleListener;

public interface PlayerListenerMarker extends LifecycleListener {
}
