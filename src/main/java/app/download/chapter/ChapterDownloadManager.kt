/*
 * Downloads comic chapters. startDownload runs DownloadStartCallable on the io scheduler to load
 * or create one model per chapter, then queues each model's ChapterDownloadRunnable on a
 * one-thread executor. The runnable resolves page URLs, turns them into DownloadTask lists and
 * hands them to picDownloadManager. Per-page results come back through the logger methods debug
 * and error, which drive dispatchStatusChange. dispatchStatusChange keeps the downloading maps in
 * step with each model's status, saves the status row and tells the listeners. The loaders read
 * stored rows and repair them first: stale DOWNLOADING rows become PAUSE, and COMPLETE rows whose
 * folder is gone are deleted.
 */
package app.download.chapter

import android.annotation.SuppressLint
import app.book.db.ComicChapterDownloadStatus
import app.comic.download.ComicDownloadFiles
import app.comic.download.toDownloadInfo
import app.download.model.DownloadStatus
import app.download.model.DownloadStatus.COMPLETE
import app.download.model.DownloadStatus.DOWNLOADING
import app.download.model.DownloadStatus.NOT_STARTED
import app.download.model.DownloadStatus.PAUSE
import app.download.pic.PicDownloadManager
import app.image.LogUtils2
import app.image.NetworkChangeListener
import app.image.NetworkStateMonitor
import analytics.event.Params
import app.report2.ReportManager
import app.widget.scheme.ServiceLocator
import comic.download.model2.ChapterIdList
import comic.download.model2.ComicChapterDlModel
import comic.download.model2.ComicChapterRequest
import comic.download.model2.ComicDownloadListener
import comic.download.model2.ComicDownloadLogger
import comic.download.model2.ComicDownloadManager
import comic.download.model2.DownloadTask
import comic.download.model2.DownloadTaskCallback
import com.ss.android.messagebus.BusProvider
import com.fenrivel.novel.db.DBManager
import com.fenrivel.novel.feature.comic.IComic
import com.fenrivel.novel.rpc.model.ComicResolution
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.Single

/**
 * Log tag shared by the manager and by the top-level consumers in this package.
 */
internal const val TAG = "COMIC-Dl-Chapter"

/**
 * Implements ComicDownloadLogger so picDownloadManager can report each page URL's outcome here,
 * with extraString carrying the chapter id.
 */
class ChapterDownloadManager : ComicDownloadManager, ComicDownloadLogger {
    /**
     * Takes the DownloadTask lists that the runnables and removeChapters pass in; init registers
     * this manager as its logger.
     */
    private val picDownloadManager: DownloadTaskCallback = PicDownloadManager()
    private val listeners = Collections.synchronizedSet(HashSet<ComicDownloadListener>())
    /**
     * Maps chapter id to model and is filled by getOrCreateModel; the logger callbacks find models
     * by chapter id here.
     */
    private val dlModelMap = Collections.synchronizedMap(HashMap<String, ComicChapterDlModel>())
    /**
     * Maps book id to every model loaded for that book; release uses it to tell listeners which
     * chapters are dropped.
     */
    private val dlModelBookMap = Collections.synchronizedMap(HashMap<String, MutableSet<ComicChapterDlModel>>())
    /**
     * With one thread, queued ChapterDownloadRunnables run one at a time in queue order, and
     * executor.remove can drop one that hasn't started yet.
     */
    private val executor = Executors.newFixedThreadPool(1) as ThreadPoolExecutor
    private val comicService = ServiceLocator.get(IComic::class.java)
    /**
     * Holds only models whose last dispatched status is DOWNLOADING; dispatchStatusChange adds and
     * removes them.
     */
    private val downloadingModelMap = Collections.synchronizedMap(HashMap<String, ComicChapterDlModel>())
    /**
     * Maps book id to its DOWNLOADING models; an empty set is removed, so isDownloading only has
     * to check for an entry.
     */
    private val downloadingBookModelMap = Collections.synchronizedMap(HashMap<String, MutableSet<ComicChapterDlModel>>())
    private val networkListener = object : NetworkChangeListener {
        override fun onNetworkChanged(connected: Boolean) {
            // Only a lost connection acts; a restored connection doesn't resume anything.
            if (!connected) {
                LogUtils2.infoLog(TAG, "[onNetworkConnect]connect is false,pause all downloaded")
                val pauseChapterIdList = mutableListOf<String>()
                // Snapshot of the chapter ids downloading at the moment the connection dropped.
                val allChapterIdList = downloadingModelMap.values.map { it.chapterId }
                // The pause work runs on the io scheduler, and its result is only logged.
                SingleFromCallable(PauseChaptersTask(allChapterIdList, this@ChapterDownloadManager))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(CancelSuccessConsumer, CancelErrorConsumer)
                // The bus post doesn't wait for the pause task, so subscribers get the ids before
                // the models change status.
                pauseChapterIdList.addAll(allChapterIdList)
                if (pauseChapterIdList.isNotEmpty()) {
                    BusProvider.post(ChapterIdList(pauseChapterIdList))
                }
            }
        }
    }

