package reader.audio;

public interface AudioPlaybackChecker {
    boolean checkCanPlay(boolean checkPushListenBook, boolean playFromBookDetail);

    /**
     * Boxed, so a null result is distinct from both true and false.
     */
    Boolean getLastPlayState();

    boolean isAudioEnabled();

    long getLastPlayTime();

    long getTotalListenTime();

    void reset();
}
