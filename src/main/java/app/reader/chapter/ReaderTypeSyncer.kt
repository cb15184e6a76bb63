/*
 * Keeps a book's stored reader type in line with the type BookTypeHelper reports. setAutoTurn
 * compares the two and saves the change. When a download config exists, it also deletes the
 * downloaded files and starts a new download if the book had finished downloading. refresh applies
 * a pending reload for books in BookReloadList. saveReaderType writes the type to the reader
 * config and book info and queues a reload when an old type is replaced. A switch from 3 to 0
 * instead deletes the catalog on an io thread and then recreates the reader.
 */
package app.reader.chapter

import app.book.data.BookDataRepository
import app.image.LogUtils2
import app.player.callback.AppUtils
import app.reader.core.AbsReaderCare
import app.reader.status.ReaderStatusProvider
import app.widget.scheme.ServiceLocator
import com.fenrivel.novel.feature.bookdownload.IBookDownload
import reader.controller.BookReloadList
import reader.controller.BookTypeHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

class ReaderTypeSyncer : AbsReaderCare(), ReaderStatusProvider {
    override fun setAutoTurn(forceUpdate: Boolean): Boolean {
        // -1: no reader type stored yet
        var oldReaderType = readerContext?.bookInfo?.style?.getFontIndex(bookId)
            ?: -1
        if (oldReaderType == -1) {
            LogUtils2.d(
                "ReaderTypeHelper",
                "[startParseBook]already has readerType = $oldReaderType"
            )
            // With no stored type but a non-empty cached catalog, the book is treated as type 0.
            if (BookDataRepository.getInstance().loadCatalogCache(bookId).isNotEmpty()) {
                LogUtils2.d(
                    "ReaderTypeHelper",
                    "[startParseBook]catalog is not empty,readerType set to normal"
                )
                oldReaderType = 0
            }
        }
        val newReadType = BookTypeHelper.getBookType(bookId)
        LogUtils2.d(
            "ReaderTypeHelper",
            "[syncReaderType]bookId = $bookId,oldReaderType = $oldReaderType,newReaderType = $newReadType,forceUpdate = $forceUpdate"
        )
        return if (oldReaderType != newReadType) {
            // With forceUpdate, -1 is passed as the old type, so saveReaderType adopts newReadType
            // at once and queues no reload.
            saveReaderType(
                if (forceUpdate) {
                    -1
                } else {
                    oldReaderType
                }, newReadType
            )
            var isBookDownloaded: Boolean
            val iDownloadService = ServiceLocator.get(IBookDownload::class.java)
            val bookDownloadConfig = iDownloadService.downloadConfig
            if (bookDownloadConfig != null) {
                val downloadStatus = bookDownloadConfig.getBookInfo(bookId)
                // A book counts as downloaded only when its state is 200.
                isBookDownloaded = downloadStatus != null && downloadStatus.state == 200
                iDownloadService.release()
                bookDownloadConfig.deleteBookCache(bookId)
                bookDownloadConfig.deleteBook(bookId)
                LogUtils2.d(
                    "ReaderTypeHelper",
                    "[checkReDownload]clear downloadFile success"
                )
                // The download is started again only for books that had finished downloading
                // before their files were deleted.
                if (isBookDownloaded) {
                    LogUtils2.d(
                        "ReaderTypeHelper",
                        "[checkReDownload]start silence download book after readerTypeChange"
                    )
                    AppUtils.clearDownload(
                        iDownloadService,
                        bookId,
                        null,
                        2,
                        null
                    )
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Returns the type from BookTypeHelper, not the stored one.
     */
    override fun getPageIndex(): Int {
        return BookTypeHelper.getBookType(bookId)
    }

    override fun getBusinessName(): String {
        return "ReaderTypeHelper"
    }

    override fun refresh() {
        val bookId = bookId
        val checkNeedReload = BookReloadList.containsBook(bookId)
        LogUtils2.d(
            "ReaderTypeHelper",
            "[checkReaderReload]checkNeedReload = $checkNeedReload,bookId = $bookId"
        )
        if (checkNeedReload) {
            // A listed book gets type 3 directly. The old type is -1, so no new reload entry is
            // queued, and the book is then removed from the list.
            saveReaderType(-1, 3)
            BookReloadList.removeBook(bookId)
        }
    }

    /**
     * An empty string when there is no reader context.
     */
    val bookId: String
        get() = readerContext?.bookId ?: ""

    fun saveReaderType(
        oldType: Int,
        newType: Int
    ) {
        // Without book info nothing is saved.
        val bookInfo = readerContext?.bookInfo ?: return
        val bookId = bookId
        // 3 is the epub reader type, 0 the normal one
        if (oldType == 3 && newType == 0) {
            LogUtils2.d(
                "ReaderTypeHelper",
                "[saveReaderType]set readerType from epub to normal,bookId = $bookId"
            )
            val deleteFun = BookCatalogDeleter(bookId, this)
            // Returns right after scheduling, without writing the type here. The deleter runs on
            // the io scheduler, and ReaderRecreateTask runs on the main thread once the single
            // succeeds or fails.
            io.reactivex.internal.operators.single.SingleFromCallable(deleteFun).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).doFinally(ReaderRecreateTask(this)).subscribe()
            return
        }
        // The old type is kept unless it is -1. For example, saveReaderType(0, 3) stores 0 and
        // queues a reload, and a later refresh then stores 3.
        var readerType = oldType
        if (oldType == -1 &&
            newType != -1
        ) {
            readerType = newType
        }
        LogUtils2.d(
            "ReaderTypeHelper",
            "[saveReaderType]bookId = $bookId, readerType from $oldType set to $readerType"
        )
        val readerConfig = bookInfo.style as ReaderConfig
        readerConfig.titleTextCache = readerType
        readerConfig.setReaderType(bookId, readerType)
        bookInfo.readerTypeHolder.setReaderType(readerType)
        // Only a real replacement of a known type marks the book for reload.
        if (oldType != -1 && oldType != newType) {
            LogUtils2.d(
                "ReaderTypeHelper",
                "[saveReaderType]setNeedReload"
            )
            // A book is added only once, and the whole list is then stored in the public cache
            // under key_reload_book_list.
            if (!BookReloadList.bookList.contains(bookId)) {
                BookReloadList.bookList.add(bookId)
                AppUtils.putPublicCache(
                    "0",
                    "key_reload_book_list",
                    BookReloadList.bookList as Serializable,
                    604800
                )
            }
        }
    }
}
