/*
 * Shows the user's bookshelf as a three-column grid under a header that carries a type filter and
 * a banner, and runs an edit mode in which selected books are removed or queued for download.
 * Shelf lists arrive from the view model's bookShelfLiveData and from BookShelfManager callbacks,
 * and all of them pass through setBookShelfData, which groups books by type into bookshelfDataMap,
 * hands the list for the selected filter to the adapter, then updates the header, banner and
 * widget guide. onAttach registers the manager listener, a local broadcast receiver and a download
 * listener, and onDetach removes all three. Download callbacks may come on any thread, so they are
 * sent to the main thread through runWhenReady. loadData turns the current selection into a
 * DeleteWrapper; a confirm dialog then leads to deleteBookshelf, or a reward-ad check runs before
 * downloadSelected.
 */
package com.fenrivel.novel.pages.library.bookshelf

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.base.config.BuildConfig
import analytics.event.Params
import app.lifecycle2.AppLifecycleMonitor
import app.report2.PageRecorder
import app.report2.ReportManager
import app.task.TaskCenterProxy
import app.common.ui.dialog.ConfirmDialogBuilder
import app.common.ui.dialog.DialogManager
import app.common.ui.dialog.LoadingDialog2
import app.image.LogUtils2
import app.image.ScreenUtils
import app.image.ThreadUtils
import app.image.ToastUtils
import app.account.AccountManager2
import app.ad.reason.ActionResult
import app.ad.reason.AdProvider
import app.ad.reason.BlockReason
import app.tab2.TabType
import app.book.history.draft.BookKey
import app.download.model.DownloadStatus
import app.book.model.BookKind
import app.pages.library.EditMode
import app.bookshelf.list.BookListCallback
import app.bookshelf.list.BookShelfActionClickListener
import app.bookshelf.list.BookShelfBookAction
import app.bookshelf.list.BookShelfErrorConsumer
import app.bookshelf.list.BookShelfItemClickListener
import app.bookshelf.list.BookShelfListener
import app.bookshelf.list.BookShelfReloadAction
import app.bookshelf.list.ErrorLogConsumer
import app.bookshelf.list.ItemOrderComparator
import app.bookshelf.list.LibraryReporter
import app.bookshelf.list.LocalLoadSuccessConsumer
import app.bookshelf.list.PreloadCatalogTask
import app.bookshelf.list.RunnableTask
import app.bookshelf.list.ShelfFilterCallback
import app.bookshelf.list.ShelfItemClickListener
import app.bookshelf.list.ShelfMenuClickListener
import app.bookshelf.list.ShelfSortClickListener
import app.library.bookshelf.listener.NotifyAdapterRunnable
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager
import app.library.bookshelf.header.BookShowHeaderViewWrapper
import bookshelf.model.BookShelfItem
import bookshelf.model.BookShelfModel
import bookshelf.model.DefaultBookShelfModel
import app.library.view.BookListUtils
import app.library.view.BookOpener
import app.library.view.LibraryPreferences
import app.main.biz.permission.NotificationPermissionDialog
import app.widget.scheme.ServiceLocator
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.lazyUnsafe
import app.config.model.EnableFlagConfigAlt as EnableFlagConfig
import app.config.model.MaxShowConfig
import app.config.model.ReaderDownloadExpandConfig
import app.config.model.ReadingTimeConfig
import app.config4.BookShelfValidTimeModel
import appwidget.GuideType
import app.widget.guide.AddWidgetGuideManager
import core.monitor.EventReporter
import app.network.NetworkUtils as NetworkConnectionChecker
import app.network.NetworkUtils
import app.gecko.resource.ResourceUtils
import app.util.common.ext.android.AppUtils
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.advert.bookdownloadadapi.BookDownloadAdDispatcher
import com.fenrivel.novel.advert.bookshelfbannerapi.BookShelfBannerDispatcher
import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator
import com.fenrivel.novel.feature.bookdownload.IBookDownload
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.feature.download.IDownload
import com.fenrivel.novel.pages.library.BaseLibrarySubFragment
import com.fenrivel.novel.pages.library.BookLibraryFragment
import com.fenrivel.novel.pages.library.bookshelf.adapter.BookShelfGridAdapter
import com.fenrivel.novel.pages.library.bookshelf.decoration.GridSpacingItemDecoration
import com.fenrivel.novel.pages.main.MainFragmentActivity
import com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetFrequencyV430Config
import com.fenrivel.novel.ssconfig.settings.IBookshelfValidTime
import e.books.reading.apps.databinding.FragmentBookshelfListBinding
import ebooks.reader.mytopia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * Implements BookListCallback so that BookShelfManager can push new lists into
 * onBookshelfDataUpdate; onAttach adds it as a listener and onDetach removes it.
 */
