/*
 * Collapses the series info panel's expanded description when the view it is attached to is
 * clicked. It looks the panel up through the bundle's view-holder provider at click time and keeps
 * no reference to it, so it acts on whatever panel the player currently shows. SeriesLayerFactory
 * attaches it to the full-size video mask layer.
 */
package app.series.docker;

import android.view.View;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel;
import com.fenrivel.novel.feature.series.layer.infopanel.SeriesInfoPanel;

import video.player.view.PlayerLayers;
import video.player.view.ViewBundle;
import video.player.view.ViewHolderProvider;

public final class InfoPanelToggleListener implements View.OnClickListener {
    public final ViewBundle viewBundle;

    // Tapping the video collapses the info panel when it is expanded.
    @Override 
    public final void onClick(View view) {
        ViewHolderProvider viewHolderProvider = viewBundle.getViewProvider();
        SeriesInfoPanel seriesInfoPanel = null;
        PlayerLayers customViews;
        ICustomInfoPanel iCustomInfoPanel;
        // Any null link from provider to custom layers leaves the panel null, so the click then
        // does nothing.
        if (viewHolderProvider != null && (customViews = viewHolderProvider.getCustomViews()) != null) {
            iCustomInfoPanel = customViews.getInfoPanel();
        } else {
            iCustomInfoPanel = null;
        }
        if (iCustomInfoPanel instanceof SeriesInfoPanel) {
            seriesInfoPanel = (SeriesInfoPanel) iCustomInfoPanel;
        }
        // Only an expanded SeriesInfoPanel is collapsed; a click never expands a panel.
        if (seriesInfoPanel != null && seriesInfoPanel.descExpanded) {
            seriesInfoPanel.collapse();
        }
    }

    public InfoPanelToggleListener(ViewBundle viewBundle) {
        this.viewBundle = viewBundle;
    }
}
