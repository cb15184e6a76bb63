/*
 * Declares no members and is used as the options argument type by the player factories and
 * onPlayerInit.
 */
package app.player.callback;

public interface PlaybackOptions {
}
