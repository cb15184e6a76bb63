/*
 * Click handler that expands the bound info panel's description, exactly as
 * InfoPanelOnClickListener does.
 */
package series.infopanel;

import android.view.View;

import com.fenrivel.novel.feature.series.layer.infopanel.SeriesInfoPanel;

public final class InfoPanelSecondaryClickListener implements View.OnClickListener {
    public final SeriesInfoPanel $this_apply;

    public InfoPanelSecondaryClickListener(SeriesInfoPanel panel) {
        this.$this_apply = panel;
    }

    @Override
    public final void onClick(View it) {
        SeriesInfoPanel.expandDescription(this.$this_apply);
    }
}
