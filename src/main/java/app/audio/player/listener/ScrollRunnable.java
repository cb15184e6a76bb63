/*
 * Runs AudioCatalogItem.syncSortOrder when taken from the view queue that
 * PinnedHeaderScrollListener posts it to.
 */
package app.audio.player.listener;

public final class ScrollRunnable implements Runnable {
    public final AudioCatalogItem listener;

    public ScrollRunnable(AudioCatalogItem audioCatalogItem) {
        this.listener = audioCatalogItem;
    }

    @Override
    public final void run() {
        this.listener.syncSortOrder();
    }
}
