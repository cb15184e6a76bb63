/*
 * Forwards an episode tap from the holder factory to the episodes dialog's own listener, after
 * recording the click source as choose with index 0, and then closes the dialog.
 */
package lorderex.catalog.dialog;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexEpisodeHolderFactory;

import app.shortvideo.reporting.ProviderFacade;
import app.shortvideo.reporting.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeClickListener implements LordeRexEpisodeHolderFactory.EpisodeClickListener {

    public final LordeRexEpisodesDialog depend;

    public EpisodeClickListener(LordeRexEpisodesDialog depend) {
        this.depend = depend;
    }

    @Override
    public void onEpisodeClick(LordeRexEpisodeHolderFactory.EpisodeItemClickInfo items) {
        Intrinsics.checkNotNullParameter(items, "clickInfo");

        ProviderFacade facade = ServiceLocator.provider;
        // Source and index are set before the dialog's listener runs, so they are already in place
        // when it is called.
        facade.getSecondary().setClickSource("choose");
        facade.getSecondary().setClickIndex(0);
        depend.episodeClickListener.onEpisodeClick(items);
        // Dismissal comes last, after the forwarded click has been handled.
        depend.dismiss();
    }
}
