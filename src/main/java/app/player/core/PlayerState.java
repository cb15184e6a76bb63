package app.player.core;

/**
 * Where an AudioPlayer's source stands: preparing while it loads, prepared once it can play.
 */
public final class PlayerState {
    public volatile boolean preparing;
    public volatile boolean prepared;
}
