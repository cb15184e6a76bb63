package app.shortvideo.ui.contract;

import app.video.player.listener.ImmersiveSeriesManager;

/**
 * Adds access to the series manager and the video size on top of the basic player controls.
 */
public interface SeriesPlayerControl extends PlayerControl {
    ImmersiveSeriesManager getController();

    void setSize(int width, int height);
}
