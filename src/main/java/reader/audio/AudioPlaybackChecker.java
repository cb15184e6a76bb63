package reader.audio;

public interface AudioPlaybackChecker {
    boolean checkCanPlay(boolean checkPushListenBook, boolean playFromBookDetail);

    /** checkCanPlay under the name the reader menu asks it by (audio sync guide shown, related audio). */
    default boolean check(boolean guideShown, boolean hasAudio) {
        return checkCanPlay(guideShown, hasAudio);
    }

    /**
     * Boxed, so a null result is distinct from both true and false.
     */
    Boolean getLastPlayState();

    boolean isAudioEnabled();

    long getLastPlayTime();

    long getTotalListenTime();

    /** getTotalListenTime under the name the reader's exit guide reads it by. */
    default long getTotalAudioTime() {
        return getTotalListenTime();
    }

    void reset();

    /** Lets continue-read show without the business config (reset: the enableContinueRead of the audio time manager). */
    default void showContinueRead() {
        reset();
    }

    /** The total listening time, as the start-up code reads it. */
    default long getDuration() {
        return getTotalListenTime();
    }

    /**
     * Whether continue-read may show without waiting for the business config: only a playback more
     * than 15 minutes ago makes start-up fetch goon_listen_config first.
     */
    default Boolean isLoaded() {
        return !isOver15Min();
    }

    /** Whether the last playback was more than 15 minutes ago. */
    default boolean isOver15Min() {
        return System.currentTimeMillis() - getLastPlayTime() > 15 * 60 * 1000L;
    }
}