    /**
     * The logger is set before any task can be handed over, and the network listener stays
     * registered for the manager's lifetime.
     */
    init {
        picDownloadManager.setLogger(this)
        NetworkStateMonitor.INSTANCE.addListener(networkListener)
    }

    /**
     * Drops every download and all stored state: queued runnables are flagged and dequeued, though
     * a runnable already running sees the flag only at its next check.
     */
    override fun release() {
        downloadingModelMap.values.map { it.onComplete as? ChapterDownloadRunnable }
                .forEach {
                    it?.cancelled = true
                    it?.let { executor.remove(it) }
                }
        downloadingModelMap.clear()
        downloadingBookModelMap.clear()
        // Listeners hear about each loaded book's chapters before the maps are cleared, because
        // the chapter lists are read from dlModelBookMap.
        dlModelBookMap.forEach { (bookId, dlModels) ->
            listeners.forEach {
                it.onChapterListChanged(bookId, dlModels.map { item -> item.chapterId })
            }
        }
        dlModelMap.clear()
        dlModelBookMap.clear()
        // Deletes every status row in the table, not just those of loaded books.
        DBManager.getChapterDownloadStatusDao().deleteAll()
    }

    /**
     * Success callback for one page. When the page removes the last URL, the chapter goes to
     * COMPLETE: with 3 pending URLs, the third success empties the list.
     */
    override fun debug(url: String, extraString: String) {
        val dlModel = dlModelMap[extraString]
        LogUtils2.infoLog(TAG, "[onSuccess]chapterId = $extraString,notDownloadedSize = ${dlModel?.notDownloadUrlList?.size},url = $url")
        dlModel?.let {
            // The chapter's pages finish on several downloader threads at once.
            synchronized(it) {
                it.notDownloadUrlList?.remove(url)
                // A null list also counts as empty, so a success on a model with no pending list
                // completes it.
                if (it.notDownloadUrlList.isNullOrEmpty()) {
                    dispatchStatusChange(it, COMPLETE)
                }
            }
        }
    }

    override fun warn(url: String, extraString: String) {
    }

    override fun info(url: String, extraString: String) {
        LogUtils2.debugLog(TAG, "[onPause]url = $url,chapterId = $extraString")
    }

    override fun warnWithCode(url: String, extraString: String, perQuality: Int) {
    }

    /**
     * Failure callback for one page. Only a model that is still downloading is paused, reported to
     * listeners and counted as a failed chapter.
     */
    override fun error(url: String, extraString: String, e: Throwable?) {
        LogUtils2.errorLog(TAG, "[onFailed]url = $url, chapterId = $extraString, e = $e")
        dlModelMap[extraString]?.takeIf { it.isDownloading() }?.let {
            LogUtils2.infoLog(TAG, "[onFailed]pause download, chapterId = ${it.chapterId}")
            dispatchStatusChange(it, PAUSE)
            listeners.forEach { listener -> listener.onError(extraString, e) }
            updateChapterCounter(extraString, success = false)
        }
    }

