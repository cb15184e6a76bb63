package app.novel.feature.api.audio;

/**
 * The audio player as pages outside the player see it: they only stop it, naming themselves.
 */
public interface AudioPlayer {
    void stop();

    /** Stops playback on behalf of the page named by {@code from}. */
    default void stop(String from) {
        stop();
    }
}
