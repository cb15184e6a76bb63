/*
 * Click handler that expands the description of the info panel it was built with, ignoring which
 * view was tapped.
 */
package series.infopanel;

import android.view.View;

import com.fenrivel.novel.feature.series.layer.infopanel.SeriesInfoPanel;

public final class InfoPanelOnClickListener implements View.OnClickListener {
    public final SeriesInfoPanel $this_apply;

    public InfoPanelOnClickListener(SeriesInfoPanel panel) {
        this.$this_apply = panel;
    }

    @Override
    public final void onClick(View it) {
        SeriesInfoPanel.expandDescription(this.$this_apply);
    }
}
