/*
 * Runnable that re-applies the catalog view's sort order, but only once the view's chapter adapter
 * holds at least one item.
 */
package reader.catalog;

import app.reader.catalog.ChapterListAdapter;
import com.fenrivel.novel.feature.bookreader.widget.ReaderCatalogView;

public final class CatalogAutoRefresh implements Runnable {
    public final ReaderCatalogView catalogView;

    @Override
    public final void run() {
        ChapterListAdapter adapter = catalogView.catalogAdapter;
        // A missing adapter counts as zero items, so nothing is refreshed before the list has been
        // filled.
        int count = adapter != null ? adapter.getCount() : 0;
        if (count > 0) {
            catalogView.refreshSortOrder();
        }
    }

    public CatalogAutoRefresh(ReaderCatalogView catalogView) {
        this.catalogView = catalogView;
    }
}
