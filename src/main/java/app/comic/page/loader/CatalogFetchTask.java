/*
 * Loads the chapter catalog of one book, from the server first and from the local database only
 * when the server returns nothing. A non-empty server result is written back through saveCatalogs.
 * call blocks on the network request, so the thread it runs on is the one that subscribes to the
 * Single that CatalogRepository.fetchCatalogs builds from it.
 */
package app.comic.page.loader;

import app.book.db.ComicCatalogDetail;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.db.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public final class CatalogFetchTask<V> implements Callable {
    public final String bookId;

    @Override // java.util.concurrent.Callable
    public Object call() {
        ArrayList list = new ArrayList<>();
        CatalogRepository catalogRepository = CatalogRepository.instance;
        // blockingGet waits for the directory request and rethrows a request error out of call.
        // The values of the id-keyed LinkedHashMap keep the server's chapter order.
        Collection values = ((LinkedHashMap) CatalogRepository.fetchDirectoryInfo$default(catalogRepository, bookId, 0, 2).blockingGet()).values();
        list.addAll(values);
        // server first; the local database is only read when the server returns nothing
        if (!list.isEmpty()) {
            catalogRepository.saveCatalogs(list);
        } else {
            Iterable byBookId = DBManager.Companion.getCatalogDetailDao$default(DBManager.Companion, null, 1).getByBookId(bookId);
            if (byBookId != null) {
                // Rows are converted one by one in DAO order. A null DAO result leaves the list
                // empty, and the empty list is returned.
                ArrayList items = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(byBookId, 10));
                for (ComicCatalogDetail detail : (Iterable<ComicCatalogDetail>) byBookId) {
                    items.add(AppUtils.toDownloadItem(detail));
                }
                list.addAll(items);
            }
        }
        return list;
    }

    public CatalogFetchTask(String bookId) {
        this.bookId = bookId;
    }
}
