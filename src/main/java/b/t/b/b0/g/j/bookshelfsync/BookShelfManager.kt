/*
 * Keeps the user's bookshelf in the local database in step with the server bookshelf API, and
 * tells registered callbacks when it changes. Adds and deletes split the books into chunks of 50
 * requests. Each chunk's failure becomes a DataResult, and the chunks are zipped into one step
 * that writes or removes local rows, posts notices and decides whether the returned Completable
 * fails. Books whose add request failed for reasons other than the local or server size limit are
 * stored as pending rows with status 1, and uploadOffBookshelf runs whenever the network state
 * flips. Reads combine shelf items, stored progress and download state into BookShelfModel items,
 * and a server fetch first merges the server list into the local tables. One eager singleton
 * serves every caller; it owns a single-thread executor for lookups and shelf-order updates, and
 * it keeps the log params of the last merge.
 */
package b.t.b.b0.g.j.bookshelfsync

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.base.ext.helper.AppUtils
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.base.BaseApplication
import app.debug.DebugFlags
import app.network2.DataResult
import app.exception.ErrorCodeException
import app.image.ScreenUtils
import app.image.LogUtils2
import app.image.NetworkChangeListener
import app.image.NetworkStateMonitor
import app.image.ThreadUtils
import app.account.AccountManager2
import app.account.ReadInfoRecorder
import app.book.db.Book
import app.book.db.BookProgress
import app.book.db.Bookshelf
import app.book.history.entity.BookshelfItem
import com.fenrivel.novel.book.model.AddBookModel
import app.book.history.draft.BookKey as BookModel
import com.fenrivel.novel.db.DBManager
import reader.event.BookList
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.feature.download.IDownload
import com.fenrivel.novel.feature.series.ISeries
import app.book.model.BookCategory
import app.book.model.BookKind
import app.bookshelf.list.BookListCallback
import app.bookshelf.list.LibraryReporter
import bookshelf.model.BookShelfModel
import app.library.view.LibraryPreferences
import app.network.intercept.NetworkManager
import app.progress2.ReadProgressRepository
import com.fenrivel.novel.rpc.model.AddBookshelfRequest
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.rpc.model.ApiErrorCode
import com.fenrivel.novel.rpc.model.BookType
import com.fenrivel.novel.rpc.model.BookshelfBook
import com.fenrivel.novel.rpc.model.DeleteBookshelfRequest
import com.fenrivel.novel.rpc.model.GetBookshelfRequest
import com.fenrivel.novel.rpc.model.GetBookshelfResponse
import app.widget.scheme.ServiceLocator
import com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig
import app.settings.ssconfig.AppUtilsKtCalls as AppUtilsKt
import com.fenrivel.novel.utils.SettingsUtils
import app.config.model.AppFeatureConfig as AppConfigModel
import ebooks.reader.mytopia.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max

/**
 * The constructor is private, so instance is the only object the companion builds, and building it
 * registers that object for network changes in init.
 */
class BookShelfManager private constructor() : NetworkChangeListener {

    /**
     * getInstance and its aliases all return the same eagerly built instance; getSyncer,
     * getSyncSubject and getConfig build a new small wrapper around it on each call.
     */
    companion object {
        /** A field for the Java callers that read BookShelfManager.instance; built when the class loads. */
        @JvmField
        val instance: BookShelfManager = BookShelfManager()

        private val instance2: Lazy<BookShelfManager> = lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            BookShelfManager()
        }

        /** instance, for the Java callers that read it as a field (built when the class loads). */
        @JvmField
        val INSTANCE: BookShelfManager = instance

        /** instance, for the callers that ask for it by getInstance(). */
        @JvmStatic
        fun getInstance(): BookShelfManager = instance

        /** instance, under the other names its callers ask for it by. */
        @JvmStatic
        fun getManager(): BookShelfManager = instance

        @JvmStatic
        fun getShelfManager(): BookShelfManager = instance

        @JvmStatic
        fun getService(): BookShelfManager = instance

        @JvmStatic
        fun getSyncService(): BookShelfManager = instance

        @JvmStatic
        fun getShelfRepository(): BookShelfManager = instance

        @JvmStatic
        fun getShelfStore(): BookShelfManager = instance

        @JvmStatic
        fun getRepository(): BookShelfManager = instance

        /** Takes the keys of books whose shelf order is to be refreshed (see updateLocalBookTime). */
        @JvmStatic
        fun getSyncer(): ShelfOrderSync = ShelfOrderSync(instance)

        /**
         * Builds a new ShelfOrderSync just as getSyncer does. Both submit to the one executor of
         * instance, so updates from either run one at a time in submit order.
         */
        @JvmStatic
        fun getSyncSubject(): ShelfOrderSync = ShelfOrderSync(instance)

        /** The extras a new BookShelfModel takes by default: the log params of the last sync. */
        @JvmStatic
        fun getConfig(): ShelfConfig = ShelfConfig(instance.logParams)

