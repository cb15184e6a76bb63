/*
 * Tracks per-book comic download state and turns book-level commands into chapter downloads. For
 * each book request, a step on the RxJava io scheduler builds or reuses a ComicBookDlModel in
 * downloadStatusMap. A ChapterDownloadTask is then queued on a one-thread executor; it loads the
 * catalog and hands every chapter to chapterModule. Chapter progress comes back through
 * onModelUpdate, which folds it into the book model, and dispatchStatusChange sends changes to the
 * registered callbacks. Deletion cancels a book's task, removes its chapters and drops its entry,
 * while clear wipes both the in-memory state and the download directory.
 */
package app.download.comic

import android.annotation.SuppressLint
import app.comic.download.ComicDownloadFiles
import app.download.chapter.ChapterDownloadManager
import app.download.model.DownloadStatus
import app.image.LogUtils2
import app.util.md5
import app.widget.scheme.ServiceLocator
import comic.download.model2.ChapterDownloadModule
import comic.download.model2.ComicBookDlModel
import comic.download.model2.ComicChapterDlModel
import comic.download.model2.ComicChapterRequest
import comic.download.model2.ComicDownloadCallback
import comic.download.model2.ComicDownloadEngine
import comic.download.model2.ComicDownloadListener
import com.fenrivel.novel.feature.comic.IComic
import com.fenrivel.novel.rpc.model.ComicResolution
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.Single
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

/**
 * Acts as both the book-level engine and a listener on the chapter module it wraps.
 */
