/*
 * Turns a fetched pair of book info and catalog list into reader state. It passes the fresh book
 * info to the current book provider, logs the load time and reports it, and sends a load-status
 * event. It then fills the provider's reader type, catalogs and progress, and returns the empty
 * Completable. apply expects a Pair<ApiBookInfo, List<Catalog>>, and any input that is not a Pair
 * throws at the cast.
 */
package app.reader.chapter

import android.os.SystemClock
import analytics.event.Params
import app.report2.ReportManager
import app.image.LogUtils2
import app.reader.layout.ReaderViewUtils
import app.reader.report.ReaderMonitor
import app.widget.scheme.ServiceLocator
import app.book.data.BookDataRepository
import com.belnevio.reader.lib.datalevel.model.Catalog
import com.fenrivel.novel.feature.bookdownload.IBookDownload
import app.reader.chapter.BookLoader as BookProviderImpl
import com.fenrivel.novel.rpc.model.ApiBookInfo
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableEmpty

class CatalogLoadMapper<T, R>(val provider: BookCatalogProvider, val bookId: String, val startTime : Long):Function<T, R> {
    override  fun apply(chapterData: T & Any): R {
        val (apiBookInfo: ApiBookInfo, catalogs: List<Catalog>) = chapterData as Pair<ApiBookInfo, List<Catalog>>
        provider.readerContext.bookInfo?.let { bookInfo ->
            (ReaderViewUtils.getBookProvider(bookInfo).currentBookProvider() as BookProviderImpl).updateBookInfo(
                apiBookInfo
            )
        }
        // Duration is elapsed realtime minus startTime, which the caller captures. For example,
        // startTime 1000 and now 1350 log 350 ms.
        LogUtils2.d("BookCatalogProvider", "request bookId = %s category list, success with size: %s, duration: %s ms", bookId, catalogs.size, SystemClock.elapsedRealtime() - startTime)
        BookCatalogProvider.reportLoadDuration(provider, "reader_catalog_id_network_time", startTime)

        val params = Params()
        params.put("book_id", bookId)
        params.put("type", "catalog")
        params.put("has_local_cache", false)
        // book_downloaded is true only when the download progress is exactly 200.
        params.put("book_downloaded", ServiceLocator.get(IBookDownload::class.java).getDownloadProgress(bookId) == 200)
        params.put("wait_result", true)
        params.put("module_name", ReaderMonitor.moduleName)
        ReportManager.reportEvent("reader_load_status", params)

        // These three calls run in this order on the same provider: reader type first, then
        // catalogs, then progress.
        BookCatalogProvider.initReaderType(provider)
        BookCatalogProvider.fillCatalogs(provider, catalogs)
        BookCatalogProvider.initReaderProgress(provider)
        // An empty list is not cached, so an existing cached catalog is never replaced with
        // nothing.
        if (catalogs.isNotEmpty()) {
            BookDataRepository.getInstance().saveCatalogCache(bookId, catalogs)
        }
        // The empty Completable singleton is forced to R, so R must accept a Completable wherever
        // the result is used.
        @Suppress("UNCHECKED_CAST")
        return CompletableEmpty.INSTANCE as R
    }
}
