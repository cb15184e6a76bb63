/*
 * Handles a successful catalog request for the global player. A first attempt clears the manager's
 * fetching flag. If the returned book info matches the book the data manager is playing, that info
 * is copied onto the current book and saved. It then caches a non-empty catalog, hands the catalog
 * to the callback, starts the play service while the manager reports it unstarted, and reports a
 * success event carrying the request duration.
 */
package com.fenrivel.novel.feature.audio.global

import core.monitor.EventReporter
import app.image.LogUtils2
import app.novel.feature.audio.core.callback.AutoSwitchCallback
import app.audio.manager.AudioDataManager
import app.audio.livecatalog.GlobalPlayInfoRecorder
import app.book.data.BookDataRepository
import app.book.model.BookCategory
import app.player.callback.AppUtils
import com.belnevio.reader.lib.datalevel.model.Catalog
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.xs.fm.player.sdk.component.service.FMPlayService
import io.reactivex.functions.Consumer
import org.json.JSONObject

class CatalogRequestSuccessConsumer(
    private val isRetry: Boolean,
    private val manager: GlobalPlayManager,
    private val bookId: String,
    private val callback: AutoSwitchCallback?,
    private val metric: JSONObject,
    private val startTime: Long,
    private val category: JSONObject
) : Consumer<Pair<ApiBookInfo?, List<Catalog>>> {

    override fun accept(result: Pair<ApiBookInfo?, List<Catalog>>) {
        // Only a first attempt clears isFetchingCatalog; a retry leaves the flag as it was.
        if (!isRetry) {
            manager.isFetchingCatalog = false
        }
        val dataManager = AudioDataManager.getInstance()
        val bookInfo = result.first
        // The fetched book matches the playing one either directly or through its related novel
        val isCurrentBook: Boolean
        if (bookInfo != null) {
            // For a live audio book, the related novel id also counts as a match. For any other
            // genre, or a genre string that is not a number, only the book's own id is compared.
            val relatedBookId =
                if (bookInfo.genre.toIntOrNull() == BookCategory.LIVE_AUDIO.value) bookInfo.relatedNovelBookid else null
            isCurrentBook = bookInfo.id == dataManager.currentBookInfo?.bookId ||
                relatedBookId == dataManager.currentBookInfo?.bookId
        } else {
            isCurrentBook = false
        }
        if (isCurrentBook) {
            val currentBookInfo = dataManager.currentBookInfo
            if (currentBookInfo != null) {
                LogUtils2.infoLogAlt(
                    "Audio-Live",
                    "updateAudioBookInfo -> id:" + bookInfo?.id + " name:" + bookInfo?.name + " genre:" + bookInfo?.genre
                )
                if (bookInfo != null) {
                    currentBookInfo.bookId = bookInfo.id
                    currentBookInfo.genre = AppUtils.parseIntOrDefault(bookInfo.genre, BookCategory.NOVEL.value)
                    currentBookInfo.bookName = bookInfo.name
                    currentBookInfo.author = bookInfo.author
                    currentBookInfo.coverUrl = bookInfo.thumbUrl
                    currentBookInfo.creationStatus = bookInfo.creationStatus
                    currentBookInfo.showCreationStatus = bookInfo.showCreationStatus
                }
                GlobalPlayInfoRecorder.getInstance().saveBookInfo(currentBookInfo, false)
            }
        }
        // An empty catalog leaves the repository cache and the data manager untouched, but the
        // callback below still receives the empty list.
        if (result.second.isNotEmpty()) {
            BookDataRepository.getInstance().saveCatalogCache(bookId, result.second)
            AudioDataManager.getInstance().setBookCatalog(bookId, result.second)
        }
        callback?.onCatalogLoaded(bookId, result.second)
        // This method reads hasStartedService but never sets it.
        if (!manager.hasStartedService) {
            BaseApplication.getContext()
            FMPlayService.startService()
        }
        GlobalPlayManager.logger.log(4, "fetchRemoteCatalogList success: " + result.second.size + ", isRetry: " + isRetry)
        // Duration runs from the startTime the caller supplied; for example, a start at 1000 and a
        // success at 1400 records 400. The metric and category objects are modified in place
        // before being reported.
        metric.putOpt("duration", System.currentTimeMillis() - startTime)
        category.putOpt("isSuccess", "1")
        EventReporter.report("audio_catalog_request_opt", category, metric, null)
    }
}
