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
}
