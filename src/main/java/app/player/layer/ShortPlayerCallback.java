/*
 * Callback with one no-argument method, called to signal a reset.
 */
package app.player.layer;

public interface ShortPlayerCallback {
    void onReset();
}
