/*
 * Forwards an episode picked in the series catalog dialog to the dialog's event handler, then
 * closes the dialog.
 */
package app.series.catalog;

import app.video.model.VideoEpisode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProgressSelectCallback extends Lambda<Unit> implements Function2<VideoEpisode, Integer, Unit> {
    public final SeriesCatalogDialog $popup;

    public ProgressSelectCallback(SeriesCatalogDialog dialog) {
        super(2);
        this.$popup = dialog;
    }

    @Override
    public Unit invoke(VideoEpisode episode, Integer index) {
        // The generic Function2 call unboxes the index here, so a null index throws before
        // anything is forwarded.
        this.invoke(episode, index.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(VideoEpisode episode, int index) {
        this.$popup.catalogEvent.onEpisodeSelected(episode, index);
        // Dismissal comes after the event so the handler runs while the dialog is still showing.
        this.$popup.dismiss();
    }
}
