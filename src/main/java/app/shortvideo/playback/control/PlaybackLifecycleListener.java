package app.shortvideo.playback.control;

/**
 * 播放器生命周期监听。
 */
public interface PlaybackLifecycleListener {

    /**
     * Called when the page is shown; onPageHide is its counterpart.
     */
    void onPageShow();

    boolean isPageVisible();

    void onPageHide();

}
