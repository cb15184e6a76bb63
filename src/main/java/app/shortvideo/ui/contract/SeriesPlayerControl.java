package app.shortvideo.ui.contract;

import app.video.player.listener.ImmersiveSeriesManager;

/**
 * Adds access to the series manager and the video size on top of the basic player controls.
 */
public interface SeriesPlayerControl extends PlayerControl {
    ImmersiveSeriesManager getController();

    void setSize(int width, int height);

    /**
     * The episode at this position started playing; the page may show its user guide.
     */
    void showUserGuide(int position);

    @Override
    default void setBufferProgress(int position) {
        showUserGuide(position);
    }

    void refreshCatalogEpisodes();

    void toggleImmersive();
}
