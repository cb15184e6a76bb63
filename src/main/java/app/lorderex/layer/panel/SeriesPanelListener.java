package app.lorderex.layer.panel;

import app.video.model.VideoDetailModel;
import video.player.view.ViewBundle;

/**
 * Callbacks for panel show, item click, dismissal and resolution selection.
 */
public interface SeriesPanelListener {

    void onPanelShown();

    void onItemClicked(VideoDetailModel item, ViewBundle controller);

    void onPanelDismissed();

    /**
     * The host's names for showing and hiding the panel.
     */
    default void onPanelShow() {
        onPanelShown();
    }

    default void onPanelHide() {
        onPanelDismissed();
    }

    void onResolutionSelected(int action, ViewBundle controller);


    /**
     * The series shown on the page changed; the panel shows it as if it were picked.
     */
    default void updateSeriesInfo(VideoDetailModel item, ViewBundle controller) {
        onItemClicked(item, controller);
    }
}
