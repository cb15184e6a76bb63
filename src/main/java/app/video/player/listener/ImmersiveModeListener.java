/*
 * Callback fired with the new immersive state whenever it is set.
 */
package app.video.player.listener;

public interface ImmersiveModeListener {
    void onImmersiveModeChanged(boolean isImmersive);
}
