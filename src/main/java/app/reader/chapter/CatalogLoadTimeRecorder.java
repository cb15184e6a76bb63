/*
 * Rx completion action that, when run, passes the provider, the "reader_catalog_load_time_v2" key
 * and the timestamp taken at construction to reportLoadDuration.
 */
package app.reader.chapter;

import io.reactivex.functions.Action;

public final class CatalogLoadTimeRecorder implements Action {
    public final BookCatalogProvider catalogHolder;
    public final long timestamp;

    @Override
    public final void run() {
        BookCatalogProvider.reportLoadDuration(catalogHolder, "reader_catalog_load_time_v2", timestamp);
    }

    public CatalogLoadTimeRecorder(BookCatalogProvider bookCatalogProvider, long timestamp) {
        this.catalogHolder = bookCatalogProvider;
        this.timestamp = timestamp;
    }
}
