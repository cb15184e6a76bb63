/*
 * Receives player events as an integer type with an untyped payload.
 */
package app.player.layer;

public interface PlayerEventListener {
    void onEvent(int eventType, Object data);
}
