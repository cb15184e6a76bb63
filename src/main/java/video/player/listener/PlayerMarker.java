/*
 * Empty marker interface that declares no methods.
 */
package video.player.listener;

public interface PlayerMarker {
}
