/*
 * Deferred step that picks the source of a book's catalog and returns a Completable for the caller
 * to subscribe to. If the provider already holds chapters, they are simply applied again.
 * Otherwise the local cache is read and timed. An empty cache, or the debug switch, leads to a
 * remote fetch whose result CatalogLoadMapper handles. A non-empty cache fills the provider,
 * restores progress and reader type, applies the list and reports a load-status event.
 */
package app.reader.chapter;

import android.os.SystemClock;

import analytics.event.Params;

import app.book.data.BookDataRepository;
import app.debug.DebugSettings;
import app.image.LogUtils2;
import app.reader.report.ReaderMonitor;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;

import java.util.List;
import java.util.concurrent.Callable;

public final class LocalCatalogLoader<V> implements Callable {
    public final BookCatalogProvider catalogHolder;
    public final String bookId;

    @Override
    public Object call() {
        if (this.catalogHolder.getCatalogList().isEmpty()) {
            long start = SystemClock.elapsedRealtime();
            List list = BookDataRepository.getInstance().loadCatalogCache(this.bookId);
            BookCatalogProvider.reportLoadDuration(this.catalogHolder, "reader_catalog_id_local_time", start);
            LogUtils2.infoLog("BookCatalogProvider",
                    "load local category list bookId = " + this.bookId + ", size = " + list.size() + "\uff0cduration = "
                    + (SystemClock.elapsedRealtime() - start));
            // Returns the remote Completable instead of finishing here. The fetch start time is
            // taken now so the mapper can measure the remote load.
            if (DebugSettings.getConfig().chineseDebug || list.isEmpty()) {
                long catalogFetch = SystemClock.elapsedRealtime();
                return BookDataRepository.getInstance().fetchRemoteCatalogData2(this.bookId).flatMapCompletable(new CatalogLoadMapper<>(this.catalogHolder, this.bookId, catalogFetch));
            }
            // Filling comes first so that progress setup and the chapter lookup below work on this
            // list.
            BookCatalogProvider.fillCatalogs(this.catalogHolder, list);
            BookCatalogProvider.initReaderProgress(this.catalogHolder);
            LogUtils2.infoLog("BookCatalogProvider", "request bookId = %s local category list success with size = %s",
                    this.bookId, this.catalogHolder.getChapterCount());
            BookCatalogProvider it = this.catalogHolder;
            // wait_result is true only on the first load when the saved chapter is the last one.
            // For example, with 40 chapters the saved id must sit at index 39.
            boolean postpone = it.indexOfChapter(((CatalogHolder) it.getProgressController()).bookInfoState.dataId) == this.catalogHolder.getChapterCount() - 1
                    && this.catalogHolder.readerContext.isFirstLoad;
            BookCatalogProvider.initReaderType(this.catalogHolder);
            BookCatalogProvider.loadCategoryList(this.catalogHolder, this.bookId, list, true);
            String bookId = this.bookId;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("type", "catalog");
            params.put("has_local_cache", Boolean.TRUE);
            // Only a download status of exactly 200 is reported as downloaded.
            params.put("book_downloaded", ServiceLocator.get(IBookDownload.class).getDownloadStatus(bookId) == 200);
            params.put("wait_result", postpone);
            params.put("module_name", ReaderMonitor.moduleName);
            ReportManager.onReport("reader_load_status", params);
        } else {
            BookCatalogProvider.loadCategoryList(this.catalogHolder, this.bookId, this.catalogHolder.getCatalogList(), true);
        }
        // The local-cache path and the already-loaded path both complete at once; only the remote
        // path defers work.
        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
    }

    public LocalCatalogLoader(BookCatalogProvider bookCatalogProvider, String bookId) {
        this.catalogHolder = bookCatalogProvider;
        this.bookId = bookId;
    }
}
