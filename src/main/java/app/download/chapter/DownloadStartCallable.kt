/*
 * Prepares a start request off the main thread. It loads or creates a model for each request,
 * skips chapters that are complete or already downloading, and gives each remaining one a
 * ChapterDownloadRunnable and the shared batch counter before setting it DOWNLOADING. The returned
 * list is what startDownload queues.
 */
package app.download.chapter

import analytics.event.Params
import app.download.model.DownloadStatus.DOWNLOADING
import app.report2.ReportManager
import comic.download.model2.ComicChapterRequest
import java.util.concurrent.Callable

class DownloadStartCallable(private val requests: MutableList<ComicChapterRequest>, private val silent: Boolean, private val manager: ChapterDownloadManager) : Callable<Any> {
    override fun call(): Any {
        val dlModels = requests
                .map {
                    manager.getOrCreateModel(it.bookId, it.chapterId, it.resolution, true)
                }
        val readyToDownload = dlModels.filter { it.isComplete().not() }
                .filter { it.isDownloading().not() }
        // One counter for the batch: starting 4 chapters makes capacity 4, and download_end fires
        // when all 4 have succeeded or failed.
        val cs = CounterState(readyToDownload.size)
        readyToDownload.forEach {
            manager.chapterCounters[it.chapterId] = cs
            it.onComplete = manager.ChapterDownloadRunnable(it)
            manager.dispatchStatusChange(it, DOWNLOADING)
        }
        // An empty batch or a silent start sends no download_start report.
        if (readyToDownload.isEmpty().not() && !silent) {
            Params().apply {
                readyToDownload?.get(0)?.let {
                    put("book_id", it.bookId)
                    put("group_cnt", readyToDownload.size)
                    put("all_group_cnt", readyToDownload.size)
                    put("quality", "720p")
                }
            }.let { ReportManager.onReport("download_start", it) }
        }
        return readyToDownload
    }
}