        /** requestBookshelf with its second argument left at its default: the server shelf merged in. */
        @JvmStatic
        @JvmName("requestBookshelf\$default")
        fun requestBookshelfDefault(
            manager: BookShelfManager, userId: String, unused: Any?, mask: Int
        ): Single<List<BookShelfModel>> = manager.getServerBookshelfData(userId)

    }

    /**
     * submit only queues updateLocalBookTime on the manager's single-thread executor and returns
     * at once. The database write and the listener notice happen later, one key at a time, in the
     * order they were submitted.
     */
    class ShelfOrderSync(private val manager: BookShelfManager) {
        fun submit(bookModel: BookModel) {
            manager.executor.execute { manager.updateLocalBookTime(bookModel) }
        }

        fun n(bookModel: BookModel) = submit(bookModel)
    }

    /**
     * Holds the map it was built with. getConfig passes logParams as it stood at that call, so
     * reassigning logParams later does not change a ShelfConfig already made.
     */
    class ShelfConfig(@JvmField val defaultExtras: Map<String, String?>?)

    // The members below hand on to the ones that do the work, under the names their callers use.

    fun addToShelf(userId: String, bookModels: List<AddBookModel>) = addBookShelf(userId, bookModels)

    fun addToBookshelf(userId: String, bookModels: List<AddBookModel>) = addBookShelf(userId, bookModels)

    fun addBookshelf(userId: String, bookModels: List<AddBookModel>) = addBookShelf(userId, bookModels)

    fun addBooks(userId: String, bookModels: List<AddBookModel>) = addBookShelf(userId, bookModels)

    fun addBooksToShelf(userId: String, bookModels: List<AddBookModel>) = addBookShelf(userId, bookModels)

    fun addBookShelf2(userId: String, bookModels: List<AddBookModel>) = addBookShelf(userId, bookModels)

    /** Uploads the books added while offline (as onNetworkChanged does). */
    fun syncBooks(userId: String, bookModels: List<AddBookModel>) = addBookShelf(userId, bookModels)

    fun deleteBookShelf2(userId: String, bookModels: List<BookModel>) = deleteBookShelf(userId, bookModels)

    /**
     * The same list is handed to every listener; nothing is written to the database here.
     */
    fun syncBooks(currentBookshelfList: List<BookShelfModel>) = notifyBookshelfChanged(currentBookshelfList)

    fun updateBookshelf(currentBookshelfList: List<BookShelfModel>) = notifyBookshelfChanged(currentBookshelfList)

    fun addCallback(listener: BookListCallback) = addListener(listener)

    /**
     * needSyncServerData decides whether a non-empty cache is followed by a server fetch; see
     * getBookshelfDataWithCache.
     */
    fun refreshShelf(userId: String, needSyncServerData: Boolean) = getBookshelfDataWithCache(userId, needSyncServerData)

    fun fetchBookshelf(userId: String, needSyncServerData: Boolean) = getBookshelfDataWithCache(userId, needSyncServerData)

    fun loadBookshelf(userId: String, needSyncServerData: Boolean) = getBookshelfDataWithCache(userId, needSyncServerData)

    /**
     * Unlike getBookshelfDataWithCache, this reads only the local tables and never calls the
     * server.
     */
    fun loadBookShelf(userId: String) = getBookshelfLocalData(userId)

    fun toModel(bookInfo: BookshelfItem, curProgress: BookProgress?) = buildBookshelfItem(bookInfo, curProgress)

    /** The server shelf came back empty: the entries still pending offline are uploaded. */
    fun onEmptyBookshelf(userId: String) {
        // Subscribing here starts the upload on an io thread; the result is dropped and nothing is
        // returned that a caller could wait on.
        uploadOffBookshelf(userId).subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * These aliases return the lazy Single from isInLocalBookShelf; nothing is queried until it is
     * subscribed.
     */
    fun isInBookshelf(bookId: String?, bookType: BookKind) = isInLocalBookShelf(bookId, bookType)

    fun isInLocalBookShelf2(bookId: String?, bookType: BookKind) = isInLocalBookShelf(bookId, bookType)

    fun isBookInShelf(bookId: String?, bookType: BookKind) = isInLocalBookShelf(bookId, bookType)

    fun queryBookShelf(bookId: String?, bookType: BookKind) = isInLocalBookShelf(bookId, bookType)

    fun queryBook(bookId: String?, bookType: BookKind) = isInLocalBookShelf(bookId, bookType)

    fun queryBookStatus(bookId: String?, bookType: BookKind) = isInLocalBookShelf(bookId, bookType)

    fun addBook(bookId: String?, bookType: BookKind) = isInLocalBookShelf(bookId, bookType)

    fun loadBook(bookId: String?, bookType: BookKind) = isInLocalBookShelf(bookId, bookType)

    fun updateBookKind(bookId: String?, bookType: BookKind) = isInLocalBookShelf(bookId, bookType)

    /**
     * Registered callbacks. As a set it keeps one entry when the same callback is added twice, and
     * notifyBookshelfChanged copies it first, so a callback added during delivery waits for the
     * next notice.
     */
    @JvmField
    val listeners: MutableSet<BookListCallback> = CopyOnWriteArraySet()
    /**
     * This class sets it only in syncServerBookshelf's non-empty branch, to that response's
     * channel_id and request_id; getConfig hands it to each new ShelfConfig.
     */
    var logParams: Map<String, String?>? = null
    /**
     * One worker thread named BookShelfRepository. isInLocalBookShelf queries and ShelfOrderSync
     * updates run on it one after another, so a lookup subscribed after an update was submitted
     * sees that update's row.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "BookShelfRepository")
    }

    /**
     * The last network state seen: read once from NetworkManager at construction, then replaced by
     * onNetworkChanged. addBookShelf fetches the server shelf only while it is true.
     */
    private var connected: Boolean = NetworkManager.getInstance().isNetworkAvailable()

    init {
        // Registering here makes onNetworkChanged fire for the singleton from construction on; the
        // companion builds it when the class loads.
        NetworkStateMonitor.instance.addListener(this)
    }

    /**
     * Single.create leaves the work to UploadOffBookshelfEmitter until subscription; both callers
     * in this class subscribe on Schedulers.io and drop the result.
     */
    private fun uploadOffBookshelf(userId: String, bookId: String? = userId) =
        Single.create(UploadOffBookshelfEmitter<Any>(userId, bookId, this))

    /**
     * Adds books on the server in chunks, then records the outcome locally. Example: 120 books
     * become requests of 50, 50 and 20 that run on io threads. Each chunk's failure is folded into
     * a DataResult, so the zip always gets all three results, and apiFunc then writes rows, sends
     * notices and decides whether the Completable fails.
     */
    fun addBookShelf(userId: String, bookModels: List<AddBookModel>): Completable {
        if (AppUtils.isNullOrEmpty(bookModels)) {
            // An empty or null list returns a Completable that completes at once.
            return Completable.complete()
        }

        // Copy taken up front; it feeds the BookList event and the broadcast of every requested
        // id, whatever the outcome.
        val originList = ArrayList(bookModels)
        LogUtils2.infoLogAlt("BookshelfManager", "[addBookShelf]start with bookIdList = $originList")
        // 失败的列表
        val failBookList = CopyOnWriteArrayList<AddBookModel>()

        // The chunk size is set by the 50 passed to partitionList. failBookList is a copy-on-write
        // list because the chunk Singles add to it from their io threads.
        val apiRequestFlow = AppUtils.partitionList(bookModels, 50).map { partitionBookModels ->

            val addBookshelfRequest = AddBookshelfRequest().apply {
                identifyData = BookModel.toIdentifyModels(partitionBookModels)
            }

            Single.fromObservable(AppUtils.bookshelfApi().addBookshelf(addBookshelfRequest)
                .map {
                    LogUtils2.infoLogAlt("BookshelfManager", "[addBookShelf]request code = ${it.code.value}")
                    // On success the payload is the identify data the server sends back; the next
                    // map puts those entries into failBookList.
                    DataResult(it.code.value, it.data.identifyData, it.message)
                }
                .subscribeOn(Schedulers.io())
            ).map {
                // On success the entries listed in data go into failBookList with code 0, and the
                // chunk's result still counts as a success. The models fromIdentify returns are
                // later matched against bookModels with contains, so the match goes through
                // AddBookModel's equality.
                if (it.isSuccess()) {
                    if (!AppUtils.isNullOrEmpty(it.data)) {
                        failBookList.addAll(BookModel.fromIdentify(it.data, 0))
                    }
                    return@map it
                }
                // Over-size with data: only the listed books go into failBookList, carrying that
                // code. The throw below then sends the chunk to onErrorReturn like every other
                // failure.
                if (it.code == ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.value && !AppUtils.isNullOrEmpty(it.data)) {
                    failBookList.addAll(BookModel.fromIdentify(it.data, it.code))
                }
                // Thrown inside map, so onErrorReturn below handles it together with request
                // errors.
                throw ErrorCodeException(it.code, it.message)
            }.onErrorReturn {
                // Turns any failure of this chunk into a DataResult, so zip never sees an error.
                // An IOException while the local shelf already holds at least
                // maxAddBookShelfNumberOnLocal rows gets code -100 and the limit toast text; every
                // other error takes AppUtils.getErrorCode. Example: with a limit of 100, 100 local
                // rows and an IOException give -100.
                var msg = it.localizedMessage
                val localBookLimit =
                    ((SettingsUtils.get(IAppConfigAndroidConfig::class.java) as AppConfigModel?)
                        ?: AppConfigModel()).maxAddBookShelfNumberOnLocal
                val isNetworkError = it is java.io.IOException
                val errCode: Int
                if (isNetworkError && DBManager.queryBookshelves(userId).size >= localBookLimit) {
                    msg = BaseApplication.getAppContext().getString(R.string.library_add_limit_toast)
                    errCode = -100
                } else {
                    errCode = AppUtils.getErrorCode(it)
                }
                LogUtils2.infoLogAlt(
                    "OfflineBookshelf", "fillErrorCodeForBookModel, errCode=$errCode, local size:" +
                            "${(if (isNetworkError) DBManager.queryBookshelves(userId).size else -1)}" +
                            ", expect add size:${partitionBookModels.size}" +
                            " realThrow:$it"
                )
                val apiNotRequestIdList = StringBuilder()
                // Every book of the chunk is stamped with the code, overwriting any earlier one;
                // apiFunc reads it later to choose between a pending row and no row.
                partitionBookModels.forEach { bookModel ->
                    bookModel.errorCode = errCode
                    if (errCode == -100) {
                        apiNotRequestIdList.append("${bookModel.bookId},")
                    }
                }
                if (apiNotRequestIdList.isNotEmpty()) {
                    val config = SettingsUtils.get(IAppConfigAndroidConfig::class.java) as AppConfigModel?
                    LogUtils2.infoLogAlt(
                        "OfflineBookshelf",
                        "this books is offline local exceed limit ${(config ?: AppConfigModel()).maxAddBookShelfNumberOnLocal}:$apiNotRequestIdList"
                    )
                }
                // When errCode is not the over-size code, the whole chunk counts as failed. When
                // it is, failBookList keeps only what the map already added from the response
                // data.
                if (errCode != ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.value) {
                    failBookList.addAll(partitionBookModels)
                }
                // data is null for failures; apiFunc reads only code and message from these
                // results.
                DataResult(errCode, null, msg)
            }
        }

        // Runs once, after every chunk has produced its DataResult, on the thread that delivered
        // the last one. It writes the local rows, posts the notices and may throw to fail the
        // returned Completable.
        val apiFunc = Function<Array<Any>, Any> { results ->
            // 1、本地书架落库 & 2、上传书籍到数据库
            val bookshelfList = ArrayList<Bookshelf>() // 书架列表
            val bookList = ArrayList<Book>()
            val applySuccessIdSb = StringBuilder()
            val apiNotRequestIdSb = StringBuilder()
            val apiRequestSuccessIdSb = StringBuilder()

            // Each requested book has three outcomes. A book not in failBookList gets a status 0
            // row. A failed book whose code is neither -100 nor over-size gets a status 1 row,
            // which deleteBookshelves never removes, plus a Book row if none exists. A book with
            // code -100 or over-size gets no row and is only logged.
            bookModels.forEach { bookModel ->
                if (!failBookList.contains(bookModel)) {
                    val bookshelf = Bookshelf(bookModel.bookId, bookModel.bookType)
                    bookshelf.updateTime = System.currentTimeMillis()
                    bookshelf.bookShelfStatus = 0
                    bookshelfList.add(bookshelf)
                } else if (bookModel.errorCode != -100 &&
                    bookModel.errorCode != ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.value
                ) {
                    // 接口失败的书先存为待同步的离线书架
                    val bookshelf = Bookshelf(bookModel.bookId, bookModel.bookType)
                    bookshelf.updateTime = System.currentTimeMillis()
                    bookshelf.bookShelfStatus = 1
                    bookshelfList.add(bookshelf)
                    apiRequestSuccessIdSb.append("${bookModel.bookId},")
                    // Removing it leaves failBookList holding only books that got no row, so the
                    // later empty check treats a book stored as pending as added.
                    failBookList.remove(bookModel)
                    val book = DBManager.queryBook(userId, bookModel.bookId)
                    // A Book row is made only when the user has none, and it carries just genre
                    // and source; an existing one is left as it is.
                    if (book == null) {
                        val newBook = Book(bookModel.bookId).apply {
                            genre = bookModel.genre
                            bookSource = bookModel.bookSource
                        }
                        bookList.add(newBook)
                        applySuccessIdSb.append("${newBook.bookId},")
                    }
                } else {
                    apiNotRequestIdSb.append("${bookModel.bookId},")
                }
            }

            if (bookList.isNotEmpty()) {
                DBManager.insertBooks(userId, *bookList.toTypedArray())
                LogUtils2.infoLogAlt("OfflineBookshelf", "apply new t_books:$applySuccessIdSb")
            }
            if (apiNotRequestIdSb.isNotEmpty()) {
                LogUtils2.infoLogAlt("OfflineBookshelf", "offline exceed bookshelf:$apiNotRequestIdSb")
            }
            if (apiRequestSuccessIdSb.isNotEmpty()) {
                LogUtils2.infoLogAlt("OfflineBookshelf", "add offline bookshelf:$apiRequestSuccessIdSb")
            }
            if (bookshelfList.isNotEmpty()) {
                DBManager.insertBookshelves(userId, *bookshelfList.toTypedArray())
            }
            // Empty means every book got a row of either status; only then is the BookList event
            // posted with the original list.
            if (failBookList.isEmpty()) {
                BusProvider.post(BookList(originList))
                LogUtils2.infoLogAlt("BookshelfManager", "add bookshelf succeed whole ")
            } else {
                LogUtils2.infoLogAlt("BookshelfManager", "add bookshelf failed bookIdList -> $failBookList")
            }
            // 收藏书架指标
            val recorder = ReadInfoRecorder.getInstance()
            // The add is recorded and the broadcast is sent even when some books got no row.
            val recordData = recorder.recordData
            val recordBuilder = recorder.newRecordBuilder()
            recordBuilder.markAddBookshelf()
            recordData.setAddBookshelfRecord(recordBuilder.build())
            recorder.saveRecordData(recordData)
            val intent = Intent("reader_add_bookshelf")
            // The broadcast lists every requested id, including books that got no row; null ids
            // are dropped.
            val bookIdList = ArrayList(originList.mapNotNull { it.bookId })
            intent.putStringArrayListExtra("bookId_list", bookIdList)
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent)
            // Reloads with AccountManager2's userId rather than the userId argument, and listeners
            // get that list.
            this@BookShelfManager.notifyBookshelfChanged(loadBookshelfModelList(AccountManager2.getInstance().userId))
            // The merged list from this fetch is dropped here; only the tables change, and
            // listeners are not told of it by this call.
            if (connected) {
                getServerBookshelfData(userId).subscribe({}, {
                    LogUtils2.errorLogAlt("BookshelfManager", "getServerBookshelfData failed: $it")
                })
            }
            // The sizes differ only when some book got no row. Then the first result that is not a
            // success is reported and thrown, which fails the Completable and skips the timestamp
            // write below. Example: 3 books with one over the limit give 2 rows, so the failed
            // chunk's error is thrown.
            if (bookshelfList.size != bookModels.size) {
                results.forEach { result ->
                    val dataResult = result as DataResult<*>
                    if (!dataResult.isSuccess()) {
                        LogUtils2.errorLogAlt("BookshelfManager", "code = ${dataResult.code}, msg = ${dataResult.message}")
                        try {
                            app.common.apm.MonitorReporter.monitorEvent(
                                "add_bookshelf_abnormal",
                                JSONObject().putOpt("error_code", dataResult.code)
                                    .putOpt("error_msg", dataResult.message)
                                    .putOpt("isOfflineOpt", true),
                                null,
                                null
                            )
                        } catch (e: Exception) {
                            LogUtils2.errorLogAlt("BookshelfManager", "add_bookshelf_abnormal not reported: $e")
                        }
                        throw ErrorCodeException(dataResult.code, dataResult.message)
                    }
                }
            }
            if (DebugFlags.isDebug) {
                LogUtils2.infoLogAlt(
                    "BookshelfManager",
                    "recordAddBookshelfOption:" + AppUtilsKt.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                )
            }
            // Written only when nothing was thrown above.
            LibraryPreferences.getInstance().sharedPreferences.edit()
                .putLong("last_add_bookshelf_option_time", System.currentTimeMillis()).apply()
            // The value is ignored; flatMapCompletable below turns it into plain completion.
            return@Function Any::class.java
        }

        // Nothing runs until the Completable is subscribed, and it errors only if apiFunc throws.
        return Single.zip(apiRequestFlow, apiFunc).flatMapCompletable { Completable.complete() }
    }

    /**
     * The upload starts on any change from the stored value, in either direction, and repeated
     * reports of the same state do nothing. Example: with true stored, a false report uploads and
     * stores false; a second false does nothing.
     */
    override fun onNetworkChanged(connect: Boolean) {
        LogUtils2.infoLogAlt("OfflineBookshelf", "onNetworkConnect connected:$connect oldValue:$connected")
        if (connected != connect) {
            uploadOffBookshelf(AccountManager2.getInstance().userId).subscribeOn(Schedulers.io()).subscribe()
        }
        connected = connect
    }

    /**
     * Deletes the given rows except those with bookShelfStatus 1, which are only logged. Pending
     * offline entries therefore survive the server merges that call this. Example: row A with
     * status 0 and row B with status 1 delete only A.
     */
    fun deleteBookshelves(vararg bookshelves: Bookshelf) {
        val userId = AccountManager2.getInstance().userId
        val resultList = ArrayList<Bookshelf>()
        val invalid = StringBuilder("InvalidBooks:")
        val validBooks = StringBuilder("WaitSyncBooks:")
        bookshelves.forEach {
            if (it.bookShelfStatus == 1) {
                validBooks.append(it.bookId)
                validBooks.append(",")
            } else {
                invalid.append(it.bookId)
                invalid.append(",")
                resultList.add(it)
            }
        }
        LogUtils2.infoLogAlt("OfflineBookshelf", "cleanInvalidBookshelves->$invalid be deleted! $validBooks")
        DBManager.deleteBookshelves(userId, *(resultList.toTypedArray()))
    }

    // 删除书架
    fun deleteBookShelf(userId: String, bookModels: List<BookModel>): Completable {
        // Follows the same chunk-of-50 pattern as addBookShelf. Each failed chunk puts all its
        // models in failBookIdList and becomes an error DataResult, so zip always reaches
        // apiMerger.
        if (AppUtils.isNullOrEmpty(bookModels)) {
            return Completable.complete()
        }
        val bookIdIdList = bookModels.map { it.bookId }
        LogUtils2.infoLogAlt("BookshelfManager", "[deleteBookShelf]start with bookIdList = $bookIdIdList")

        // 失败的列表
        val failBookIdList = CopyOnWriteArrayList<BookModel>()

        val apiRequestFlow = AppUtils.partitionList(bookModels, 50).map { partitionBookModels ->

            val deleteBookshelfRequest = DeleteBookshelfRequest().apply {
                identifyData = BookModel.toIdentifyModels(partitionBookModels)
            }

            Single.fromObservable(AppUtils.bookshelfApi().deleteBookshelf(deleteBookshelfRequest)
                .map {
                    LogUtils2.infoLogAlt("BookshelfManager", "[deleteBookShelf]request code = ${it.code.value}")
                    DataResult(it.code.value, Any(), it.message)
                }.subscribeOn(Schedulers.io())
            ).onErrorReturn {
                // The whole chunk counts as failed, whatever the error.
                failBookIdList.addAll(partitionBookModels)
                DataResult(AppUtils.getErrorCode(it), null, it.localizedMessage)
            }
        }

        // Picks the rows to delete: every book from a successful chunk, plus failed ones whose
        // local row has status 1, since those exist only locally. A failed book with a status 0
        // row or no row is kept. Example: if a chunk of A (status 1) and B (status 0) fails, A is
        // deleted, B stays, and the error is thrown after the notice.
        val apiMerger = Function<Array<Any>, Any> { results ->
            if (failBookIdList.isEmpty()) {
                LogUtils2.infoLogAlt("BookshelfManager", "delete bookshelf succeed whole")
            } else {
                LogUtils2.infoLogAlt("BookshelfManager", " delete bookshelf failed bookIdList -> $failBookIdList")
            }
            val list = ArrayList<BookModel>()
            val deleteOfflineSb = StringBuilder()
            bookModels.forEach { bookModel ->
                if (!failBookIdList.contains(bookModel)) {
                    list.add(bookModel)
                } else {
                    // 仅存在于本地的离线书架可直接删除
                    val existBookShelf = DBManager.queryBookshelf(userId, bookModel)
                    if (existBookShelf != null && existBookShelf.bookShelfStatus == 1) {
                        list.add(bookModel)
                        deleteOfflineSb.append("${bookModel.bookId},")
                    }
                }
            }
            if (deleteOfflineSb.isNotEmpty()) {
                LogUtils2.infoLogAlt(
                    "OfflineBookshelf",
                    "delete offline bookshelf:$deleteOfflineSb"
                )
            }
            val bookList = ArrayList<Bookshelf>()
            list.forEach {
                val item = Bookshelf(it.bookId, it.bookType).apply {
                    updateTime = System.currentTimeMillis()
                }
                bookList.add(item)
            }
            DBManager.deleteBookshelves(userId, *(bookList.toTypedArray())).let {
                LogUtils2.errorLogAlt("BookshelfManager", "deleteLocalBookshelf result:$it")
            }
            val downloadService = ServiceLocator.getApi(IDownload::class.java)
            list.forEach {
                if (it.bookType == BookKind.READ) {
                    downloadService.startDownload(it.bookId, -1)
                }
            }
            // Listeners get the reloaded shelf before any error is thrown below, so a partial
            // delete is shown even when the Completable fails.
            this@BookShelfManager.notifyBookshelfChanged(loadBookshelfModelList(AccountManager2.getInstance().userId))
            if (bookModels.size != list.size) {
                results.forEach { result ->
                    val code = (result as DataResult<*>)
                    if (!code.isSuccess()) {
                        LogUtils2.errorLogAlt("BookshelfManager", "code = ${code.code}, msg = ${code.message}")
                        throw ErrorCodeException(code.code, code.message)
                    }
                }
            }
            return@Function Any::class.java
        }

        return Single.zip(apiRequestFlow, apiMerger).flatMapCompletable { Completable.complete() }
    }

    /**
     * 通知书架数据刷新
     */
    fun notifyBookshelfChanged(currentBookshelfList: List<BookShelfModel>) {
        // Works on a copy of the set. Each callback gets its own post to the main thread with the
        // same list object, so this returns before any callback runs, and an empty set returns
        // after a log line.
        val snapshotList = ArrayList(listeners)
        if (snapshotList.isEmpty()) {
            LogUtils2.infoLogAlt(LogUtils2.TAG, "no body register bookshelf change , listenerList isEmpty")
            return
        } else {
            LogUtils2.infoLogAlt(
                LogUtils2.TAG,
                "%s listeners register bookshelf change , bookshelf size = %s ",
                snapshotList.size,
                currentBookshelfList.size
            )
        }
        snapshotList.forEach { callback ->
            ThreadUtils.runOnMainThread {
                callback.onBookshelfChanged(currentBookshelfList)
            }
        }
    }

    /**
     * 获取缓存的书架数据
     */
    fun getBookshelfDataWithCache(
        userId: String, needSyncServerData: Boolean
    ): Observable<Pair<List<BookShelfModel>, Boolean>> {
        // defer moves the database read to subscription time, on the io thread given below, rather
        // than to the call. The Boolean in each pair is true for cache data and false for server
        // data.
        return Observable.defer {
            LogUtils2.infoLogAlt("BookshelfManager", "[getBookshelfDataWithCache]start")
            val cacheList = loadBookshelfModelList(userId)
            val server = getServerBookshelfData(userId).map { Pair(it, false) }.subscribeOn(Schedulers.io())
            // With an empty cache only the server result comes, and its error reaches the
            // subscriber. With a non-empty cache and sync requested, the cache comes first and
            // then the server list; a server error is replaced by the cache, so the cache is
            // emitted twice. Otherwise only the cache is emitted.
            if (cacheList.isEmpty()) {
                server.toObservable()
            } else if (needSyncServerData) {
                Observable.concat(
                    Observable.just(Pair(cacheList, true)),
                    server.toObservable()
                ).onErrorReturn {
                    Pair(cacheList, true)
                }
            } else {
                Observable.just(Pair(cacheList, true))
            }
        }.subscribeOn(Schedulers.io()).doOnError {
            // Errors are reported here and still passed on to the subscriber.
            LibraryReporter.INSTANCE.reportError("error_bookshelf", it)
        }
    }

    /**
     * 从本地数据库获取书架数据
     */
    fun getBookshelfLocalData(userId: String): Single<List<BookShelfModel>> {
        return Single.create<List<BookShelfModel>> { emitter ->
            emitter.onSuccess(loadBookshelfModelList(userId))
        }.subscribeOn(Schedulers.io())
    }

    fun getServerBookshelfData(userId: String): Single<List<BookShelfModel>> {
        val request = GetBookshelfRequest().apply {
            // All three book types are asked for in one comma-separated string.
            bookTypes =
                "${BookType.READ_BOOK.value},${BookType.LISTEN_BOOK.value},${BookType.SHORT_PLAY.value}"
        }
        val request1: Observable<GetBookshelfResponse> = AppUtils.bookshelfApi().getBookshelf(request)

        LogUtils2.infoLogAlt("BookshelfManager", "[getServerBookshelfData]start")
        // The response is merged into the database before the list is emitted; an exception thrown
        // in the merge fails the Single.
        return Single.fromObservable(request1).map {
            syncServerBookshelf(it, userId)
        }.subscribeOn(Schedulers.io())
    }

    fun hasLocalBook(bookId: String, bookType: BookKind): Boolean {
        val bookShelfItem = DBManager.queryBookshelf(AccountManager2.getInstance().userId, BookModel(bookId, bookType))
        // A row with an empty bookId counts as absent.
        return bookShelfItem != null && !TextUtils.isEmpty(bookShelfItem.bookId)
    }

    fun isInLocalBookShelf(bookId: String?, bookType: BookKind): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            if (TextUtils.isEmpty(bookId)) {
                emitter.onSuccess(false)
            } else {
                emitter.onSuccess(hasLocalBook(bookId!!, bookType))
            }
        }.subscribeOn(Schedulers.from(executor)) // 在书架专用的单线程池上查询
    }

    fun loadBookshelfModelList(
        userId: String,

        ): List<BookShelfModel> {

        // A null result from queryAll becomes an empty list; when the series config is off, SERIES
        // items are dropped before anything else.
        var bookInfoList = DBManager.bookDaoFor(userId).queryAll() ?: emptyList()
        if (!AppUtils.getSeriesConfig(ServiceLocator.getApi(ISeries::class.java)).isEnable()) {
            bookInfoList = bookInfoList.filter { it.bookType != BookKind.SERIES }
        }

        // Returns a new empty list each time rather than a shared one.
        if (bookInfoList.isEmpty()) {
            return ArrayList()
        }

        // bookshelf
        val bookShelfModelMap = HashMap<BookModel, BookshelfItem>()
        val bookModels = ArrayList<BookModel>() // queryKey
        bookInfoList.forEach { bookModel ->
            val queryModel = BookModel(bookModel.bookId, bookModel.bookType)
            bookModels.add(queryModel)
            bookShelfModelMap[queryModel] = bookModel
        }
        LogUtils2.debugLogAlt(
            "BookshelfManager",
            "loadBookshelfModelList -> books from local:%s",
            bookShelfModelMap.toString()
        )
        // bookshelf progress
        val bookKeys = ArrayList<BookModel>()
        bookInfoList.forEach { bookModel ->
            bookKeys.add(BookModel(bookModel.bookId, bookModel.bookType))
        }
        // One query fetches every item's progress. Keying the map by id and kind lets an item with
        // no stored progress get null, which buildBookshelfItem handles.
        val bookProgressList = ReadProgressRepository.getInstance().queryProgress(bookKeys)
        LogUtils2.infoLogAlt(
            "BookshelfManager", "loadBookshelfModelList -> load progress, allBookIdList:" +
                    "${bookKeys.size},progressSize:${bookProgressList.size}"
        )
        val bookProgressMap = HashMap<BookModel, BookProgress>()
        // If two progress rows share a key, the later one in the list wins.
        bookProgressList.forEach { bookProgressModel ->
            bookProgressMap[BookModel(bookProgressModel.bookId, bookProgressModel.bookType)] = bookProgressModel
        }

        // combine
        val listWithLastReadTime = arrayListOf<BookShelfModel>()
        val bookIdList = arrayListOf<String>()
        // The output keeps the order of queryAll, with one model per item.
        bookInfoList.forEach {
            listWithLastReadTime.add(buildBookshelfItem(it, bookProgressMap[BookModel(it.bookId, it.bookType)]))
            bookIdList.add(it.bookId)
        }
        LogUtils2.debugLogAlt(
            "BookshelfManager",
            "loadBookshelfModelList complete %s",
            listWithLastReadTime
        )
        LogUtils2.infoLogAlt(
            "BookshelfManager",
            "loadBookshelfModelList complete,bookIdList = %s",
            bookIdList
        )
        return listWithLastReadTime
    }

    /**
     * 注册书架数据变更回调
     */
    fun addListener(listener: BookListCallback) {
        listeners.add(listener)
    }


    /**
     * 数据库更新书籍的添加/更新时间
     */
    fun updateLocalBookTime(bookModel: BookModel) {
        // Runs on the executor when reached through ShelfOrderSync. With no row for the key it
        // returns without writing or notifying. Otherwise the row is rewritten with the current
        // time in milliseconds and listeners get the reloaded shelf.
        val userId = AccountManager2.getInstance().userId
        val oldBookshelf = DBManager.queryBookshelf(userId, bookModel) ?: return
        oldBookshelf.updateTime = System.currentTimeMillis()
        DBManager.insertBookshelves(userId, oldBookshelf)
        notifyBookshelfChanged(loadBookshelfModelList(AccountManager2.getInstance().userId))
    }

    /**
     * Combines a stored shelf item, its progress (or null) and the download service's task into
     * one BookShelfModel. It also queries the download service and may call IContinueRead, so it
     * does more than map fields.
     */
    fun buildBookshelfItem(
        bookInfo: BookshelfItem,
        curProgress: BookProgress?
    ): BookShelfModel {

        val b: Boolean = curProgress?.chapterId?.isNotEmpty()?.not() ?: true
        // True only when progress exists and has a non-empty chapterId. Examples: null progress
        // makes b true, so the result is false; an empty chapterId gives false; a set chapterId
        // gives true.
        val displayServerInfo = (b) xor true
        val bookId = bookInfo.bookId
        val bookType = bookInfo.bookType
        val bookShelfItemModel = BookShelfModel(bookId, bookType)
        bookShelfItemModel.originConfig = bookInfo.category
        bookShelfItemModel.pt = bookInfo.pt
        // Takes the later of the item's scan time and the progress update time; missing progress
        // counts as 0.
        bookShelfItemModel.lastScanReadTimeStamp = max(bookInfo.lastScanReadTime, curProgress?.updateTime ?: 0L)
        // With a progress chapter id the index comes from the progress serialCount; otherwise it
        // comes from the item's serialCount, parsed with 0 as the fallback.
        bookShelfItemModel.lastScanReadChapterIndex =
            if (displayServerInfo) curProgress?.serialCount ?: 0 else AppUtils.parseIntOr(
                bookInfo.serialCount, 0
            )
        bookShelfItemModel.readChapterIndex = bookInfo.readChapterIndex
        // progressRate is used only when it lies in (0, 1]. Otherwise the percent is computed from
        // the progress chapter index and the item's serialCount, and a count that cannot be
        // converted to Int gives -1. Example: a rate of 0.4 gives 0.4, while 0 or 1.5 falls
        // through to the computation.
        val percent = curProgress?.progressRate?.takeIf { it > 0 && it <= 1 }
            ?: try {
                AppUtilsKt.calculateProgress(curProgress?.chapterIndex ?: 0, bookInfo.serialCount.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
                -1f
            }

        bookShelfItemModel.percent = percent
        // The result is 0 when the item has no id or no progress. It is -1 when the progress
        // belongs to this book and isStatusThreeOrTwo holds for its status. Otherwise it is the
        // next chapter index; for example, chapterIndex 4 gives 5.
        bookShelfItemModel.updateChapterIndex = if (TextUtils.isEmpty(bookInfo.bookId) || curProgress == null) 0 else
            if (curProgress.bookId == bookInfo.bookId && AppUtilsKt.isStatusThreeOrTwo(bookInfo.bookStatus)) {
                -1
            } else {
                curProgress.chapterIndex + 1
            }
        bookShelfItemModel.bookStatus = bookInfo.bookStatus
        bookShelfItemModel.lastChapterId = bookInfo.bookName
        bookShelfItemModel.lastChapterTitle = bookInfo.coverUrl
        // The chapter a listen book's player starts when no listen progress is kept, as a history
        // item carries it.
        bookShelfItemModel.description = bookInfo.firstChapterItemId ?: ""
        bookShelfItemModel.hasUpdate = bookInfo.hasUpdate
        bookShelfItemModel.readUpdateTime = bookInfo.readUpdateTime

        val originConfig = bookInfo.category
        val downloadService = ServiceLocator.getApi(IDownload::class.java)
        val downloadItem = AppUtils.getDownloadTask(downloadService, bookId, originConfig)
        var downloadStatus = 0
        // No task gives 0. Status 1, 2 or 3 is kept only for a comic or for a book the service
        // reports as downloading, and shows as 0 otherwise; any other status is kept. Example:
        // status 2 for a non-comic book that is not downloading gives 0.
        if (downloadItem != null) {
            val status = downloadItem.status
            // 下载中的状态只对漫画或确实在下载的书保留
            if (status != 1 && status != 2 && status != 3 || originConfig == BookCategory.COMIC.value ||
                downloadService.isBookDownloading(bookId, originConfig)
            ) {
                downloadStatus = status
            }
        }
        bookShelfItemModel.downloadStatus = downloadStatus

        bookShelfItemModel.hasAppCpp = bookInfo.appCpp
        // Only items without a progress chapter id can be marked downloadable; in that case the
        // model's book id list is also passed to IContinueRead.
        if (!displayServerInfo && AppUtilsKt.isBookDownloadable(
                bookInfo.progressChapterId,
                bookInfo.latestChapterId,
                bookInfo.serialCount
            )
        ) {
            bookShelfItemModel.isBookDownloadable = true
            ServiceLocator.getApi(IContinueRead::class.java).setHistoryList(bookShelfItemModel.bookIdList, true)
        }
        bookShelfItemModel.contentType = bookInfo.contentType
        bookShelfItemModel.updateChapterTypeContentInfo(bookInfo.updateChapterTypeContent ?: "")
        bookShelfItemModel.setServerLabelTagList(bookInfo.serverLabelTag ?: "")
        bookShelfItemModel.setServerLabelDescList(bookInfo.serverLabelDesc ?: "")
        bookShelfItemModel.audioThumbUri = bookInfo.audioThumbUri
        return bookShelfItemModel
    }

    /**
     * Merges a server shelf into the local tables and returns the reloaded local list. An empty
     * server list removes every local row except pending ones and returns a new empty list without
     * reloading.
     */
    private fun syncServerBookshelf(
        data: GetBookshelfResponse, userId: String
    ): List<BookShelfModel> {
        // Checked before any local change is made.
        ScreenUtils.assertRspDataOk(data, false, "data")
        return if (AppUtils.isNullOrEmpty(data.data.bookShelfInfos)) {
            LogUtils2.warnLogAlt(
                "BookshelfManager",
                "get server bookshelf null, delete local bookshelf data resp = $data"
            )
            deleteBookshelves(*(DBManager.queryBookshelves(userId).toTypedArray()))
            ArrayList()
        } else {
            LogUtils2.infoLogAlt(
                "BookshelfManager",
                "userId = %s get server bookshelf Id list size = %s",
                userId,
                data.data.bookShelfInfos.size
            )
            // The merge runs under the manager's lock, so two merges wait for each other;
            // addBookShelf and deleteBookShelf write the tables without taking it.
            synchronized(this) {
                val serverMap = HashMap<BookModel, BookshelfBook>()
                val serverBookIdList = ArrayList<String>()
                data.data.bookShelfInfos.forEach { serverBook ->
                    val bookInfo = serverBook.bookInfo
                    // Server entries are keyed by id and by the kind parsed from the type string;
                    // a later entry with the same key replaces the earlier one.
                    serverMap[BookModel(bookInfo.id, BookKind.findByValueString(bookInfo.bookType))] = serverBook
                    serverBookIdList.add(serverBook.bookInfo.id)
                }
                LogUtils2.infoLogAlt(
                    "BookshelfManager",
                    "[mergeServerBookIdList]serverBookIdList = $serverBookIdList"
                )
                // merge bookshelf
                val localList = DBManager.queryBookshelves(userId)
                val localMap = HashMap<BookModel, Bookshelf>()
                val localBookIdList = ArrayList<String>()
                localList.forEach {
                    localMap[BookModel(it.bookId, it.bookKind)] = it
                    localBookIdList.add(it.bookId)
                }
                LogUtils2.infoLogAlt(
                    "BookshelfManager",
                    "[mergeServerBookIdList]localBookIdList = $localBookIdList"
                )
                // server not live, clean bookshelf
                val deleteBookshelf = ArrayList<Bookshelf>()
                val deleteBookKey = ArrayList<BookModel>()
                // Local rows that the server lacks go to deleteBookshelves, which keeps status 1
                // rows. All of them leave localMap either way, so pending rows stay in the table
                // and the insert below does not touch them.
                localMap.keys.forEach {
                    if (!serverMap.keys.contains(it)) {
                        deleteBookKey.add(it)
                        localMap[it]?.let { item -> deleteBookshelf.add(item) }
                    }
                }
                // delete bookshelf when server data is missing
                deleteBookshelves(*deleteBookshelf.toTypedArray())
                deleteBookKey.forEach { localMap.remove(it) }

                // add new book
                serverMap.keys.forEach {
                    // A new server book gets lastOperateTime / 1000 as its updateTime. An existing
                    // row keeps the larger of its own time and that value, and it loses pending
                    // status by being set to 0. Example: lastOperateTime 5000 gives 5, and a local
                    // time of 7 stays 7.
                    val local = localMap[it]
                    val lastOperateTime = serverMap[it]?.lastOperateTime ?: 0L
                    if (local == null) {
                        localMap[it] = Bookshelf(it.bookId, it.bookType).apply {
                            updateTime = lastOperateTime / 1000
                        }
                    } else {
                        local.updateTime = max(local.updateTime, lastOperateTime / 1000)
                        local.bookShelfStatus = 0
                    }
                }
                // update bookshelf extra field
                localMap.values.forEach { // bookshelf
                    // Extra fields are copied only when the server entry has bookshelfExtra;
                    // addType is copied only when present, while categoryId is always overwritten
                    // from the extra.
                    serverMap[BookModel(it.bookId, it.bookKind)]?.let { serverBookshelf ->
                        serverBookshelf.bookshelfExtra?.let { extra ->
                            extra.addType?.let { addType -> it.addBookShelfType = addType.value }
                            it.categoryId = extra.embedBookPoolId
                        }
                    }
                }
                val mergeList = ArrayList<Bookshelf>(localMap.values)
                // Sorted by updateTime, largest first, before one batch insert.
                mergeList.sortWith(Comparator { first, second -> second.updateTime.compareTo(first.updateTime) })
                LogUtils2.infoLogAlt("BookshelfManager", "merged bookshelf from server result:" + mergeList.size)
                mergeList.let { it ->
                    DBManager.insertBookshelves(userId, *(it.toTypedArray()))
                }
            }

            // Only entries that carry bookInfo are turned into Book rows here.
            val bookInfoList = ArrayList<ApiBookInfo>()
            data.data.bookShelfInfos.forEach {
                val bookInfo = it.bookInfo
                if (bookInfo != null) {
                    bookInfoList.add(bookInfo)
                }
            }
            synchronized(this) {
                // 根据本地有无、内容有无，进行缓存添加、缓存更新
                val bookList = ArrayList<Book>()
                val bookKeys = ArrayList<String>()
                bookInfoList.forEach { info ->
                    bookKeys.add(info.id)
                }
                // Existing Book rows are updated in place from the API info and missing ones are
                // created; all of them are written back in one insert.
                DBManager.queryBooks(userId, *(bookKeys.toTypedArray())).run {
                    val localBookMap = HashMap<String, Book>()
                    forEach { // books
                        localBookMap[it.bookId] = it
                    }

                    bookInfoList.forEach { // cloud
                        var bookInfo = localBookMap[it.id]
                        if (bookInfo == null) {
                            bookInfo = Book.fromApiInfo(it)
                        } else {
                            Book.applyApiInfo(bookInfo, it)
                        }
                        bookList.add(bookInfo!!)
                    }
                    DBManager.insertBooks(userId, *(bookList.toTypedArray()))
                }
            }

            // Replaced only on this path; getConfig reads it.
            this.logParams = mapOf(
                "channel_id" to data.data.channelId.toString(),
                "request_id" to data.logID,
            )
            // The return value is reread from the database, so it goes through the same SERIES
            // filtering and progress merge as any other load.
            loadBookshelfModelList(userId)
        }
    }

}
