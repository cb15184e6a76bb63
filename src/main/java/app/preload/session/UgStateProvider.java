package app.preload.session;

import app.image.TaggedLogger;
import app.play.manager.player.Player;

/**
 * A play strategy's tip provider that decides whether playback may fall back to TTS
 * (canPlayWithTts). It keeps the play's state for that decision: the first and the current
 * position, the duration and the buffered percent, and whether the play is paused. The player's
 * progress and state events come in under the names onProgress and onPlayStateChanged.
 */
public abstract class UgStateProvider extends BaseNetworkHandler {
    public static final TaggedLogger logger = new TaggedLogger("Audio-TtsFallback");

    /** While set, no fallback is offered. */
    public boolean disabled;
    /** Set while the play is paused; no fallback is offered then. */
    public boolean paused;
    /** The first nonzero position reported since the play started; 0 while unset. */
    public int initialPosition;
    public int currentPosition;
    public int duration;
    public int bufferPercent;

    public abstract boolean canPlayWithTts(int code, String stage, int position);

    @Override
    public boolean handleEvent(int code, String msg, int type) {
        return canPlayWithTts(code, msg, type);
    }

    public void onBufferingUpdate(int percent) {
    }

    public void onProgress(Player player, int current, int total) {
    }

    public void onPlayStateChanged(Player player, int stage) {
    }

    @Override
    public void onProgressChanged(Player player, int currentTime, int totalTime) {
        onProgress(player, currentTime, totalTime);
    }

    @Override
    public void onStatusChanged(Player player, int playerPlayState) {
        onPlayStateChanged(player, playerPlayState);
    }

    @Override
    public void onPlayPaused() {
        paused = true;
    }

    @Override
    public void onPlayResumed() {
        paused = false;
    }

    @Override
    public void onPlayStart() {
        paused = false;
    }

    /** Logs the progress state after a progress report. */
    public void refresh() {
        logger.log(3, "progress: initial = %d, current = %d, duration = %d, buffered = %d", initialPosition, currentPosition, duration, bufferPercent);
    }

    @Override
    public void onNetworkChanged(int type, int state) {
        logger.log(4, "onNetworkChanged, type = %d, state = %d", type, state);
    }
}