    /**
     * Model lookup and creation run off the caller's thread; only the models DownloadStartCallable
     * returns are queued, through the runnable stored in onComplete.
     */
    @SuppressLint("CheckResult")
    override fun startDownload(requestArgsList: MutableList<ComicChapterRequest>, silent: Boolean) {
        SingleFromCallable(DownloadStartCallable(requestArgsList, silent, this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({
                    val dlModelList = it as List<ComicChapterDlModel>
                    LogUtils2.infoLog(TAG, "[downloadChapter]start download async,dlModelList.size = ${dlModelList.size}")
                    dlModelList.forEach { it.onComplete?.let(executor::execute) }
                }, DownloadErrorConsumer)
    }

    /**
     * True while at least one chapter of the book is in downloadingBookModelMap.
     */
    override fun isDownloading(bookId: String): Boolean {
        return downloadingBookModelMap[bookId].isNullOrEmpty().not()
    }

    /**
     * The query runs on subscription, on whatever scheduler the subscriber picks.
     */
    override fun loadDownloadModels(bookId: String): Single<Map<String, ComicChapterDlModel>> {
        return SingleFromCallable(QueryDownloadedCallable(bookId, this))
    }

    override fun addListener(callback: ComicDownloadListener) {
        listeners.add(callback)
    }

    override fun removeListener(callback: ComicDownloadListener) {
        listeners.remove(callback)
    }

    /**
     * Blocks inside its own callable on loadDownloadModels, then keeps only the complete models.
     */
    override fun loadDownloadModel(bookId: String): Single<Map<String, ComicChapterDlModel>> {
        return SingleFromCallable(Callable {
            loadDownloadModels(bookId).blockingGet()
                    ?.filter { it.value.isComplete() }
        })
    }

    /**
     * Removes chapters at the Level2 resolution. Listeners are told first, then each chapter's
     * model, row, files and full cache are removed.
     */
    @SuppressLint("CheckResult")
    override fun removeChapters(bookId: String, chapterIdList: List<String>) {
        SingleFromCallable(Callable {
            val resolution = ComicResolution.Level2
            listeners.forEach { it.onChapterListChanged(bookId, chapterIdList) }
            var deletedCount = 0
            chapterIdList.forEach { chapterId ->
                val dlModel = getOrCreateModel(bookId, chapterId, resolution, false)
                // A real model is reset to NOT_STARTED, which also cancels its queued runnable and
                // takes it out of the downloading maps; only models with a task list add to the
                // count.
                if (dlModel != ComicChapterDlModel.INSTANCE) {
                    dlModel.chapters?.let {
                        picDownloadManager.onTaskAdded(it)
                        deletedCount++
                    }
                    dispatchStatusChange(dlModel, NOT_STARTED)
                }
                dlModelMap.remove(chapterId)
                // Runs after the dispatch, so the row the dispatch just wrote is removed as well.
                deleteDownloadDlInDb(chapterId)
                ComicDownloadFiles.deleteRecursively(File(ComicDownloadFiles.getDownloadFile(bookId, chapterId, resolution.value)))
                comicService.deleteFullCache(bookId, chapterId)
            }
            // This count is the value CancelSuccessConsumer logs.
            deletedCount
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(CancelSuccessConsumer, CancelErrorConsumer)
    }

    /**
     * Groups every Level2 row by book id, applying the same repairs as QueryDownloadedCallable.
     */
    override fun loadAllModels(): Single<Map<String, List<ComicChapterDlModel>>> {
        return SingleFromCallable(Callable {
            val res = mutableMapOf<String, MutableList<ComicChapterDlModel>>()
            DBManager.getChapterDownloadStatusDao().getByResolution(ComicResolution.Level2.value)?.forEach { historyEntity ->
                pauseIfDownloading(historyEntity)
                if (isCompleteButMissing(historyEntity)) {
                    deleteDownloadDlInDb(historyEntity.chapterId)
                } else {
                    res.getOrPut(historyEntity.bookId) { mutableListOf() }
                            .add(historyEntity.toDownloadInfo())
                }
            }
            res
        })
    }

    /**
     * Does nothing when the model already has the target status, so each transition is saved and
     * announced once. The status is assigned only after the log line, so the log shows old->new.
     */
    internal fun dispatchStatusChange(dlModel: ComicChapterDlModel, targetStatus: DownloadStatus) {
        if (dlModel.status != targetStatus.value) {
            // Only DOWNLOADING puts the model in the downloading maps; any other target removes it
            // and cancels its runnable.
            if (targetStatus == DOWNLOADING) {
                downloadingModelMap[dlModel.chapterId] = dlModel
                downloadingBookModelMap.getOrPut(dlModel.bookId) {
                    Collections.synchronizedSet<ComicChapterDlModel>(LinkedHashSet())
                }.add(dlModel)
            } else {
                downloadingModelMap.remove(dlModel.chapterId)
                (dlModel.onComplete as? ChapterDownloadRunnable)?.let {
                    it.cancelled = true
                    // executor.remove drops only a runnable still in the queue; one that is
                    // running finishes its current step and checks the flag.
                    executor.remove(it)
                }
                downloadingBookModelMap[dlModel.bookId]?.let {
                    it.remove(dlModel)
                    if (it.isEmpty()) {
                        downloadingBookModelMap.remove(dlModel.bookId)
                    }
                }
            }
            // A completed chapter has its full cache built and counts as a success in its batch
            // counter.
            if (targetStatus == DownloadStatus.COMPLETE) {
                comicService.cacheFullComic(dlModel.bookId, dlModel.chapterId)
                updateChapterCounter(dlModel.chapterId, true)
            }
            LogUtils2.infoLog(TAG, "[dispatchStatusChange]bookId = ${dlModel.bookId}, chapterId = ${dlModel.chapterId}, status :${dlModel.status}->${targetStatus.value}, " +
                    "notDownloadedSize = ${dlModel.notDownloadUrlList?.size},allSize = ${dlModel.downloadSize},downloadingChapterSize = ${downloadingModelMap.size}")
            dlModel.status = targetStatus.value
            // The row is rebuilt from the model; notDownloadUrls gets a copy, so later removals in
            // debug don't change the saved list.
            DBManager.getChapterDownloadStatusDao().insertAll(ComicChapterDownloadStatus().apply {
                setBookId(dlModel.bookId)
                setChapterId(dlModel.chapterId)
                this.resolutionId = dlModel.resolutionId
                this.downloadSize = dlModel.downloadSize
                this.status = dlModel.status
                dlModel.notDownloadUrlList?.let { this.notDownloadUrls = ArrayList(it) }
            })
            listeners.forEach { it.onModelUpdate(dlModel.chapterId, dlModel) }
        }
    }

    /**
     * Checks memory first, then the stored record, blocking on the query. Whatever comes back,
     * including the empty instance, is cached in both maps.
     */
    internal fun getOrCreateModel(bookId: String, chapterId: String, resolution: ComicResolution, createIfAbsent: Boolean): ComicChapterDlModel {
        dlModelMap[chapterId]?.let { return it }
        var result = SingleFromCallable(QueryChapterModelCallable(chapterId, this)).blockingGet()
        // The empty instance stands for a chapter without a stored record
        if (result == ComicChapterDlModel.INSTANCE && createIfAbsent) {
            result = ComicChapterDlModel().apply {
                this.bookId = bookId
                this.chapterId = chapterId
                this.resolutionId = resolution.value
                this.status = NOT_STARTED.value
            }
        }
        // Keyed by the result's own chapterId; a created model uses the chapterId passed in.
        dlModelMap[result.chapterId] = result
        dlModelBookMap.getOrPut(result.bookId) { LinkedHashSet() }.add(result)
        return result
    }

    /**
     * One runnable per started chapter, kept in the model's onComplete so dispatchStatusChange and
     * release can flag it. cancelled is volatile because those callers run on other threads.
     */
    inner class ChapterDownloadRunnable(val dlModel: ComicChapterDlModel) : Runnable {
        @Volatile
        var cancelled = false

        override fun run() {
            // A runnable cancelled before it starts leaves the model alone, because whoever
            // cancelled it already changed the status.
            if (cancelled) {
                LogUtils2.infoLog(TAG, "[ChapterDownloadRunnable]task is cancel,chapterId = ${dlModel.chapterId}")
                return
            }
            // An existing task list from an earlier start is reused; URLs are resolved only when
            // there are no tasks yet.
            val dlList = dlModel.chapters ?: mutableListOf()
            if (dlList.isEmpty()) {
                // Leftover pending URLs resume a download. Otherwise all page URLs are fetched at
                // the model's resolution; a failed fetch deletes the row and gives an empty list.
                val urlList = dlModel.notDownloadUrlList
                        ?.takeIf { it.isNotEmpty() }
                        ?: ComicResolution.findByValue(dlModel.resolutionId).let { res ->
                            comicService.getPageUrls(dlModel.bookId, dlModel.chapterId, res)
                                    .onErrorReturn {
                                        LogUtils2.errorLog(TAG, "[downloadChapter]loadChapterContent error,bookId = ${dlModel.bookId},chapterId = ${dlModel.chapterId},throwable = $it")
                                        deleteDownloadDlInDb(dlModel.chapterId)
                                        emptyList()
                                    }.blockingGet()
                                    ?.takeUnless { cancelled }
                                    ?.also {
                                        // downloadSize is the chapter's page count, and the
                                        // pending list starts as a full copy that debug shrinks
                                        // page by page.
                                        dlModel.downloadSize = it.size
                                        dlModel.notDownloadUrlList = ArrayList(it)
                                        LogUtils2.infoLog(TAG, "[downloadChapter]chapterId = ${dlModel.chapterId}, newUrls.size = $it")
                                    }
                        }
                if (urlList.isNullOrEmpty().not()) {
                    val pathFile = ComicDownloadFiles.getDownloadFile(dlModel.bookId, dlModel.chapterId, dlModel.resolutionId)
                    // One DownloadTask per URL, all written into the chapter's download folder.
                    dlList.addAll(urlList.orEmpty().map { DownloadTask(it, pathFile, b.a.s0.a.d.b.a.a.a.I0(it), dlModel.chapterId) })
                    dlModel.chapters = dlList
                }
            }
            when {
                // A cancellation during URL resolution drops the row and resets the model.
                cancelled -> {
                    deleteDownloadDlInDb(dlModel.chapterId)
                    dispatchStatusChange(dlModel, NOT_STARTED)
                }
                // With no tasks, a chapter with no known pages (downloadSize 0) goes back to
                // NOT_STARTED; otherwise it is marked COMPLETE.
                dlList.isEmpty() -> if (dlModel.downloadSize == 0) {
                    dispatchStatusChange(dlModel, NOT_STARTED)
                } else {
                    dispatchStatusChange(dlModel, COMPLETE)
                }
                else -> {
                    // This dispatch usually does nothing, because DownloadStartCallable already
                    // set DOWNLOADING before queuing. It runs before the tasks start, so it can't
                    // overwrite a COMPLETE that their downloads report.
                    dispatchStatusChange(dlModel, DOWNLOADING)
                    // The tasks go to picDownloadManager.onTaskRemoved; their results come back
                    // through debug and error.
                    picDownloadManager.onTaskRemoved(dlList)
                }
            }
        }
    }

    /**
     * Maps chapter id to its batch counter; every chapter started in the same startDownload call
     * shares one CounterState instance.
     */
    internal val chapterCounters = LinkedHashMap<String, CounterState>()

    /** dlModelMap, picDownloadManager and dispatchStatusChange under the names PauseChaptersTask uses. */
    @JvmField
    val chapterModelMap: MutableMap<String, ComicChapterDlModel> = dlModelMap

    @JvmField
    val engine: DownloadTaskCallback = picDownloadManager

    fun updateStatus(dlModel: ComicChapterDlModel, targetStatus: DownloadStatus) = dispatchStatusChange(dlModel, targetStatus)

    /**
     * Only chapters with a counter are tallied. For example, in a batch of 3 with 2 successes and
     * 1 failure, index 2 plus count 1 equals capacity 3, so download_end is reported with
     * success_cnt 2 and all_cnt 3.
     */
    private fun updateChapterCounter(chapterId: String, success: Boolean) {
        chapterCounters[chapterId]?.let { counter ->
            if (success) {
                counter.index++
            } else {
                counter.count++
            }
            // The check is for equality, so the report fires once, when the last outcome of the
            // batch arrives.
            if (counter.index + counter.count == counter.capacity) {
                Params().apply {
                    put("book_id", chapterId)
                    put("success_cnt", counter.index)
                    put("all_cnt", counter.capacity)
                    put("quality", "720p")
                }.let { ReportManager.onReport("download_end", it) }
            }
        }
    }

    /**
     * The helpers are extensions on the manager, declared here so the callables can import them
     * and use the manager's dlModelMap.
     */
    companion object {
        /**
         * Only rows still marked DOWNLOADING that have no in-memory model are changed; a model in
         * dlModelMap may still be running.
         */
        internal fun ChapterDownloadManager.pauseIfDownloading(historyEntity: ComicChapterDownloadStatus?) {
            if (historyEntity != null && historyEntity.chapterId != null && historyEntity.status == DOWNLOADING.value && dlModelMap[historyEntity.chapterId] == null) {
                historyEntity.status = PAUSE.value
                DBManager.getChapterDownloadStatusDao().insertAll(historyEntity)
            }
        }

        /**
         * True only for COMPLETE rows whose download folder no longer exists; any other status
         * gives false.
         */
        internal fun ChapterDownloadManager.isCompleteButMissing(historyEntity: ComicChapterDownloadStatus?): Boolean {
            return historyEntity != null
                    && historyEntity.status == COMPLETE.value
                    && File(ComicDownloadFiles.getDownloadFile(historyEntity.bookId, historyEntity.chapterId, historyEntity.resolutionId)).exists().not()
        }

        /**
         * Removes the stored rows for the chapter id; nothing in memory changes.
         */
        internal fun ChapterDownloadManager.deleteDownloadDlInDb(chapterId: String?) {
            LogUtils2.debugLog(TAG, "[deleteDownloadDlInDb]chapterId = $chapterId")
            DBManager.getChapterDownloadStatusDao().deleteByChapterIds(chapterId)
        }

        /** pauseIfDownloading, isCompleteButMissing and deleteDownloadDlInDb as ChapterStatusTask calls them. */
        @JvmStatic
        fun syncStatus(manager: ChapterDownloadManager, status: ComicChapterDownloadStatus?) = manager.pauseIfDownloading(status)

        @JvmStatic
        fun isStatusStale(manager: ChapterDownloadManager, status: ComicChapterDownloadStatus?) = manager.isCompleteButMissing(status)

        @JvmStatic
        fun removeModel(manager: ChapterDownloadManager, chapterId: String?) = manager.deleteDownloadDlInDb(chapterId)
    }
}
