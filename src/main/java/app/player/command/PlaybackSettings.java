package app.player.command;

/**
 * What a layer asks its media view to do.
 */
public interface PlaybackSettings {
}
