/*
 * Routes Rx click events from the sort icon into CatalogOrderClickListener, passing sortIcon as
 * the clicked view. The listener does not read the view, so the result is the same as any other
 * sort click.
 */
package app.audio.player.listener;

import io.reactivex.functions.Consumer;

public final class FirstButtonClickConsumer implements Consumer<Object> {
    public final CatalogOrderClickListener clickListener;
    public final AudioCatalogItem host;

    public FirstButtonClickConsumer(CatalogOrderClickListener catalogOrderClickListener, AudioCatalogItem audioCatalogItem) {
        this.clickListener = catalogOrderClickListener;
        this.host = audioCatalogItem;
    }

    @Override
    public final void accept(Object obj) {
        this.clickListener.onClick(this.host.sortIcon);
    }
}
