package app.player.config;

/**
 * The playback settings handed to PlayerListener.onCustomEvent with the media item.
 */
public class PlaybackSettings {
}
