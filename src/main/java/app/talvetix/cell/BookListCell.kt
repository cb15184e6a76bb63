/*
 * Keeps a cell's list of books and, when a book is disliked, removes it and fills the gap from a
 * queue of candidate books, fetching more candidates from the cell-change endpoint when the queue
 * runs dry. The stored list comes from parseBookData at construction. Reads through getBookList
 * filter or mark disliked books depending on subclass hooks and remote config. onBookDislike calls
 * onBookDislikeRealHandle, then insertBookInList, then loadMoreData if needed. Paging state lives
 * in mCellChangeData, and calls that arrive while a fetch is running wait in mWaitingNetTasks
 * until it completes.
 */
package app.talvetix.cell

import android.text.TextUtils
import app.book.dislike.DislikeManager
import app.book.model.ItemDataModel
import app.debug.DebugFlags
import app.debug.DebugSettings
import app.account.AccountManager2 as TimeZoneManager
import app.image.ScreenUtils.assertRspDataOk
import app.player.callback.AppUtils
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.lazyUnsafe
import app.config.model.BookDislikeExploreConfig
import app.ui.adapter.SkipSameDataBind
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.rpc.model.CellChangeData
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.GetCellChangeRequest
import com.fenrivel.novel.rpc.model.NovelCellChangeScene
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Subclasses opt in through supportDislike, needFilterDislikeBooks and getCellChangeRequest; with
 * the defaults, dislike removal and loading more both return false.
 */
open class BookListCell(data: CellViewData?) : BaseCellModel(data), SkipSameDataBind {

    // Reading the flag consumes it: it is reset to false after each read
    @Volatile
    private var mIgnoreFilterBook = false
        get() {
            val ignore = field
            field = false
            return ignore
        }

    /**
     * True while a cell-change request is running; set and cleared on the main-thread path, so a
     * second loadMoreData queues instead of firing a parallel request.
     */
    @Volatile
    private var mIsLoading = false
    /**
     * The raw stored list; getBookList returns this same object after in-place filtering, so
     * changes through either reach the other.
     */
    var bookList = mutableListOf<ItemDataModel>()
        // Renamed on the JVM: getBookList() below is the filtered list under the getter's name.
        @JvmName("getStoredBookList") get
        @JvmName("setStoredBookList") set
    /**
     * Replacement books waiting to be inserted; insertBookInList takes from the front and
     * loadMoreData appends to the end.
     */
    val mCandidateBooks = mutableListOf<ItemDataModel>()

    /**
     * 是否观察到书籍的不喜欢状态变化
     */
    @Volatile
    private var needObserveBookDislike = true

    /**
     * Paging cursor built on first access from the cell's own hasMore and nextOffset; for example,
     * nextOffset 20 becomes 20L and is sent as the first load-more offset.
     */
    val mCellChangeData by lazyUnsafe {
        CellChangeData().apply {
            this.hasMore = data?.hasMore ?: false
            this.nextOffset = data?.nextOffset?.toLong() ?: 0L
            this.sessionId = getSessionId()
        }
    }

    /**
     * Each PendingNetTask is a distinct instance, so the set never merges two queued requests.
     */
    private val mWaitingNetTasks = CopyOnWriteArraySet<PendingNetTask>()

    inner class PendingNetTask(
        val notifyCallback: (bookData: ItemDataModel, cellChangeRequest: GetCellChangeRequest?) -> Unit,
        val onInserted: (() -> Unit)?,
        val request: GetCellChangeRequest?
    )

    /**
     * Runs during construction, so any override of needParseBookList or getBookListCell runs
     * before the subclass's own properties are set.
     */
    init {
        if (needParseBookList()) {
            val bookCell = getBookListCell()
            val books = bookCell?.books?.takeIf { it.isNotEmpty() }
            if (books != null) {
                this.bookList = parseBookData(books)
            }
        }
    }

    /**
     * 是否需要观察喜欢数据, double check with global config
     */
    /** The scene part of the cell-change cache key (CellChangeCache); cells that take part answer their own. */
    open fun getCellType2(): String = ""

    open fun supportDislike(): Boolean = false

    open fun needFilterDislikeBooks() = false

    open fun needParseBookList(): Boolean = true

    open fun getBookListCell(): CellViewData? {
        return this.getCell()
    }

