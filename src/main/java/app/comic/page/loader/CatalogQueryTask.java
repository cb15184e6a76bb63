/*
 * Returns the chapter catalog of a book. When useDb is set it reads the local database first, and
 * it goes to the server only when that gives nothing. This is the reverse of CatalogFetchTask's
 * order. A non-empty server reply is stored, so a later call with useDb set is answered locally.
 */
package app.comic.page.loader;

import app.book.db.ComicCatalogDetail;
import app.comic.reader.ComicCatalogItem;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.db.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class CatalogQueryTask<V> implements Callable<List<? extends ComicCatalogItem>> {
    /**
     * When false the database is skipped, and every call makes a server request.
     */
    public final boolean useDb;
    public final String bookId;

    public CatalogQueryTask(boolean useDb, String bookId) {
        this.useDb = useDb;
        this.bookId = bookId;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends ComicCatalogItem> call() {
        ArrayList arrayList = new ArrayList();
        if (this.useDb) {
            DBManager.Companion companion = DBManager.Companion;
            // A null result from getByBookId leaves the list empty, which sends the call on to the
            // server below.
            Iterable byBookId = DBManager.Companion.getCatalogDetailDao$default(companion, null, 1).getByBookId(this.bookId);
            if (byBookId != null) {
                ArrayList items = new ArrayList(AppUtilsKt.collectionSizeOrDefault(byBookId, 10));
                for (ComicCatalogDetail detail : (Iterable<ComicCatalogDetail>) byBookId) {
                    items.add(AppUtils.toDownloadItem(detail));
                }
                arrayList.addAll(items);
            }
        }
        // nothing stored locally: load the catalog from the server and store it
        if (arrayList.isEmpty()) {
            CatalogRepository catalogRepository = CatalogRepository.instance;
            // blockingGet blocks the calling thread and rethrows any request error.
            Collection values = ((LinkedHashMap) CatalogRepository.fetchDirectoryInfo$default(catalogRepository, this.bookId, 0, 2).blockingGet()).values();
            arrayList.addAll(values);
            // saveCatalogs does nothing for an empty list, so an empty server reply leaves the
            // stored rows as they were.
            catalogRepository.saveCatalogs(arrayList);
        }
        return arrayList;
    }
}
