/*
 * Base BookProvider that times book, catalog and chapter content preparation with per-thread
 * TimestampStore instances, logs the elapsed times and reports content-load duration to the reader
 * monitor. Book timing starts in onRemoveItem, which puts a new store on the calling thread, and
 * onLoadStart adds the catalog key to it; onBindItem and onUnbindItem read them back. Content
 * timing pairs onRemovePage with bindItem the same way through contentTimers. The start and end
 * calls must run on the same thread, and onReset clears both stores for that thread.
 */
package prepare

import android.os.SystemClock
import app.reader.lib.core.provider.BookProvider
import app.share.util.ShareUtils
import app.ui.screen.TimestampStore
import reader.ReaderClient
import chapter.BookData2
import chapter.ErrorResult
import chapter.LoadResult
import chapter.OriginalContentResult
import reader.args.PairPageLayer
import reader.args.ProgressData
import app.reader.loading.ReaderMonitor
import reader.transition.BaseOptions

abstract class PrepareMonitor(@JvmField val readerClient: ReaderClient) : BookProvider {

    override fun onBindItem(book: BookData2, result: LoadResult) {
        ShareUtils.logReaderResponse("prepare book time=${getBookElapsed(book.bookId) ?: -1L}, result: $result")
    }

    override fun onRemoveItem(bookId: String) {
        // Replaces any store this thread held, so a catalog start recorded before it is lost.
        bookTimers.set(TimestampStore().also {
            it.nameTimeKey("prepareBook$bookId")
        })
    }

    override fun onUnbindItem(book: BookData2, result: LoadResult) {
        ShareUtils.logReaderResponse("prepare catalog time=${getCatalogElapsed(book.bookId) ?: -1L}, result: $result")
    }

    override fun onReset() {
        bookTimers.remove()
        contentTimers.remove()
    }

    override fun onLoadSuccess(bookId: String, progressData: ProgressData) {
        ShareUtils.logReaderDebug("prepare progress, book id='$bookId', progress data='$progressData'")
    }

    fun getBookElapsed(bookId: String): Long? {
        // Null when this thread has no store; getTime's value is subtracted from
        // SystemClock.elapsedRealtime(), so it must be on that clock.
        return bookTimers.get()?.run {
            val start = getTime("prepareBook$bookId")
            SystemClock.elapsedRealtime() - start
        }
    }

    fun getCatalogElapsed(bookId: String): Long? {
        return bookTimers.get()?.run {
            val start = getTime("prepareCatalog$bookId")
            SystemClock.elapsedRealtime() - start
        }
    }

    // 只负责提供默认数据
    @Throws(InterruptedException::class)
    override fun requireItem(bookId: String): ProgressData {
        // The same first chapter, page 0, is returned for any bookId.
        return ProgressData("").also {
            it.dataId = readerClient.chapterData.getChapterId(0)
            it.pageIndex = 0
        }
    }

    override fun onLoadStart(bookId: String) {
        bookTimers.get()?.nameTimeKey("prepareCatalog$bookId")
    }

    override fun onBindPage(progressData: ProgressData, type: BaseOptions) {
        // 当前页为 PairPageLayer 时不更新进度
        if(readerClient.frameController.getCurrentPage() is PairPageLayer){
            return
        }
        readerClient.bookProvider.book.progress.run {
            dataId = progressData.dataId
            pageIndex = progressData.pageIndex
        }
    }

    override fun onSelectPage(bookId: String) {}

    override fun onRemovePage(chapterId: String) {
        contentTimers.set(TimestampStore().also {
            it.nameTimeKey("prepareOriginalContent$chapterId")
        })
    }

    override fun bindItem(book: BookData2, chapterId: String, result: LoadResult, showModel: Boolean) {
        // Null when this thread has no content store; it is then logged as -1 and no duration is
        // reported.
        val timeCost = contentTimers.get()?.run {
            val start = getTime("prepareOriginalContent$chapterId")
            SystemClock.elapsedRealtime() - start
        }
        ShareUtils.logReaderResponse("prepare original content time=${timeCost ?: -1L}, result: $result")
        // The cast runs before the time check, so a readerMonitor of another type throws even when
        // there is nothing to report.
        val monitor = readerClient.readerMonitor as ReaderMonitor
        timeCost?.run {
            // Only a successful OriginalContentResult counts as success; every other result,
            // ErrorResult or not, is reported as a failure.
            if (result.success && result is OriginalContentResult) {
                ShareUtils.logReaderResponse("获取章节内容, chapterId = $chapterId, 耗时: $this ms.")
                monitor.reportDuration("bdreader_chapter_content_load_duration", true, this)
            } else if (result is ErrorResult) {
                monitor.reportDuration("bdreader_chapter_content_load_duration", false, this)
            } else {
                monitor.reportDuration("bdreader_chapter_content_load_duration", false, this)
            }
        }
    }

    companion object {

        /**
         * Static, so shared by every instance, but each thread sees only the store it set.
         */
        val bookTimers = ThreadLocal<TimestampStore>()
        val contentTimers = ThreadLocal<TimestampStore>()

        /** bookTimers under the name the EPUB provider reads the catalog time from. */
        val timeRecorder: ThreadLocal<TimestampStore>
            get() = bookTimers

    }
}
