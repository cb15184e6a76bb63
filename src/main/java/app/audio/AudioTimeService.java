package app.audio;

/**
 * The listening time of the audio player, as the reader and the continue-read card ask for it.
 */
public interface AudioTimeService {

    boolean shouldShowAudioSyncGuide(boolean guideAudioSyncShowed, boolean hasLiveAudio);

    /** Whether the continue-read card may load; read once, then cleared. */
    Boolean consumeCanLoadContinueRead();

    boolean isListenTimeExpired();

    long getReadDuration();

    /** The play time gathered since the last call; taking it resets it. */
    long takeTotalPlayTime();

    void enableContinueRead();
}
