package app.audio;

/**
 * The listening time of the audio player, as the reader and the continue-read card ask for it.
 */
public interface AudioTimeService extends reader.audio.AudioPlaybackChecker {

    /** The playback checker's names for the members below (IAudio.getController). */
    @Override
    default boolean checkCanPlay(boolean checkPushListenBook, boolean playFromBookDetail) {
        return shouldShowAudioSyncGuide(checkPushListenBook, playFromBookDetail);
    }

    @Override
    default Boolean getLastPlayState() {
        return consumeCanLoadContinueRead();
    }

    @Override
    default boolean isAudioEnabled() {
        return true;
    }

    /** The play time gathered here, which the reading record takes over once as its total listening time. */
    @Override
    default long getTotalListenTime() {
        return takeTotalPlayTime();
    }

    @Override
    default void reset() {
        enableContinueRead();
    }

    @Override
    default boolean isOver15Min() {
        return isListenTimeExpired();
    }

    boolean shouldShowAudioSyncGuide(boolean guideAudioSyncShowed, boolean hasLiveAudio);

    /** Whether the continue-read card may load; read once, then cleared. */
    Boolean consumeCanLoadContinueRead();

    boolean isListenTimeExpired();

    long getReadDuration();

    /** The play time gathered since the last call; taking it resets it. */
    long takeTotalPlayTime();

    void enableContinueRead();
}
