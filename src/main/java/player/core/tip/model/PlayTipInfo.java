package player.core.tip.model;

/**
 * A tip that an interceptor asks to play before playback goes on (a spoken or shown notice). It
 * calls done once it has been shown, or at once if it has nothing to show.
 */
public interface PlayTipInfo {
    void show(Runnable done);
}
