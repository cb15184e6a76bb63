package app.core.biz.feature.audio;

/**
 * The global audio player as continue-read sees it; reader.audio.AudioPlayer is the full type.
 */
public interface AudioPlayer {
    void pause();

    boolean isPlaying();

    boolean isPaused();

    void stop();
}