    /**
     * Skips books with a null or empty id and makes this cell the owner of each item.
     */
    fun parseBookData(books: List<ApiBookInfo>?): MutableList<ItemDataModel> {
        val list = mutableListOf<ItemDataModel>()
        books?.forEach { bookItem ->
            if (!TextUtils.isEmpty(bookItem.id)) {
                list.add(ItemDataModel(bookItem, this))
            }
        }
        return list
    }

    /** 获取当前列表数据
     */
    fun getBookList(): MutableList<ItemDataModel> {
        return this.filterBookList(bookList)
    }

    /**
     * Returns the same list it was given, either unchanged, with disliked books marked selected,
     * or with disliked books removed in place.
     */
    private fun filterBookList(books: MutableList<ItemDataModel>): MutableList<ItemDataModel> {
        //要支持喜欢，而且已经监听喜欢配置，而且没有被屏蔽, 否则无法过滤,只能原样返回
        if (!supportDislike() || !SsConfigManager.getValue(
                "book_dislike_explore_v355",
                BookDislikeExploreConfig()
            ).enable
        ) {
            return books
        }

        // The ignore flag below is read, and so reset, only when the config and observe checks
        // above both pass.
        if (!needObserveBookDislike) {
            return books
        }

        if (mIgnoreFilterBook) {
            return books
        }
        // In marking mode no book is removed; disliked ones just get selected = true.
        if (!needFilterDislikeBooks()){
            books.forEach{
                if(DislikeManager.getDislikedBookIds().contains(it.bookId)){
                    it.selected = true
                }
            }
            return books
        }

        AppUtils.removeMatching(books) {
            DislikeManager.getDislikedBookIds().contains(it.bookId)
        }
        return books
    }

    fun setBookList(bookList: MutableList<ItemDataModel>) {
        this.bookList = bookList
    }

    /**
     * Uses the separate comic and novel dislike sets, not getDislikedBookIds as filterBookList
     * does.
     */
    private fun filterCandidateBooks() {
        getCandidateBooks()?.removeAll {
            DislikeManager.comicDislikedBookIds.contains(it.bookId) || DislikeManager.novelDislikedBookIds.contains(
                it.bookId
            )
        }
    }

    open fun getCandidateBooks(): MutableList<ItemDataModel>? {
        return mCandidateBooks
    }

    open fun getRequestMoreCellChangeData(): CellChangeData? {
        return mCellChangeData
    }

    //========================自动插入数据========================//

    fun insertBookInList(
        notifyCallback: (bookData: ItemDataModel, cellChangeRequest: GetCellChangeRequest?) -> Unit,
        onInserted: (() -> Unit)? = null, request: GetCellChangeRequest? = null
    ): Boolean {
        // Infinite-feed cells never take replacement books.
        if (this is InfiniteBookHolder.InfiniteBookData) {
            return false
        }

        // Runs on every call, including the later call made after a fetch completes.
        onInserted?.invoke()

        // before merged into current list
        this.filterCandidateBooks()

        val candidateBooks = getCandidateBooks()
        // A subclass returning null candidates disables insertion entirely.
        candidateBooks ?: return false

        // An empty queue hands over to loadMoreData, whose result becomes this call's result; true
        // means a book will arrive later through notifyCallback.
        if (candidateBooks.isEmpty()) {
            // begin load more
            return loadMoreData(notifyCallback, onInserted)
        }

        // notify internal real want 2 do things.
        notifyCallback(candidateBooks.removeAt(0), request)
        return true
    }

