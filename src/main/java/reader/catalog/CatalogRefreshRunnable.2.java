package reader.catalog;

import com.fenrivel.novel.feature.bookreader.widget.ReaderCatalogView;

/**
 * Wraps refreshSortOrder so it can be posted to a view's queue.
 */
public final class CatalogRefreshRunnable implements Runnable {
    public final ReaderCatalogView catalogView;

    @Override
    public final void run() {
        catalogView.refreshSortOrder();
    }

    public CatalogRefreshRunnable(ReaderCatalogView catalogView) {
        this.catalogView = catalogView;
    }
}
