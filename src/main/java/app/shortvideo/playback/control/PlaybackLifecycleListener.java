package app.shortvideo.playback.control;

import android.view.View;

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


    /**
     * The page's slide guide view; null when the page has none.
     */
    default View getSlideGuideView() {
        return null;
    }

    /**
     * The host's names for the slide guide: isPageVisible reveals it, onPageHide hides it.
     */
    default void showSlideGuide() {
        isPageVisible();
    }

    default void hideSlideGuide() {
        onPageHide();
    }
}
