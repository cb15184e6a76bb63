package common.video.shop.layer.component.toolbar;

/**
 * Told by the player toolbar when its buttons are tapped or its seek bar is dragged; it also maps
 * the seek bar's progress to a playback position for the time labels.
 */
public interface ToolbarCallback {
    /** The playback position, in ms, that the given seek bar progress (0 to 100) stands for. */
    long positionForProgress(float progress);

    /** The video's duration, in ms. */
    int getDuration();

    void onSeekStart();

    void onSeekTo(float progress);

    void onPlayClick();

    void onFullscreenClick();

    void onBackClick();

    void onClarityClick();

    void onSpeedClick();
}