class BookShelfListFragment : BaseLibrarySubFragment<BookShelfItem, FragmentBookshelfListBinding>(),
    BookListCallback {

    companion object {
        /**
         * Passed as the second argument of mainTab.updateSelectionCount each time a successful
         * shelf load is observed.
         */
        const val PLACEHOLDER_UNUSED = 0

        /** deleteBookshelf, for the confirm listeners that call it statically. */
        @JvmStatic
        fun handleAction(fragment: BookShelfListFragment, bookshelfList: List<BookKey>) =
            fragment.deleteBookshelf(bookshelfList)

        /** reportConfirmRemove, for the confirm listeners that call it statically. */
        @JvmStatic
        fun showItemDialog(fragment: BookShelfListFragment, selectedUserAdded: Int, selectedBuiltIn: Int, totalCount: Int) =
            fragment.reportConfirmRemove(selectedUserAdded, selectedBuiltIn, totalCount)
    }

    /** The selection the download confirm and ad listeners carry (a DeleteWrapper). */
    interface BookShelfAction

    /**
     * The selection the remove confirm listeners read: action is the books, title, subtitle and
     * iconRes the selectedUserAdded, selectedBuiltIn and totalCount of DeleteWrapper.
     */
    open class ActionItem {
        @JvmField var action: MutableList<BookKey> = ArrayList()
        @JvmField var title: Int = 0
        @JvmField var subtitle: Int = 0
        @JvmField var iconRes: Int = 0
    }

    /** The download flow the offline confirm leads to. */
    fun performAction(action: BookShelfAction) = tryShowRewardAdFirst(action as DeleteWrapper)

    /**
     * Null until initView builds it, and every use goes through ?. so calls made before the view
     * exists do nothing.
     */
    private var bookAdapter: BookShelfGridAdapter? = null
    /**
     * After initView it holds the same instance as gridLayoutManager; applyFilter uses it to
     * scroll back to the top.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * lateinit: initView assigns it before adding it to the RecyclerView, so reading it any
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mNormalItemDecoration: RecyclerView.ItemDecoration
    /**
     * Set by deleteBookshelf; dismissed by the flagLiveData observer and by the download
     * listener's onProgress and onError.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Set by the broadcast receiver and cleared after every bookShelfLiveData emission; while it
     * is true, refreshOnVisible does a full refresh instead of checking whether the cache is
     * stale.
     */
    private var progressChanged = false
    private var headerView: BookShowHeaderViewWrapper? = null
    /**
     * Always true, so onAttach always adds downloadListener and onDetach always removes it.
     */
    private val isDownloadListenerEnabled = true
    /**
     * An inner class instance, so its show or hide decision can read headerView, isEditing and
     * activity directly.
     */
    private val bannerExhibitor = BookShelfBannerHeaderExhibitor()
    /**
     * Maps a filter type id to its books, refilled by BookListUtils.groupBooksByType on each
     * setBookShelfData. applyFilter reads it by the chosen type, updateHeaderVisibility reads keys
     * 1 to 4, and the widget guide reads key 10 or 0.
     */
    private val bookshelfDataMap = ConcurrentHashMap<Int, List<BookShelfModel>>()
    /**
     * Flipped by onSelectionChanged, then recomputed from whether every adapter item is pending.
     */
    var allSelected: Boolean = false
    /**
     * Start time for the enter_page_time metric; set to 0 after the first successful load so the
     * metric is sent at most once per view creation.
     */
    private var enterTimeMillis = 0L
    /**
     * True between refreshOnVisible and leavePage; tryShowWidgetGuideDialog shows nothing unless
     * it is true.
     */
    private var isPageVisible = false
    /**
     * Set when a notification permission dialog blocks the guide, and retried on the next
     * refreshOnVisible.
     */
    private var widgetGuidePending = false  //是否等待展示widget引导弹窗

    /**
     * Built on the first read of bookOpener, not at construction, so its context is taken when the
     * fragment first opens a book.
     */
    private val bookOpenerLazy = lazyUnsafe {
        BookOpener(
            safeContext,
            "library",
            null,
            BookShelfBookAction(this@BookShelfListFragment)
        )
    }

    /**
     * Created when bindListener first hands it to the adapter.
     */
    private val itemClickListenerLazy = lazyUnsafe {
        BookShelfItemClickListener(this@BookShelfListFragment)
    }

    val bookOpener: BookOpener
        get() = bookOpenerLazy.value

    /**
     * Only records that reading progress changed; the reload waits until the page next becomes
     * visible.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or an empty action is ignored.
            if (intent == null) {
                return
            }
            if (TextUtils.isEmpty(intent.action)) {
                return
            }
            when (intent.action) {
                "action_progress_change" -> {
                    progressChanged = true
                }
            }
        }
    }

    /**
     * Callbacks can arrive off the main thread, so every body below is wrapped in runWhenReady
     * before it touches the dialog or the adapter.
     */
    private val downloadListener = object : IDownload.Listener {
        override fun getBookIds(): Array<String>? = null

        override fun onProgress(
            status: Int,
            bookId: String,
            chapterId: Int,
            finishedCount: Int,
            totalCount: Int
        ) {
            runWhenReady({
                // For these four statuses an open loading dialog is dismissed and cleared; with
                // any status the book's item is still updated below.
                if (status == DownloadStatus.DOWNLOADING.value
                    || status == DownloadStatus.CHAPTER_DOWNLOADED.value
                    || status == DownloadStatus.COMPLETE.value
                    || status == DownloadStatus.NOT_STARTED.value
                ) {
                    if (loadingDialog != null) {
                        AppUtils.dismissDialog(loadingDialog!!)
                        loadingDialog = null
                    }
                }
                // Only the single reporting book is passed, so just its grid cell changes state.
                bookAdapter?.updateReadStatus(status, arrayOf(bookId))
            }, "BookShelfListFragment-onDownloadStatusChanged")
        }

        override fun onError(status: Int, bookId: String, throwable: Throwable?) {
            runWhenReady({
                // Only status 0 is handled; with any other status the error is ignored.
                if (status == 0) {
                    loadingDialog?.let {
                        AppUtils.dismissDialog(it)
                        loadingDialog = null
                    }
                    // The failed book goes back to NOT_STARTED so its cell stops showing progress.
                    bookAdapter?.updateReadStatus(DownloadStatus.NOT_STARTED.value, arrayOf(bookId))

                    // The failure toast and its toast_show event appear only when the expand
                    // config is off and the detail_download_expand_v454 setting's expandType is
                    // not 1.
                    if (!ReaderDownloadExpandConfig.isExpandEnabled()) {
                        val config = SsConfigManager.getValue(
                            "detail_download_expand_v454",
                            ReadingTimeConfig()
                        )
                        if (config.expandType != 1) {
                            ToastUtils.showResToast(R.string.common_download_fail_toast)
                            ReportManager.reportEvent("toast_show", Params().apply {
                                put("book_id", bookId)
                                put("toast", "common_download_fail_toast")
                            })
                        }
                    }
                }
            }, "BookShelfListFragment-onDownloadFail")
        }

        // Every id passed is shown as NOT_STARTED.
        override fun onBooksUpdated(books: Array<String>) {
            runWhenReady({
                bookAdapter?.updateReadStatus(
                    DownloadStatus.NOT_STARTED.value,
                    books
                )
            }, "BookShelfListFragment-onDownloadedDeleted")
        }
    }

    /**
     * Clears userCloseBanner so the next tryShowOrHideBannerView may show the banner again;
     * isSelected is not read.
     */
    override fun onFragmentSelected(isSelected: Boolean?) {
        LogUtils2.d("book_shelf_banner", "BookShelfListFragment.onFragmentSelected: 1099 ")
        bannerExhibitor.userCloseBanner = false
    }

    /**
     * Updates are dropped while editing, so an edit in progress keeps the list and selections it
     * started with.
     */
    override fun onBookshelfDataUpdate(latestBookshelves: List<BookShelfModel>) {
        LogUtils2.i("BookShelfListFragment", "onBookshelfDataUpdate-isInEditMode=${isEditing}")
        if (!isEditing) {
            // Sorts the caller's list in place, so it must be mutable; Collections.sort throws
            // UnsupportedOperationException on a read-only list.
            Collections.sort(latestBookshelves, ItemOrderComparator.instance)
            setBookShelfData(latestBookshelves, isEditing)
        }
    }

    /**
     * Back is consumed only in edit mode; it hides the tab's loading state but does not leave edit
     * mode here.
     */
    override fun handleBackPress(): Boolean {
        if (isEditing) {
            mainTab?.hideLoadingState()
            return true
        }
        return false
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, which suits
        // a duration measured up to the first load.
        enterTimeMillis = SystemClock.elapsedRealtime()
        return super.onCreateContentView(inflater, container, savedInstanceState)
    }

    //绑定listener
    override fun bindListener() {
        // The cast narrows the lazily built listener to the adapter's
        // ItemActionListener<BookShelfItem>; it fails at runtime if that listener does not
        // implement the interface.
        binding?.let { binding ->
            bookAdapter?.itemClickListener = itemClickListenerLazy.value as com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter.ItemActionListener<BookShelfItem>
            // Forwards scrolling to IContinueRead as (state, dx, dy, 0) while moving and as all
            // zeros once the list stops.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 停止滚动
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        ServiceLocator.getApi(IContinueRead::class.java).updateScrollState(0, 0, 0, 0)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    ServiceLocator.getApi(IContinueRead::class.java).updateScrollState(
                        recyclerView.scrollState, dx, dy, 0
                    )
                }
            })
        }
    }

    override fun initView() {
        binding?.let {
            // Three columns, the same span count passed to GridSpacingItemDecoration below.
            gridLayoutManager = GridLayoutManager(activity, 3)
            val viewContext = context
            val screenWidth = ScreenUtils.getScreenWidth(viewContext)
            // Spacings are given in dp and converted to pixels for this screen, together with the
            // screen width and the column count.
            mNormalItemDecoration =
                GridSpacingItemDecoration(
                    3,
                    screenWidth,
                    AppUtils.dpToPx(viewContext, 14f),
                    AppUtils.dpToPx(viewContext, 27f),
                    AppUtils.dpToPx(viewContext, 20f),
                    0,
                    AppUtils.dpToPx(viewContext, 32f),
                    AppUtils.dpToPx(viewContext, 32f)
                )
            val dp88: Int = AppUtils.dpToPx(context, 88f)
            bookAdapter = BookShelfGridAdapter(dp88, false)
            // Runs before the header exists, so on the first pass the filter view is skipped and
            // the banner check reports HeaderViewIsNull.
            setBookShelfData(emptyList(), false)

            binding?.run {
                layoutManager = gridLayoutManager
                recyclerView.layoutManager = layoutManager
                // Removing before adding keeps a repeated initView from stacking a second copy;
                // removing a decoration that is not attached does nothing.
                recyclerView.removeItemDecoration(mNormalItemDecoration)
                recyclerView.addItemDecoration(mNormalItemDecoration)
            }
            it.recyclerView.setAdapter(bookAdapter)
        }
        // The header wrapper is created only once, while headerView is still null.
        if (binding != null && headerView == null) {
            val headerLayout = binding!!.root.findViewById<ViewGroup>(R.id.header_view_layout)
            headerView = BookShowHeaderViewWrapper(safeContext, headerLayout, "my_list")
            headerView!!.updateBackground(false)
            headerView!!.initBannerView(TabType.BOOK_SHELF)
            headerView!!.initFilterView()
            // Filter picks go to ShelfFilterCallback.
            headerView?.bookFilterView?.setListener(ShelfFilterCallback(this))
        }
        // Starts the first load; results come back through bookShelfLiveData.
        refreshBookshelf()
    }

    /**
     * refreshOnVisible below calls super.onVisible itself as well.
     */
    override fun onVisible() {
        super.onVisible()
        LogUtils2.d("book_shelf_banner", "BookShelfListFragment.onVisible: 403 ")
        refreshOnVisible()
        bannerExhibitor.tryShowOrHideBannerView()
    }

    override fun initViewObservable() {
        // 上报refresh_type - default
        val refreshParams = Params()
        refreshParams.put("tab_name", "library")
        refreshParams.put("refresh_type", "default")
        refreshParams.putOptional("category_name", null)
        ReportManager.reportEvent("tab_refresh", refreshParams)

        viewModel?.bookShelfLiveData?.observe(this) {
            LogUtils2.d("book_shelf_banner", "BookShelfListFragment.initViewObservable: it=$it ")
            if (it.isSuccess) {
                // On success the error field carries a Boolean, read as whether loading has
                // finished; a non-Boolean value makes this cast throw.
                val isFinish = it.error as Boolean
                // 进入页面至数据加载完成展示的时间
                if (enterTimeMillis > 0) {
                    val time = SystemClock.elapsedRealtime() - enterTimeMillis
                    val bookSize = it.data?.size ?: 0
                    if (bookSize >= 1) {
                        val detail = JSONObject()
                        val metric = JSONObject()
                        try {
                            detail.put("tab_name", "my_list")
                            metric.put("enter_page_time", time)
                            metric.put("book_size", bookSize)
                            EventReporter.monitorEvent("book_library_monitor", detail, metric, null)
                        } catch (e: Exception) {
                        }
                    }
                    // Reset even when the list was empty, so a later load never reports this
                    // view's start time.
                    enterTimeMillis = 0L
                }
                // The list is sorted in place before grouping, so every filter tab keeps
                // ItemOrderComparator order.
                it.data?.let { list -> Collections.sort(list, ItemOrderComparator.instance) }
                setBookShelfData(it.data, isEditing)
                // The selection count is hidden for an empty or null list.
                val visibility = if (it.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                mainTab?.updateSelectionCount(visibility, PLACEHOLDER_UNUSED)
                // Catalog preloading runs once, only on the emission that marks loading finished
                // and only while the network is up.
                if (isFinish) {
                    if (!isDataLoaded && NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                        isDataLoaded = true
                        // Positions 0, 1 and 2, the first three items.
                        val targetPreloadPositions = arrayOf(0, 1, 2)
                        bookAdapter?.let { bookAdapter ->
                            val dataList: MutableList<BookShelfItem>? = bookAdapter.dataList
                            if (dataList != null) {
                                val bookShelfItems = ArrayList<BookShelfItem>()
                                // The background task gets a copy, so later adapter changes do not
                                // alter the list it iterates.
                                bookShelfItems.addAll(dataList)
                                TaskCenterProxy.get().executor.executeInBackground(
                                    PreloadCatalogTask(
                                        targetPreloadPositions, bookShelfItems, this,
                                        "BookShelfListFragment-checkBooksPreload"
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Cleared after every emission, success or not, since any load answers a progress
            // change.
            progressChanged = false
        }
        // Reports the result of a delete started by deleteBookshelf.
        viewModel?.flagLiveData?.observe(this) {
            if (loadingDialog != null) {
                AppUtils.dismissDialog(loadingDialog!!)
            }
            val pageType = getPageType()

            // On success the tab's delete dialog and a success toast show; either way the result
            // is reported with the current filter type.
            if (it.isSuccess) {
                mainTab?.showDeleteDialog()
                ToastUtils.showTextToast(getString(R.string.settings_account_delete_succeed))
                LibraryReporter.reportDelete("library", pageType, "my_list", true)
            } else {
                ToastUtils.showTextToast(getString(R.string.settings_account_delete_fail))
                LibraryReporter.reportDelete("library", pageType, "my_list", false)
            }
            // Only a true payload hides the tab's loading state; null or false leaves it.
            if (it.data != null && it.data!!) {
                mainTab?.hideLoadingState()
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        leavePage()
    }

    //获取filter的类型
    override fun getPageType(): Int {
        // Falls back to 1 until the header's filter view exists.
        return headerView?.bookFilterView?.selectTypeId ?: 1
    }

    /**
     * Returns the adapter's pending, that is selected, items rather than the whole list.
     */
    override fun getDataList(): List<BookShelfItem>? {
        return bookAdapter?.pendingItems
    }

    /**
     * Turns the selection into a DeleteWrapper and starts the remove flow in BookEdit mode, or the
     * download flow otherwise.
     */
    override fun loadData() {
        val wrapper = DeleteWrapper()
        val deleteBookList = ArrayList<BookKey>()
        val deleteBookIdList = ArrayList<Int>()

        // Example: five real books with two selected, one addType 0 and one addType 2, give
        // totalCount 5, selectedUserAdded 1 and selectedBuiltIn 1.
        var selectedUserAdded = 0
        var selectedBuiltIn = 0
        var totalCount = 0
        val adapter = bookAdapter
        val selectedTemp = adapter?.dataList
        if (adapter != null && selectedTemp != null) {
            for (selected in selectedTemp) {
                val book = selected.book
                // Entries without a book are skipped entirely, so they are not counted in
                // totalCount.
                if (book != null) {
                    totalCount++
                    if (selected.isSelected) {
                        deleteBookList.add(BookKey(book.bookId, book.bookType))
                        // bookIdList gets chapterCount and stays index-aligned with bookList; the
                        // checks below and downloadSelected compare these values to DownloadStatus
                        // values.
                        deleteBookIdList.add(book.chapterCount)

                        // addType 0 and 1 count as user added and 2 as built in; any other value
                        // counts only toward totalCount.
                        when (book.addType) {
                            1, 0 -> {
                                selectedUserAdded++
                            }
                            2 -> {
                                selectedBuiltIn++
                            }
                        }
                    }
                }
            }
        }
        wrapper.selectedUserAdded = selectedUserAdded
        wrapper.selectedBuiltIn = selectedBuiltIn
        wrapper.totalCount = totalCount
        wrapper.bookList = deleteBookList
        wrapper.bookIdList = deleteBookIdList

        if (editType == EditMode.BookEdit) {
            // click_remove 上报
            ReportManager.reportEvent("click_remove", Params().apply {
                put("tab_name", "library")
                put("selected_user_added", selectedUserAdded.toString())
                put("selected_built_in", selectedBuiltIn.toString())
                put("all_book", totalCount.toString())
                put("category_name", "my_list")
                put("button_name", LibraryReporter.getButtonName(getPageType()))
            })

            // The dialog text and confirm listener depend on whether any selected value equals
            // COMPLETE or CHAPTER_DOWNLOADED.
            val containFinishBookId = wrapper.bookIdList.any { status ->
                status == DownloadStatus.COMPLETE.value || status == DownloadStatus.CHAPTER_DOWNLOADED.value
            }

            // ShelfMenuClickListener and ShelfSortClickListener both receive the same wrapper.
            if (containFinishBookId) {
                // 删除弹框
                val builder = ConfirmDialogBuilder(context)
                builder.setTitle(R.string.library_removebook_popup_content)
                builder.setConfirmButton(
                    R.string.common_remove,
                    ShelfMenuClickListener(
                        this,
                        wrapper
                    )
                )
                builder.setCancelText(R.string.common_cancel)
                builder.show()
            } else {
                val builder = ConfirmDialogBuilder(context)
                builder.setTitle(R.string.library_settings_delete)
                builder.setConfirmButton(
                    R.string.common_confirm,
                    ShelfSortClickListener(
                        this,
                        wrapper
                    )
                )
                builder.setCancelText(R.string.common_cancel)
                builder.show()
            }
        } else {
            // Sent with the same three counts as click_remove, before any network check.
            ReportManager.reportEvent("click_download", Params().apply {
                put("tab_name", "library")
                put("selected_user_added", selectedUserAdded.toString())
                put("selected_built_in", selectedBuiltIn.toString())
                put("all_book", totalCount.toString())
            })
            // On page type 2 with no connection the user must confirm first;
            // BookShelfActionClickListener carries the wrapper on to performAction.
            if (getPageType() == 2 && !NetworkConnectionChecker.isConnected(
                    BaseApplication.getAppContext()
                )
            ) {
                val builder = ConfirmDialogBuilder(context)
                builder.setTitle(R.string.read_download_comic_notice_pop)
                builder.setConfirmButton(
                    R.string.common_ok,
                    BookShelfActionClickListener(
                        this,
                        wrapper
                    )
                )
                builder.setCancelText(R.string.common_cancel)
                builder.show()
            } else {
                // Every other case goes straight to the ad gate; offline on other page types it
                // ends at downloadSelected's network toast.
                tryShowRewardAdFirst(wrapper)
            }
        }
    }

    /**
     * isEditing is cleared first, because updateHeaderVisibility, the banner check and
     * updateEditMode all read it.
     */
    override fun exitEditMode() {
        isEditing = false
        val bookAdapter = bookAdapter
        if (bookAdapter != null) {
            // Only entries holding a book are unselected.
            for (selectData in bookAdapter.dataList) {
                if (selectData.book != null) {
                    selectData.isSelected = false
                }
            }
        }
        // The banner service is told that edit mode ended.
        ResourceUtils.getService(BookShelfBannerDispatcher::class)?.bookShelfEditModeChange(false)
        updateHeaderVisibility()
        LogUtils2.d("book_shelf_banner", "BookShelfListFragment.editTryAddBookShowHeader: 991 ")
        bannerExhibitor.tryShowOrHideBannerView()
        // Called with no pre-selection; restores the add-book entry and turns off the adapter's
        // select mode.
        updateEditMode()
    }

    /**
     * triggerType is passed to updateEditMode as the adapter position to pre-select, where -1
     * means none.
     */
    override fun enterEditMode(editMode: EditMode, triggerType: Int, isAllSelected: Boolean) {
        super.enterEditMode(editMode, triggerType, isAllSelected)

        this.allSelected = isAllSelected
        updateEditMode(triggerType)
        ResourceUtils.getService(BookShelfBannerDispatcher::class)?.bookShelfEditModeChange(true)
        // The header is hidden for the length of edit mode; updateHeaderVisibility shows it again
        // on exit.
        headerView?.headerView?.visibility = View.GONE
        bannerExhibitor.tryShowOrHideBannerView()

        val params = Params()
        params.put("tab_name", "library")
        params.put("module_name", "config")
        params.put("category_name", "my_list")
        ReportManager.reportEvent("click_module", params)
    }

    /**
     * Toggles select-all, doing nothing outside edit mode.
     */
    override fun onSelectionChanged() {
        if (!isEditing) {
            return
        }

        // Example: with allSelected false every item is selected and added to pendingItems, the
        // two sizes match, and allSelected becomes true.
        val targetSelected = !allSelected
        bookAdapter?.let {
            // pendingItems is rebuilt from scratch, so it never holds duplicates or items left
            // over from an earlier pick.
            it.pendingItems.clear()
            for (selectData in it.dataList) {
                selectData.isSelected = targetSelected
                if (targetSelected) {
                    it.pendingItems.add(selectData)
                }
            }
            it.notifyDataSetChanged()
        }

        mainTab?.switchEditMode(EditMode.BookEdit)
        mainTab?.setEditModeState(
            EditMode.BookEdit,
            bookAdapter?.dataList?.size == bookAdapter?.pendingItems?.size
        )
        // Taken from the sizes rather than from targetSelected, so an empty list still counts as
        // all selected.
        allSelected = bookAdapter?.dataList?.size == bookAdapter?.pendingItems?.size
    }

    /**
     * Shows a loading dialog, then deletes the keys through BookShelfManager and handles the
     * result on the main thread.
     */
    fun deleteBookshelf(bookshelfList: List<BookKey>) {
        val tips: String? = getString(R.string.settings_account_delete)
        // The default message is replaced only when the settings_account_delete string is
        // non-empty.
        val loadingDialog = LoadingDialog2(activity)
        if (!tips.isNullOrEmpty()) {
            loadingDialog.message = tips
        }
        loadingDialog.show()

        // Kept so that the flagLiveData observer or a download callback can dismiss it later.
        this.loadingDialog = loadingDialog

        val viewModel = viewModel
        viewModel?.run {
            // Edit mode is captured now, so the callbacks see the state from when the delete
            // began.
            val isEditMode = isEditing
            LogUtils2.i("BookLibraryViewModel", "[deleteBookshelf]start")
            BookShelfManager.getInstance().deleteBookShelf2(AccountManager2.getInstance().getUserIdString(), bookshelfList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    BookShelfReloadAction(this, isEditMode),
                    BookShelfErrorConsumer<Any>(this, isEditMode),
                )
        }
    }

    /**
     * Unlike click_remove, the counts are put as numbers rather than strings.
     */
    fun reportConfirmRemove(selectedUserAdded: Int, selectedBuiltIn: Int, totalCount: Int) {
        ReportManager.reportEvent("confirm_remove", Params().apply {
            put("tab_name", "library")
            put("selected_user_added", selectedUserAdded)
            put("selected_built_in", selectedBuiltIn)
            put("all_book", totalCount)
            put("category_name", "my_list")
            put("button_name", LibraryReporter.getButtonName(getPageType()))
        })
    }

    /**
     * Runs the task inline on the main thread; from any other thread it is queued to the main
     * thread under taskName.
     */
    private fun runWhenReady(task: Runnable, taskName: String) {
        if (ThreadUtils.isMainThread()) {
            task.run()
        } else {
            TaskCenterProxy.get().executor.executeOnMainThread(RunnableTask(taskName, task))
        }
    }

    /**
     * Brings the adapter's selectMode in line with isEditing; both callers in this class leave
     * notifyDelayMillis at 0.
     */
    private fun updateEditMode(preSelectedPosition: Int = -1, notifyDelayMillis: Long = 0) {
        val bookAdapter = bookAdapter ?: return
        val nextIsEditMode = isEditing
        val nextEditType = editType

        // Does nothing when the adapter is already in the wanted mode, so the add-book entry is
        // never removed or added twice.
        if (nextIsEditMode == bookAdapter.selectMode) {
            return
        }
        bookAdapter.selectMode = nextIsEditMode
        bookAdapter.editType = nextEditType
        bookAdapter.pendingItems.clear()
        // With an empty list this asks for index -1.
        val lastItem = bookAdapter.getItem(bookAdapter.dataCount - 1)

        // Entering edit mode drops the trailing DefaultBookShelfModel so it cannot be selected.
        if (nextIsEditMode) {
            // 移除添加书籍 item
            if (lastItem != null && lastItem is DefaultBookShelfModel) {
                val lastIndex = bookAdapter.dataCount - 1
                // Range check so an empty list never reaches removeAt.
                if (lastIndex in 0 until bookAdapter.dataCount) {
                    bookAdapter.dataList.removeAt(lastIndex)
                    // The position counts headers first. Example: two headers and six items with
                    // the add-book entry last; after removal dataList has five, so position 7 is
                    // notified.
                    bookAdapter.notifyItemRemoved(bookAdapter.dataList.size + bookAdapter.headerViews.size)
                }
            }

            // A position below 0 selects nothing in advance.
            if (preSelectedPosition >= 0) {
                val selectData = bookAdapter.getItem(preSelectedPosition)
                // Debug builds throw on an invalid pre-select position so the mistake shows up;
                // release builds just skip the selection.
                if (BuildConfig.DEBUG && selectData == null) {
                    throw NullPointerException(
                        "selectData is null, preSelPos=" + preSelectedPosition
                                + " dataListSize=" + bookAdapter.dataCount
                    )
                }
                if (selectData != null) {
                    selectData.isSelected = true
                    bookAdapter.pendingItems.add(selectData)
                }
            }

            // A positive delay posts the refresh to the main thread through NotifyAdapterRunnable
            // instead of refreshing at once.
            if (notifyDelayMillis > 0) {
                ThreadUtils.runOnMainThreadDelayed(
                    NotifyAdapterRunnable(bookAdapter),
                    notifyDelayMillis
                )
            } else {
                bookAdapter.notifyDataSetChanged()
            }
        } else {
            // 增加添加书籍 item
            val addBook: DefaultBookShelfModel = DefaultBookShelfModel(false)
            // Leaving edit mode appends a new add-book entry at the end.
            bookAdapter.dataList.add(addBook)
            // A full dataset refresh follows the insert notice so selection marks also redraw.
            bookAdapter.notifyItemInserted(bookAdapter.dataList.size + bookAdapter.headerViews.size)
            bookAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1003 returns the chosen filter type; without data nothing happens.
        if (requestCode == 1003) {
            val shelfPageType = getPageType()
            if (data != null) {
                // A missing extra keeps the current filter type.
                val typeId = data.getIntExtra("init_main_filter_type", shelfPageType)
                // The choice is saved as bookshelf_last_selected_filter_value before it is
                // applied.
                LibraryPreferences.getInstance().preferences.edit()
                    .putInt("bookshelf_last_selected_filter_value", typeId).apply()
                applyFilter(typeId)
            }
        }
    }

    /**
     * Every registration here has a matching removal in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        BookShelfManager.getInstance().addListener(this)
        // action_progress_change is the only action; empty names are skipped when building the
        // filter.
        val actions = arrayOf("action_progress_change")
        if (actions.isNotEmpty()) {
            val filter = IntentFilter()
            for (action in actions) {
                if (!TextUtils.isEmpty(action)) {
                    filter.addAction(action)
                }
            }
            // Registers with the application context's LocalBroadcastManager, the same one
            // onDetach unregisters from.
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(receiver, filter)
        }
        if (isDownloadListenerEnabled) {
            ServiceLocator.getApi(IDownload::class.java).addListener(downloadListener)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Removed straight from the manager's listener collection.
        BookShelfManager.getInstance().listeners.remove(this)
        val receivers = arrayOf<BroadcastReceiver?>(receiver)
        for (item in receivers) {
            if (item != null) {
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(item)
            }
        }
        if (isDownloadListenerEnabled) {
            ServiceLocator.getApi(IDownload::class.java).removeListener(downloadListener)
        }
    }

    /**
     * Always marks the page hidden, but hides the tab's loading state only while the app is in the
     * foreground.
     */
    fun leavePage() {
        isPageVisible = false
        if (!AppLifecycleMonitor.getInstance().isForeground) {
            return
        }
        mainTab?.hideLoadingState()
        LogUtils2.i("BookShelfListFragment", "BookShelfFragment leavePage")
    }

    /**
     * Chooses between a full refresh, a reload from local data, or leaving the shelf as it is.
     */
    fun refreshOnVisible() {
        super.onVisible()
        isPageVisible = true
        // Counted as empty when there is no adapter, no items, or a single item without a book,
        // such as a lone add-book entry.
        val isEmpty: Boolean =
            if (bookAdapter == null || bookAdapter?.dataCount == 0) true
            else if (bookAdapter?.dataCount == 1) {
                val data = bookAdapter?.getItem(0)
                data?.book == null
            } else false

        LogUtils2.i("BookShelfListFragment", "BookShelfFragment onVisible isEmpty:" + isEmpty + ",progressChanged:" + progressChanged)

        // Retries a widget guide that a notification permission dialog blocked earlier.
        if (widgetGuidePending) {
            tryShowWidgetGuideDialog()
        }

        // An empty shelf or a recorded progress change forces a full refresh through
        // BookShelfManager.
        if (isEmpty || progressChanged) {
            refreshBookshelf()
        } else {
            var needReload = false
            val viewModel: BookLibraryViewModel? = viewModel
            if (viewModel != null) {
                // The DEFAULT_VALUE is used when the setting is absent; time is in seconds and
                // becomes milliseconds.
                val value = SsConfigManager.getSettings(IBookshelfValidTime::class.java) as BookShelfValidTimeModel?
                val validTime: Int = (value ?: BookShelfValidTimeModel.DEFAULT_VALUE).time * 1000
                val lastLoadTime = viewModel.lastLoadTime

                // Compared with wall-clock time, so lastLoadTime must be epoch milliseconds.
                // Example: time 300 gives 300000 ms, and a load at 1000000 is stale from 1300001
                // on.
                needReload = lastLoadTime + validTime < System.currentTimeMillis()
            }

            // When stale the adapter redraws at once, but the reload from local data runs only
            // outside edit mode.
            if (needReload) {
                bookAdapter?.notifyDataSetChanged()
                if (!isEditing) {
                    LogUtils2.i("BookShelfListFragment", "BookShelfFragment reloadBookshelf")
                    viewModel?.loadBookShelfLocalData()
                }
            }
        }
    }

    /**
     * Loads shelf data through BookShelfManager and lets LocalLoadSuccessConsumer hand it to the
     * view model.
     */
    fun refreshBookshelf() {
        LogUtils2.i("BookShelfListFragment", "BookShelfFragment refreshBookshelf")

        val viewModel: BookLibraryViewModel? = viewModel
        if (viewModel != null) {
            LogUtils2.i("BookLibraryViewModel", "[getBookshelfDataWithCache]start")
            val disposable = viewModel.loadDisposable
            // Only one load runs at a time; a call while one is active is logged and dropped.
            if (disposable != null && !disposable.isDisposed) {
                LogUtils2.i(
                    "BookLibraryViewModel",
                    "ignore current request for another bookshelf request is running"
                )
            } else {
                // The load start time goes to LocalLoadSuccessConsumer along with the view model.
                val loadStartTime = SystemClock.elapsedRealtime()
                viewModel.loadDisposable =
                    BookShelfManager.getInstance()
                        .getBookshelfDataWithCache(
                            AccountManager2.getInstance().getUserIdString(),
                            true
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            LocalLoadSuccessConsumer<Any>(viewModel, loadStartTime),
                            ErrorLogConsumer.INSTANCE
                        )
            }
        }
    }

    /** refreshBookshelf, as the library page asks for it when it is hidden. */
    fun refreshData() = refreshBookshelf()

    /** Opens a book handed to the library page (onBookClick at its shelf position). */
    fun showBookModel(position: Int, model: BookShelfModel) = onBookClick(position, model)

    /**
     * data may be null; grouping, filter selection and adapter update happen in that order, then
     * header, banner and widget guide.
     */
    fun setBookShelfData(data: List<BookShelfModel>?, isEditMode: Boolean) {
        val settingConfig =
            SsConfigManager.getValue("mylist_filter_v435", EnableFlagConfig())

        // The grouping mode is 1 when the mylist_filter_v435 flag is enabled and 0 when it is not.
        BookListUtils.groupBooksByType(
            if (settingConfig.enable) 1 else 0,
            data,
            bookshelfDataMap
        )
        val pageType = headerView?.bookFilterView?.selectTypeId
        val filterSelectedType: Int =
            BookListUtils.intOrZero(pageType)
        // May be null when grouping produced no list for the selected type.
        val dataList = bookshelfDataMap[filterSelectedType]

        // The filter view is set to the type whose list is being shown.
        headerView?.bookFilterView?.applyTypeSelection(filterSelectedType)
        bookAdapter?.setBookshelfDataList(dataList, isEditMode, filterSelectedType)

        // 更新Header 可见性
        updateHeaderVisibility()

        LogUtils2.d(
            "book_shelf_banner",
            "BookShelfListFragment.setBookShelfData: fullList size=${data?.size} "
        )

        // Shelf content decides whether the banner and the widget guide appear, so both are
        // checked after each data change.
        bannerExhibitor.tryShowOrHideBannerView()
        tryShowWidgetGuideDialog()
    }

    /**
     * Records the click for reporting, then lets BookOpener open the book.
     */
    fun onBookClick(position: Int, clickItem: BookShelfModel) {
        val recorder = PageRecorder()
        recorder.extraInfo.put("tab_name", "library")
        // rank is 1-based: position 0 reports rank 1.
        recorder.extraInfo.put("rank", position + 1)
        // Built-in books, addType 2, report built_in with their pool_id; every other book reports
        // user_added.
        if (clickItem.addType == 2) {
            recorder.extraInfo.put("module_name", "built_in")
            recorder.extraInfo.put("pool_id", clickItem.poolId)
        } else {
            recorder.extraInfo.put("module_name", "user_added")
        }
        recorder.extraInfo.put(
            "button_name",
            LibraryReporter.getButtonName(getPageType())
        )

        recorder.extraInfo.put("category_name", "my_list")
        // The lambda runs only if BookOpener calls it; it shows the under-review confirm, and
        // confirming goes to ShelfItemClickListener.
        bookOpener.handleBookClick(position, clickItem, getPageType(), recorder) {
            val builder =
                ConfirmDialogBuilder(context)
            builder.setTitle(R.string.library_settings_under_review)
            builder.setCancelText(R.string.common_cancel)
            builder.setConfirmButton(
                R.string.common_confirm,
                ShelfItemClickListener(this@BookShelfListFragment, clickItem)
            )
            builder.show()
        }
    }

    fun updateHeaderVisibility() {
        // Emptiness is computed for filter keys 1 to 4; what happens below depends only on edit
        // mode.
        val isEmptyTypeAll = getBookshelvesByFilter(1)?.isEmpty() ?: true

        val isEmptyTypeA = getBookshelvesByFilter(2)?.isEmpty() ?: true
        val isEmptyTypeB = getBookshelvesByFilter(3)?.isEmpty() ?: true
        val isEmptyTypeC = getBookshelvesByFilter(4)?.isEmpty() ?: true

        val shouldShowFilter: Boolean
        val editMode = isEditing
        // Outside edit mode the header is shown and its filter view is shown if hidden; in edit
        // mode nothing changes here.
        if (!editMode) {
            headerView?.headerView?.visibility = View.VISIBLE
            shouldShowFilter = true
        } else {
            shouldShowFilter = false
        }
        if (shouldShowFilter) {
            headerView?.bookFilterView?.run {
                if (view.visibility != View.VISIBLE) {
                    show()
                }
            }
        }
    }

    /**
     * Shows the add-widget guide only when the library tab is current, this page is visible, the
     * shelf is large enough and no notification permission dialog is open.
     */
    fun tryShowWidgetGuideDialog() {
        val settingConfig =
            SsConfigManager.getValue("mylist_filter_v435", EnableFlagConfig())
        // The count key is 10 with the mylist_filter_v435 flag enabled and 0 without it.
        val currentFilterType = if (settingConfig.enable) 10 else 0

        // Both the activity's current fragment and isPageVisible must agree that the shelf is on
        // screen.
        val isBookShelfVisible = (activity as? MainFragmentActivity)?.currentFragment() is BookLibraryFragment && isPageVisible
        if (isBookShelfVisible) {
            // SERIES entries are left out of the count.
            val totalCount = bookshelfDataMap[currentFilterType]
                ?.filter {
                    it.bookType != BookKind.SERIES
                }?.size ?: 0
            // Default settings are used when the config is absent.
            val settings = SsConfigManager.getSettings(IBookShelfWidgetFrequencyV430Config::class.java) as MaxShowConfig?
            val minBookShelfSize = (settings ?: MaxShowConfig(3, 2, 3)).minBookShelfSize
            if (totalCount < minBookShelfSize) {
                LogUtils2.e("BookShelfListFragment", "tryShowBookShelfWidgetGuideDialog fail, not active shelf user")
                return
            }

            // 通知权限
            var hasNotificationDialogShowing = false
            // javaClass equality matches NotificationPermissionDialog exactly, so subclasses are
            // not detected.
            for (dia in DialogManager.getInstance().dialogs) {
                if (dia != null && dia.javaClass == NotificationPermissionDialog::class.java) {
                    hasNotificationDialogShowing = true
                }
            }
            // The guide is deferred and retried from refreshOnVisible.
            if (hasNotificationDialogShowing) {
                widgetGuidePending = true
                LogUtils2.e("BookShelfListFragment", "tryShowBookShelfWidgetGuideDialog fail, has show NotificationPermissionDialog")
                return
            }
            // Cleared before showing, so the retry in refreshOnVisible does not run again.
            widgetGuidePending = false

            activity?.let {
                // Shown after a 300 ms delay on the main looper, using the activity captured now.
                Handler(Looper.getMainLooper()).postDelayed({
                    AddWidgetGuideManager.getInstance().tryShowGuideDialog(it, GuideType.BOOK_SHELF)
                }, 300L)
            }
        } else {
            LogUtils2.e("BookShelfListFragment", "tryShowBookShelfWidgetGuideDialog fail, shelf fragment not visible")
        }
    }

    /**
     * Returns null when no list exists for that type.
     */
    fun getBookshelvesByFilter(filterType: Int) = bookshelfDataMap[filterType]

    override fun getLayoutId(): Int =
        R.layout.fragment_bookshelf_list

    // The adapter, header and lists under the names the shelf's Java listeners read them by.
    val adapter: BookShelfGridAdapter?
        get() = bookAdapter

    val bannerHelper: BookShelfBannerHeaderExhibitor
        get() = bannerExhibitor

    val gridAdapter: BookShelfGridAdapter?
        get() = bookAdapter

    val headerWrapper: BookShowHeaderViewWrapper?
        get() = headerView

    val dataByType: ConcurrentHashMap<Int, List<BookShelfModel>>
        get() = bookshelfDataMap

    /**
     * Same as applyFilter.
     */
    fun setSelectedFilter(typeId: Int) = applyFilter(typeId)

    /**
     * Shows one page of the chosen type's books, without the banner and widget checks that
     * setBookShelfData runs.
     */
    fun applyFilter(typeId: Int) {
        // Does nothing until the header exists.
        val headerView = headerView ?: return
        val bookFilterView = headerView.bookFilterView
        if (bookFilterView != null) {
            bookFilterView.applyTypeSelection(typeId)
            // The slice is taken from the filter view's start index, page count and page size.
            val dataList = BookListUtils.filterBooks(
                bookFilterView.getStartIndex(),
                bookFilterView.getPageCount(),
                bookFilterView.getPageSize(),
                bookshelfDataMap[typeId]
            )

            // The list is handed over with the current edit state so selection mode survives a
            // filter change.
            bookAdapter?.setBookshelfDataList(dataList, isEditing, typeId)
            val binding = binding ?: return
            // Scrolls the grid to the top and expands the app bar so the new list starts at its
            // beginning.
            layoutManager?.scrollToPosition(0)
            binding.appBarLayout?.setExpanded(true)
        }
    }

    /**
     * Any of the three privilege checks skips the ad; otherwise a reward ad is tried and
     * BookShelfListener receives the wrapper.
     */
    private fun tryShowRewardAdFirst(wrapper: DeleteWrapper) {
        LogUtils2.d("ADMODULE-bookdownload", "BookShelfListFragment.tryShowRewardAdFirst: 533 ")
        try {
            // 判断是否有免广的权益
            val hasPrivilege =
                ResourceUtils.getService(IUserPrivilegeFacade::class)?.hasPrivilege("6916408100526232321") ?: false
            // A missing privilege service counts as having no privilege in all three checks.
            val hasVipPrivilege =
                ResourceUtils.getService(IUserPrivilegeFacade::class)?.hasVipPrivilege() ?: false
            val hasNoAdPrivilege =
                ResourceUtils.getService(IUserPrivilegeFacade::class)?.hasPrivilege("6914182144155718406") == true
                        || ResourceUtils.getService(IUserPrivilegeFacade::class)?.hasPrivilege("10010") == true
            LogUtils2.d("ADMODULE-bookdownload",
                "BookShelfListFragment.tryShowRewardAdFirst: hasNewUserPrivilege=$hasPrivilege hasVipPrivilege=${hasVipPrivilege} hasNoAdPrivilege=${hasNoAdPrivilege}")
            // The ad is tried only when the user holds none of the privileges.
            if (!hasPrivilege && !hasVipPrivilege && !hasNoAdPrivilege) {
                val service = ResourceUtils.getService(BookDownloadAdDispatcher::class)
                // A missing or disabled ad service falls back to downloading at once.
                if (service != null && service.isEnable) {
                    val activity = AppUtils.getActivity(context)
                    if (activity != null) {
                        // The ad service is looked up again for the call.
                        ResourceUtils.getService(
                            BookDownloadAdDispatcher::class
                        )?.tryShowRewardedAd(
                            activity, null,
                            AccountManager2.getInstance().getUserIdString(), 3,
                            BookShelfListener(this, wrapper)
                        )
                    } else {
                        LogUtils2.d(
                            "ADMODULE-bookdownload",
                            "BookShelfListFragment.tryShowRewardAdFirst: param is null "
                        )
                        // Without an activity the ad cannot show, so the download goes ahead.
                        downloadBookInternal(wrapper)
                    }
                } else {
                    LogUtils2.d(
                        "ADMODULE-bookdownload",
                        "BookShelfListFragment.tryShowRewardAdFirst: feature no enable "
                    )
                    downloadBookInternal(wrapper)
                }
            } else {
                LogUtils2.w("ADMODULE-bookdownload",
                    "BookShelfListFragment.tryShowRewardAdFirst: has privilege return ")
                downloadBookInternal(wrapper)
            }
        } catch (e: Throwable) {
            // Any throwable is logged and swallowed, so no download starts on this path.
            LogUtils2.e("ADMODULE-bookdownload", "BookShelfListFragment.tryShowRewardAdFirst: 987 ", e)
        }
    }

    /**
     * Handles the loading state and the current downloads, then always hands over to
     * downloadSelected.
     */
    fun downloadBookInternal(wrapper: DeleteWrapper) {
        LogUtils2.d("ADMODULE-bookdownload",
            "BookShelfListFragment.downloadBookInternal: getGenreTab()=" + getPageType() + " isShowedAutoUpdateDialog=" + ServiceLocator.getApi(IBookDownload::class.java).isDownloading()
        )

        // On page type 1 with nothing downloading, the user gets a toast, the loading state is
        // hidden and stopAll is called.
        if (getPageType() == 1 && !ServiceLocator.getApi(
                IBookDownload::class.java)
                .isDownloading()
        ) {
            ToastUtils.showResToast(R.string.read_ad_dowload_toast1)
            mainTab?.hideLoadingState()
            ServiceLocator.getApi(IBookDownload::class.java).stopAll()
        } else if (isEditing) {
            // In edit mode the loading state is hidden as well.
            mainTab?.hideLoadingState()
        }
        downloadSelected(wrapper)
    }

    /**
     * Queues the selected books, after a network check that shows a toast and returns when
     * offline.
     */
    fun downloadSelected(wrapper: DeleteWrapper) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showResToast(R.string.premium_toast_network_error)
            return
        }

        // Example: READ with COMPLETE is skipped, READ with any other value is kept, and SERIES is
        // skipped whatever its value.
        val bookIds: MutableList<String> = ArrayList()
        // 过滤掉读取完成的
        for (i in wrapper.bookList.indices) {
            // Indexes bookIdList with bookList's indices, which relies on loadData filling both
            // lists together.
            if ((wrapper.bookIdList[i] != DownloadStatus.COMPLETE.value)
                && wrapper.bookList[i].bookType == BookKind.READ
            ) {
                val id = wrapper.bookList[i].bookId
                bookIds.add(id)
            }
        }

        // An empty result starts nothing.
        if (bookIds.isNotEmpty()) {
            ServiceLocator.getApi(IDownload::class.java)
                .startDownloads(bookIds, -1)
        }
    }

    /**
     * Carries a selection from loadData through the dialogs and ad listeners to downloadSelected.
     */
    class DeleteWrapper : ActionItem(), BookShelfAction {
        /**
         * bookList is another name for action, so a write under either name is seen under both.
         */
        var bookList: MutableList<BookKey> get() = action; set(value) { action = value }
        var bookIdList: MutableList<Int> = ArrayList()

        /**
         * Each count is a property over one inherited field; the setter writes that field
         * directly.
         */
        var totalCount: Int get() = iconRes; set(value) { iconRes = value }
        var selectedUserAdded: Int get() = title; set(value) { title = value }
        var selectedBuiltIn: Int get() = subtitle; set(value) { subtitle = value }
    }

    /**
     * Decides whether the bookshelf banner shows or hides; each blocking case sends
     * dev_book_shelf_banner_status with its reason.
     */
    inner class BookShelfBannerHeaderExhibitor {
        /**
         * Reset by onFragmentSelected; while true, the banner is hidden.
         */
        var userCloseBanner: Boolean = false

        /** userCloseBanner under the name the library page resets before each show. */
        var isBannerShown: Boolean
            get() = userCloseBanner
            set(value) {
                userCloseBanner = value
            }

        /**
         * Same as tryShowOrHideBannerView.
         */
        fun tryShowBanner() = tryShowOrHideBannerView()

        /**
         * An object with no members of its own, passed to tryShowBannerView.
         */
        private val bannerListener: BookShelfBannerDispatcher.BannerData =
            object : BookShelfBannerDispatcher.BannerData {}

        /**
         * Checks run in a fixed order: missing header, closed by user, edit mode, ad privilege,
         * missing activity. Only when all pass is the banner shown.
         */
        fun tryShowOrHideBannerView() {
            LogUtils2.d("book_shelf_banner", "BookShelfBannerHeaderExhibitor.tryShowOrHideBannerView: enter buildId=202405231936")

            // With no header there is nothing to show or hide, so only the event is sent.
            if (headerView == null) {
                LogUtils2.d("book_shelf_banner", "BookShelfBannerHeaderExhibitor.tryShowOrHideBannerView: bookShowHeaderView is null ")
                ReportManager.reportEvent("dev_book_shelf_banner_status", Params().apply {
                    put("mediation_type", AdProvider.UNKNOW.value)
                    put("duration", 0L)
                    put("result", ActionResult.NoAction.value)
                    put("error_code", BlockReason.HeaderViewIsNull.value)
                    put("error_message", null as String?)
                    put("tab_type", TabType.BOOK_SHELF.value)
                })
            } else if (this.userCloseBanner) {
                // Hidden only when an activity is present; the event is sent either way.
                LogUtils2.w("book_shelf_banner", "BookShelfListFragment.BookShelfBannerHeaderExhibitor.tryShowOrHideBannerView: userCloseBanner is true ")
                val context = activity
                if (context != null) {
                    headerView?.tryHideBannerView(TabType.BOOK_SHELF, context)
                }
                ReportManager.reportEvent("dev_book_shelf_banner_status", Params().apply {
                    put("mediation_type", AdProvider.UNKNOW.value)
                    put("duration", 0L)
                    put("result", ActionResult.NoAction.value)
                    put("error_code", BlockReason.UserCloseBanner.value)
                    put("error_message", null as String?)
                    put("tab_type", TabType.BOOK_SHELF.value)
                })
            } else if (isEditing) {
                // Same hide and report as above, with the IsInEditMode reason.
                LogUtils2.w("book_shelf_banner", "BookHistoryBannerHeaderExhibitor.tryShowOrHideBannerView: isInEditMode is true ")
                val context = activity
                if (context != null) {
                    headerView?.tryHideBannerView(TabType.BOOK_SHELF, context)
                }
                ReportManager.reportEvent("dev_book_shelf_banner_status", Params().apply {
                    put("mediation_type", AdProvider.UNKNOW.value)
                    put("duration", 0L)
                    put("result", ActionResult.NoAction.value)
                    put("error_code", BlockReason.IsInEditMode.value)
                    put("error_message", null as String?)
                    put("tab_type", TabType.BOOK_SHELF.value)
                })
            } else if (UserPrivilegeDelegator.INSTANCE.hasBookShelfBannerAdPrivilege()) {
                // Users with the banner ad privilege get the banner hidden.
                LogUtils2.d("book_shelf_banner", "BookShelfBannerHeaderExhibitor.tryShowOrHideBannerView: has permission ")
                val context = activity
                if (context != null) {
                    headerView?.tryHideBannerView(TabType.BOOK_SHELF, context)
                }
                ReportManager.reportEvent("dev_book_shelf_banner_status", Params().apply {
                    put("mediation_type", AdProvider.UNKNOW.value)
                    put("duration", 0L)
                    put("result", ActionResult.NoAction.value)
                    put("error_code", BlockReason.HasBookShelfBannerAdPrivilege.value)
                    put("error_message", null as String?)
                    put("tab_type", TabType.BOOK_SHELF.value)
                })
            } else if (activity == null) {
                // Without an activity the banner is neither shown nor hidden.
                LogUtils2.d("book_shelf_banner", "BookShelfBannerHeaderExhibitor.tryShowOrHideBannerView: activity is null ")
                ReportManager.reportEvent("dev_book_shelf_banner_status", Params().apply {
                    put("mediation_type", AdProvider.UNKNOW.value)
                    put("duration", 0L)
                    put("result", ActionResult.NoAction.value)
                    put("error_code", BlockReason.ActivityIsNull.value)
                    put("error_message", null as String?)
                    put("tab_type", TabType.BOOK_SHELF.value)
                })
            } else {
                // headerView and activity are read again into locals, so the nullable types narrow
                // to non-null before use.
                val wrapper = headerView
                if (wrapper != null) {
                    val context = activity
                    if (context != null) {
                        LogUtils2.d("book_shelf_banner", "BookShelfListFragment.BookShelfBannerHeaderExhibitor.tryShowOrHideBannerView: 1042 ")
                        wrapper.tryShowBannerView(context, TabType.BOOK_SHELF, bannerListener)
                    }
                }
            }
        }
    }
}
