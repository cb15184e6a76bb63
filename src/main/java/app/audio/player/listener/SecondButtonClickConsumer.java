/*
 * Routes Rx click events from the sort label into CatalogOrderClickListener, passing sortText as
 * the clicked view. It matches FirstButtonClickConsumer apart from the view passed.
 */
package app.audio.player.listener;

import io.reactivex.functions.Consumer;

public final class SecondButtonClickConsumer implements Consumer<Object> {
    public final CatalogOrderClickListener clickListener;
    public final AudioCatalogItem host;

    public SecondButtonClickConsumer(CatalogOrderClickListener catalogOrderClickListener, AudioCatalogItem audioCatalogItem) {
        this.clickListener = catalogOrderClickListener;
        this.host = audioCatalogItem;
    }

    @Override
    public final void accept(Object obj) {
        this.clickListener.onClick(this.host.sortText);
    }
}