    private fun loadMoreData(
        notifyCallback: (bookData: ItemDataModel, cellChangeRequest: GetCellChangeRequest?) -> Unit,
        onInserted: (() -> Unit)? = null,
        isRetry: Boolean = false
    ): Boolean {
        // In debug builds the debug setting must allow adding books after a dislike.
        if (DebugFlags.isDebug && !DebugSettings.getInstance().enableAddBookFromDislike) {
            return false
        }
        if (!supportDislike()) {
            return false
        }

        // Stops once the server reported no more data or an empty page.
        val cd = getRequestMoreCellChangeData()
        if (cd == null || !cd.hasMore) {
            return false
        }
        // The subclass supplies the base request; this cell fills in the id, scene and paging
        // fields from mCellChangeData.
        val request = getCellChangeRequest() ?: return false
        request.cellId = this.getCellId()
        request.changeType = NovelCellChangeScene.EXCHANGE
        request.timeZone = TimeZoneManager.getInstance().getTimeZone()
        request.sessionId = cd.sessionId
        request.offset = cd.nextOffset
        request.enableNewShowMechanism = true
        // While a fetch is running, the call is queued and reported as handled.
        if (mIsLoading) {
            mWaitingNetTasks.add(PendingNetTask(notifyCallback, onInserted, request))
            return true
        }
        mIsLoading = true

        // Parsing and cursor updates run on the io scheduler; results are merged on the main
        // thread.
        AppUtils.getCellChange(request).map {
            assertRspDataOk(it, true, "data")
            val bookList = mutableListOf<ItemDataModel>()

            val cell = it.data.cell
            cell.books.forEach { bookItem ->
                bookList.add(ItemDataModel(bookItem, null))
            }

            // An empty page ends paging; otherwise the cursor moves on, for example offset 20 to
            // the response's nextOffset such as 40.
            if (bookList.isNotEmpty()) {
                val response = it.data
                cd.hasMore = response.hasMore
                cd.sessionId = response.sessionId
                cd.nextOffset = response.nextOffset
            } else {
                cd.hasMore = false
            }
            bookList
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // merged into current list
            getCandidateBooks()?.addAll(it)
            // Cleared before the re-inserts below, so a re-insert that finds the queue empty again
            // can start a new fetch.
            mIsLoading = false
            // Snapshot and clear first, so tasks queued during the re-inserts are kept for the
            // next fetch.
            val waitingTasks = mWaitingNetTasks.toList()
            mWaitingNetTasks.clear()
            // The first caller is served first, then each waiting task takes the next candidate in
            // queue order.
            insertBookInList(notifyCallback, onInserted, request)

            waitingTasks.forEach { task ->
                // reschedule waiting other task from dislike
                insertBookInList(task.notifyCallback, task.onInserted, task.request)
            }
        }, {
            // One retry with isRetry = true; a second failure drops all waiting tasks.
            mIsLoading = false
            if (!isRetry) {
                loadMoreData(notifyCallback, onInserted, true)
            } else {
                mIsLoading = false
                mWaitingNetTasks.clear()
            }
        })

        return true
    }

    open fun getCellChangeRequest(): GetCellChangeRequest? {
        return null
    }

    /**
     * Sets the one-shot flag so this getBookList call skips dislike filtering and removal sees the
     * real list.
     */
    internal fun getUnFilterBookList(): MutableList<ItemDataModel> {
        mIgnoreFilterBook = true
        return getBookList()
    }

    /**
     * Returns the current value and re-arms it, so skipping is suppressed for one bind after a
     * removal.
     */
    override fun allowSkipSameDataBind(): Boolean {
        val result = this.mAllowSkipSameDataBind
        mAllowSkipSameDataBind = true
        return result
    }

    /**
     * Set to false by onBookDislike when a book was actually removed.
     */
    private var mAllowSkipSameDataBind = true

    fun getNeedObserveBookDislike(): Boolean {
        return needObserveBookDislike
    }

    fun setNeedObserveBookDislike(needObserve: Boolean) {
        needObserveBookDislike = needObserve
    }

    fun onBookDislike(bookId: String): Boolean {
        //有自动补充功能
        if (!supportDislike()) {
            return false
        }
        if (!needObserveBookDislike) {
            return false
        }

        // Subclasses may override the removal; the base version works on the unfiltered stored
        // list.
        val doRemove = onBookDislikeRealHandle(bookId)

        if (doRemove) {
            mAllowSkipSameDataBind = false
        }

        return doRemove
    }

    // Removes the disliked book and, if anything was removed, inserts a candidate book in its place
    open fun onBookDislikeRealHandle(bookId: String): Boolean {
        // Removes every entry with this id; the replacement is appended to the end of the stored
        // list, not put in the removed slot.
        getUnFilterBookList().let { bookList ->
            val removeCount = AppUtils.removeMatching(bookList) {
                it.bookId == bookId
            }
            if (removeCount > 0) {
                insertBookInList({ book, _ ->
                    getBookList().add(book)
                })
            }
            return removeCount > 0

        }
    }
}
