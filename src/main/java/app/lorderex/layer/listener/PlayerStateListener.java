/*
 * Listener that is given each player state change as an int.
 */
package app.lorderex.layer.listener;

public interface PlayerStateListener {
    void onStateChanged(int state);
}
