package app.shortvideo.ui.contract;

import app.video.model.VideoDetailModel;

/**
 * Playback controls a video holder exposes, covering progress display, series data binding and
 * lifecycle.
 */
public interface PlayerControl {
    void setProgress(int progress);

    void setBufferProgress(int progress);

    void bindSeriesData(VideoDetailModel model);

    boolean isFullScreen();

    void release();

    void pause();

    /**
     * True while the page must not react to a page selection.
     */
    default boolean shouldIgnorePageSelect() {
        return false;
    }

    /**
     * The adapter selected the page at this position.
     */
    default void notifyPagePosition(int position) {
        setProgress(position);
    }

    /**
     * The page at this position started playing.
     */
    default void notifyPlayPosition(int position) {
        setBufferProgress(position);
    }
}
