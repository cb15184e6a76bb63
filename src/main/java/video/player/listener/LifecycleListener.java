/*
 * Base contract for the player services, with onRelease as their one teardown hook.
 */
package video.player.listener;

public interface LifecycleListener {
    void onRelease();
}