class ComicDownloadManager(val chapterModule: ChapterDownloadModule) :
    ComicDownloadEngine, ComicDownloadListener {

    /**
     * Callbacks are copied under this set's lock before each notification, so a callback may add
     * or remove itself while being notified.
     */
    val listeners: MutableSet<ComicDownloadCallback> =
        Collections.synchronizedSet(HashSet())
    /**
     * A single worker runs book tasks one after another in submission order. The cast exposes
     * remove(), which DeleteBookCallable uses to drop a task still waiting in the queue.
     */
    val executor = Executors.newFixedThreadPool(1) as ThreadPoolExecutor

    val comicService: IComic =
        ServiceLocator.getService(IComic::class.java)

    /**
     * Cache of book models keyed by book id. Compound steps lock the map itself, which is the same
     * monitor its own synchronized methods use.
     */
    @JvmField
    val downloadStatusMap = Collections.synchronizedMap(HashMap<String, ComicBookDlModel>())

    val enabled: Boolean = true

    /**
     * Registration needs chapterModule to be a ChapterDownloadManager; any other implementation
     * fails here with a ClassCastException.
     */
    init {
        (chapterModule as ChapterDownloadManager).addListener(this)
    }

    /**
     * Measures everything under the base download directory, covering all books.
     */
    override fun getCacheSize(): Long
        = ComicDownloadFiles.getDirSize(File(ComicDownloadFiles.getBasePath()))

    /**
     * Listeners are not told about the wiped books.
     */
    override fun clear() {
        chapterModule.release()
        downloadStatusMap.clear()
        ComicDownloadFiles.deleteRecursively(File(ComicDownloadFiles.getBasePath()))
    }

    override fun addCallback(callback: ComicDownloadCallback) {
        listeners.add(callback)
    }

    /**
     * Called for every chapter model change; folds the change into the owning book's model and
     * picks the book status.
     */
    override fun onModelUpdate(chapterId: String, dlModel: ComicChapterDlModel) {
        LogUtils2.i(
            "COMIC-Dl-Comic",
            "[onBokDlStatusChanged]chapterId = $chapterId,chapterDlMode.status = ${dlModel.status}"
        )
        val bookId = dlModel.bookId
        // A book is only created here once its chapter has left NOT_STARTED, so an untouched
        // chapter of an uncached book is ignored.
        val isStartedDl = dlModel.status != DownloadStatus.NOT_STARTED.value
        val model = getOrCreateDownloadStatus(bookId, isStartedDl, false) ?: return
        LogUtils2.i("COMIC-Dl-Comic", "[onBokDlStatusChanged]get model= $model")
        // A completed chapter id is appended to the book's list, which is created on first use.
        if (dlModel.isComplete) {
            if (model.downloadedChapterIds == null) {
                model.downloadedChapterIds = ArrayList()
            }
            model.downloadedChapterIds?.add(chapterId)
            LogUtils2.i(
                "COMIC-Dl-Comic",
                "[onBokDlStatusChanged]add chapterId = $chapterId to bookList,downloadedSize = ${model.downloadedChapterIds?.size}"
            )
        }
        // Downloading wins if either this chapter or any chapter of the book is still running in
        // chapterModule. Otherwise a complete chapter yields COMPLETE only when
        // downloadedChapterSize equals chapterSize: 10 of 10 gives COMPLETE, while 7 of 10 gives
        // CHAPTER_DOWNLOADED. Statuses outside these branches leave the book status unchanged.
        if (dlModel.isDownloading || chapterModule.isDownloading(bookId)) {
            dispatchStatusChange(model, DownloadStatus.DOWNLOADING)
        } else if (dlModel.isComplete) {
            if (model.downloadedChapterSize == model.chapterSize) {
                dispatchStatusChange(model, DownloadStatus.COMPLETE)
            } else {
                dispatchStatusChange(model, DownloadStatus.CHAPTER_DOWNLOADED)
            }
        } else if (dlModel.status == DownloadStatus.NOT_STARTED.value || dlModel.status == DownloadStatus.PAUSE.value) {
            // A paused or reset chapter still leaves the book at CHAPTER_DOWNLOADED when other
            // chapters are finished.
            if (model.downloadedChapterSize > 0) {
                dispatchStatusChange(model, DownloadStatus.CHAPTER_DOWNLOADED)
            } else {
                dispatchStatusChange(model, DownloadStatus.NOT_STARTED)
            }
        }
    }

    override fun removeCallback(callback: ComicDownloadCallback) {
        listeners.remove(callback)
    }

    /**
     * Reads only the cache; an uncached book reports NOT_STARTED without loading anything.
     */
    override fun getDownloadStatus(bookId: String): Int {
        return downloadStatusMap[bookId]?.status ?: DownloadStatus.NOT_STARTED.value
    }

    override fun onChapterListChanged(bookId: String, chapterIdList: List<String>) {
        LogUtils2.i(
            "COMIC-Dl-Comic",
            "[onChapterDeleted]bookId = $bookId,chapterList.size = ${chapterIdList.size}"
        )
        // Uses create=false, so an uncached book returns null and is reported as deleted straight
        // away.
        val model = getOrCreateDownloadStatus(bookId, false, true)
        if (model == null) {
            notifyBooksDeleted(listOf(bookId))
            return
        }
        // Listeners are notified only when the removal changed the list and left it empty. The
        // book's status value is not recomputed here.
        if (model.downloadedChapterIds?.removeAll(chapterIdList) == true && (model.downloadedChapterIds.isNullOrEmpty())) {
            notifyBooksDeleted(listOf(bookId))
        }
    }

    /**
     * Only cached books count, so a book never loaded into the map is not returned even if its
     * chapters are running.
     */
    override fun getDownloadingIds(): List<String>
        {
            val list = ArrayList<String>()
            val downloadingList =
                downloadStatusMap.values.filter { it.status == DownloadStatus.DOWNLOADING.value }
            for (downloadingModel in downloadingList) {
                list.add(downloadingModel.bookId)
            }
            return list
        }

    /**
     * The work runs when the Single is subscribed. The LinkedHashMap keeps the input order, and a
     * repeated id collapses to one entry.
     */
    override fun queryDownloadStatus(bookList: List<String>): Single<Map<String, ComicBookDlModel>> {
        return SingleFromCallable<Map<String, ComicBookDlModel>>(QueryStatusCallable(bookList, this))
    }

    /**
     * Chapter models are loaded on the io scheduler and passed to InitComicMapConsumer.
     */
    override fun initialize() {
        chapterModule.loadAllModels().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(InitComicMapConsumer(this), InitComicMapErrorConsumer.INSTANCE)
    }

    @SuppressLint("CheckResult")
    override fun downloadBooks(bookList: List<String>) {
        //为每本书创建下载状态和下载任务，再把任务放入线程池
        if (enabled) {
            // Preparation blocks on catalog and model loads, so it runs on io; only the resulting
            // tasks go to the executor.
            SingleFromCallable<List<ComicBookDlModel>>(PrepareDownloadCallable(bookList, this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(Consumer<List<ComicBookDlModel>> { modelList ->
                    modelList.map { it.downloadTask }.forEach { executor.execute(it) }
                    LogUtils2.i(
                        "COMIC-Dl-Comic",
                        "[downloadBook]downloadBook start Success,size = ${modelList.size}"
                    )
                }, DownloadErrorConsumer)
        }
    }

    /**
     * Works like downloadBooks: DeleteBookCallable does the work on io, and the consumers only
     * log.
     */
    @SuppressLint("CheckResult")
    override fun deleteBooks(bookList: List<String>) {
        //停止线程池下载，删除已下载章节，删除下载状态
        SingleFromCallable<List<String>>(DeleteBookCallable(bookList, this))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                CancelSuccessConsumer(bookList), CancelErrorConsumer
            )
    }

    /**
     * Files go under the folder for the book, chapter and resolution and are named by the MD5 of
     * the image URL, so the same URL at the same resolution always maps to one path.
     */
    override fun buildDownloadPath(
        bookId: String,
        chapterId: String,
        resolution: Int,
        imageUrl: String
    ): String {
        return "${ComicDownloadFiles.getDownloadFile(bookId, chapterId, resolution)}/${imageUrl.md5()}"
    }

    /**
     * Builds a fresh book model from stored chapter models and blocks on the catalog query to get
     * the total chapter count.
     */
    fun createDownloadStatus(
        bookId: String,
        chapterInfoLiteList: List<ComicChapterDlModel>,
        fromLocal: Boolean
    ): ComicBookDlModel {
        var anyModelDownloading = false
        var downloadedChapterIds: MutableList<String> = ArrayList<String>()
        // Stays Level2 for an empty list; otherwise it ends as the resolution of the last chapter
        // in the list.
        var resolutionId: Int = ComicResolution.Level2.value

        for (chapterDlModel in chapterInfoLiteList) {
            resolutionId = chapterDlModel.resolutionId
            if (chapterDlModel.isComplete) {
                downloadedChapterIds.add(chapterDlModel.chapterId)
            } else if (!anyModelDownloading && chapterDlModel.isDownloading) {
                anyModelDownloading = true
            }
        }

        val chapterSize = comicService.getCatalogs(bookId, false, fromLocal).blockingGet().size

        val model = ComicBookDlModel()
        model.bookId = bookId
        model.resolutionId = resolutionId
        model.chapterSize = chapterSize
        model.downloadedChapterIds = downloadedChapterIds

        val size = downloadedChapterIds.size

        // Downloading takes precedence over finished chapters. For example, 3 completed of 3 gives
        // COMPLETE, 2 of 3 gives CHAPTER_DOWNLOADED, and none completed with none running gives
        // NOT_STARTED.
        model.status = (if (anyModelDownloading) {
            DownloadStatus.DOWNLOADING
        } else if (size > 0) {
            if (chapterSize == size) {
                DownloadStatus.COMPLETE
            } else {
                DownloadStatus.CHAPTER_DOWNLOADED
            }
        } else {
            DownloadStatus.NOT_STARTED
        }).value

        return model
    }

    override fun onError(chapterId: String, error: Throwable) {
    }

    /**
     * Builds the status of each requested book, creating models for uncached books.
     */
    internal class QueryStatusCallable(
        private val bookList: List<String>,
        private val comicDownloadManager: ComicDownloadManager
    ) :
        Callable<Map<String, ComicBookDlModel>> {

        @Throws(Exception::class)
        override fun call(): Map<String, ComicBookDlModel> {
            val resultMap = LinkedHashMap<String, ComicBookDlModel>()
            for (bookId in bookList) {
                val model =
                    comicDownloadManager.getOrCreateDownloadStatus(bookId, true, true) ?: continue
                resultMap[bookId] = model
            }
            return resultMap
        }
    }

    internal class DeleteBookCallable(
        private val bookList: List<String>,
        private val comicDownloadManager: ComicDownloadManager
    ) : Callable<List<String>> {
        @Throws(Exception::class)
        override fun call(): List<String> {
            for (bookId in bookList) {
                val model = comicDownloadManager.downloadStatusMap[bookId]
                model?.let {
                    // remove() only takes effect while the task is still waiting in the queue.
                    // Setting cancel makes a running task return at its next check.
                    val task = it.downloadTask as? ChapterDownloadTask
                    if (task != null) {
                        comicDownloadManager.executor.remove(task)
                        task.cancel = true
                    }
                }

                // A failed catalog load is logged by DeleteBookErrorConsumer and treated as empty.
                val catalogs = try {
                    comicDownloadManager.comicService.getCatalogs(bookId, false)
                        .doOnError(DeleteBookErrorConsumer(bookId)).blockingGet()
                } catch (e: Exception) {
                    null
                }

                // With no catalog, both the book's chapters and its map entry are kept.
                if (catalogs.isNullOrEmpty()) {
                    LogUtils2.e("COMIC-Dl-Comic", "[deleteBook]loadComicCatalog is empty,bookId = $bookId")
                    continue
                }

                val chapterIds = catalogs.values.map { it.chapterId }

                // Removes every chapter listed in the catalog, not only those recorded as
                // downloaded.
                comicDownloadManager.chapterModule.removeChapters(bookId, chapterIds)

                LogUtils2.i(
                    "COMIC-Dl-Comic",
                    "[deleteBook]remove bookId,result = ${comicDownloadManager.downloadStatusMap.remove(bookId)}"
                )
            }
            // Listeners receive the whole requested list, including any books skipped above.
            comicDownloadManager.notifyBooksDeleted(bookList)
            return bookList
        }
    }

    /**
     * Ensures a model exists for each book and attaches a new download task to it.
     */
    private class PrepareDownloadCallable(
        private val bookList: List<String>,
        private val comicDownloadManager: ComicDownloadManager
    ) :
        Callable<List<ComicBookDlModel>> {
        @Throws(Exception::class)
        override fun call(): List<ComicBookDlModel> {
            val dlList: MutableList<ComicBookDlModel> = ArrayList()
            for (bookId in bookList) {
                val model =
                    comicDownloadManager.getOrCreateDownloadStatus(bookId, true, false) ?: continue
                val chapterSize = model.chapterSize
                // The book is marked DOWNLOADING unless every chapter is already recorded: 0
                // chapters or 4 of 5 trigger the dispatch, while 5 of 5 does not. A task is
                // created in both cases.
                if (chapterSize == 0
                    || (model.downloadedChapterIds?.size
                        ?: 0) != chapterSize
                ) {
                    comicDownloadManager.dispatchStatusChange(
                        model,
                        DownloadStatus.DOWNLOADING
                    )
                }

                val task = comicDownloadManager.ChapterDownloadTask(model)
                model.downloadTask = task
                dlList.add(model)
            }
            return dlList
        }
    }

    /**
     * Declared inner so it can reach the manager's comicService, chapterModule and
     * dispatchStatusChange.
     */
    inner class ChapterDownloadTask(val model: ComicBookDlModel) : Runnable {
        /**
         * Volatile because DeleteBookCallable sets it from an io thread while the executor thread
         * reads it.
         */
        @Volatile
        var cancel = false

        override fun run() {
            if (cancel) {
                return
            }
            val bookId = model.bookId
            val chapterCatalogMap = try {
                comicService.getCatalogs(bookId, false).doOnError(Consumer<Throwable> {
                    LogUtils2.e("COMIC-Dl-Comic", "[downloadBook]loadComicCatalog failed,bookId = $bookId")
                }).blockingGet()
            } catch (e: Exception) {
                null
            }
            // Checked again after the blocking catalog load, since a deletion may happen during
            // that load.
            if (cancel) {
                LogUtils2.i("COMIC-Dl-Comic", "[downloadBook]bookId = $bookId is cancel")
                return
            }

            // A failed or empty catalog resets the book to NOT_STARTED.
            if (chapterCatalogMap.isNullOrEmpty()) {
                LogUtils2.e(
                    "COMIC-Dl-Comic",
                    "[downloadBook]loadComicCatalog is empty,bookId = $bookId"
                )
                dispatchStatusChange(model, DownloadStatus.NOT_STARTED)
                return
            }

            // Every chapter in the catalog is requested, and chapterModule receives the whole list
            // in one call.
            val chapterDlList: List<ComicChapterRequest> = chapterCatalogMap.values.map {
                ComicChapterRequest(bookId, it.chapterId)
            }
            chapterModule.startDownload(chapterDlList, false)
        }
    }

    /**
     * Logs a failure from DeleteBookCallable; in that case listeners have not been notified.
     */
    object CancelErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            LogUtils2.e("COMIC-Dl-Comic", "[deleteBook]cancel error,throwable = $throwable")
        }
    }

    class CancelSuccessConsumer(private val bookList: List<String>) : Consumer<List<String>> {
        override fun accept(result: List<String>) {
            LogUtils2.i("COMIC-Dl-Comic", "[deleteBook]cancel Success,bookList.size = ${bookList}")
        }
    }

    /**
     * When preparation fails, no task is queued for any book in that call.
     */
    object DownloadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            LogUtils2.e(
                "COMIC-Dl-Comic",
                "[downloadBook]downloadBook error,throwable = $throwable"
            )
        }
    }

    /**
     * Copies the callbacks under the set's lock, then calls them outside it.
     */
    fun notifyBooksDeleted(bookList: List<String>) {
        for (listener in synchronized(listeners) { listeners.toList() }) {
            listener.onChaptersUpdated(bookList.toTypedArray())
        }
    }

    fun dispatchStatusChange(model: ComicBookDlModel, status: DownloadStatus) {
        // Repeating the current status sends nothing, so callers may dispatch freely.
        if (model.status != status.value) {
            LogUtils2.i(
                "COMIC-Dl-Comic",
                "[dispatchStatusChange]bookId = ${model.bookId},status : ${model.status}->${status.value}"
            )
            model.status = status.value
            for (listener in synchronized(listeners) { listeners.toList() }) {
                listener.onModelChanged(model.bookId, model)
            }
        }
    }

    /**
     * Returns the cached model, or builds one from stored chapter models when create is true. It
     * blocks the calling thread on both loads.
     */
    fun getOrCreateDownloadStatus(bookId: String, create: Boolean, fromLocal: Boolean): ComicBookDlModel? {
        downloadStatusMap[bookId]?.let { return it }

        // The stored chapter models are loaded even when create is false, in which case the method
        // then returns null.
        val cacheMap = chapterModule.loadDownloadModels(bookId).blockingGet()

        if (!create) return null

        val model = createDownloadStatus(bookId, cacheMap.values.toList(), fromLocal)
        // If two threads build a model for the same book at once, the first one stored is kept and
        // returned to both.
        return synchronized(downloadStatusMap) { downloadStatusMap.getOrPut(bookId) { model } }
    }
}
