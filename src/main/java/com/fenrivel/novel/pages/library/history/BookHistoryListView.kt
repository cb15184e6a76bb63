/*
 * Builds and drives a reading-history list for the library or "my" tab. attachToContainer inflates
 * the layout, wires the RecyclerView, adapter and CommonLayout, and subscribes observers to the
 * fragment's BookLibraryViewModel. Loaded history reaches refreshPageFromLiveData, then
 * setHistoryList, which regroups it into dataMap by type; showTabData then pages the selected
 * group into the adapter and switches between list, empty view and host states. The edit-mode
 * methods share isEditMode, allSelected and the adapter's selection, and deletions come back
 * through deleteObserver, which prunes dataMap[0]. The inner BannerHeaderExhibitor gates the
 * header banner on a fixed series of checks and reports why it stops.
 */
package com.fenrivel.novel.pages.library.history

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import app.ad.reason.ActionResult
import app.ad.reason.AdProvider
import app.ad.reason.BlockReason
import app.tab2.TabType
import analytics.event.Params
import app.book.history.draft.BookKey
import app.common.ui.dialog.ConfirmDialogBuilder
import app.common.ui.dialog.LoadingDialog
import app.image.LogUtils2 as LogUtils
import app.image.ToastUtils
import app.download.model.DownloadStatus
import app.pages.library.EditMode
import app.pages.library.BookLibraryView as LibraryTabHost
import app.bookshelf.list.DeleteErrorConsumer
import app.bookshelf.list.DeleteSucceededConsumer
import app.rx.main.FallbackObserver
import app.bookshelf.list.LibraryReporter
import app.bookshelf.list.LoadingConsumer
import app.bookshelf.list.HistoryLoadFailedConsumer
import app.bookshelf.list.HistoryLoadedConsumer
import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter
import app.library.bookshelf.header.BookShowHeaderViewWrapper
import app.library.filter.header.BookFilterHeader
import app.anim.margin.BookHistoryItem
import app.anim.margin.DiscoverClickListener as GoDiscoverClickListener
import app.anim.margin.GuessFollowDataObserver
import app.anim.margin.HasDownloadFunction
import app.anim.margin.HistoryItemClickCallback
import app.anim.margin.PreloadChaptersTask
import app.anim.margin.ReadHistoryDataObserver
import app.bookhistory.BookHistoryRepository
import app.book.model.BookKind
import app.library.view.BookListUtils
import app.library.view.BookOpener
import app.library.view.LibraryPreferences
import app.navigation.AppNavigator
import app.report2.PageRecorder
import app.report2.ReportManager
import app.resource.Resource
import app.widget.scheme.ServiceLocator
import app.settings.ssconfig.isStatusThreeOrTwo
import app.settings.ssconfig.lazyUnsafe
import app.task.TaskCenterProxy
import app.util.AppUtils
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.google.android.material.appbar.AppBarLayout
import com.fenrivel.baselib.base.AbsFragment
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.novel.advert.bookshelfbannerapi.BookShelfBannerDispatcher
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator
import com.fenrivel.novel.feature.audio.IAudio
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.feature.download.IDownload
import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel
import com.fenrivel.novel.pages.library.widget.LibraryEmptyView
import com.fenrivel.novel.rpc.model.TtsAvailability
import com.fenrivel.novel.widget.FixAppBarLayout
import core.monitor.EventReporter
import app.network.NetworkUtils
import app.gecko.resource.ResourceUtils
import ebooks.reader.mytopia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * hasDataFromService 当前页面是否有来自服务端的数据
 */
class BookHistoryListView(val mTabName: String, @JvmField val fragment: AbsFragment) {
    /**
     * The tab name is part of the tag, so log lines from a library-tab instance and a "my"-tab
     * instance can be told apart.
     */
    @JvmField
    val logTag = "BookHistory-$mTabName"

    /**
     * Read once at construction and used afterwards for inflation, resources, page extras and the
     * BookOpener.
     */
    val context: Context = fragment.safeContext

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * ViewModelProvider(fragment) scopes the view model to the fragment, so every instance built
     * on the same fragment shares one BookLibraryViewModel and its LiveData.
     */
    val viewModel =
        ViewModelProvider(fragment).get(BookLibraryViewModel::class.java)

    /**
     * Created on the first read of value. getCategoryName() is evaluated only then, so a later
     * change to the page's module_name extra does not reach this BookOpener. HasDownloadFunction
     * is cast to a (String, Int) -> Boolean, the same shape as checkDownloadStatus.
     */
    val presenter: Lazy<BookOpener> = lazyUnsafe {
        BookOpener(context, mTabName, getCategoryName(), HasDownloadFunction(this) as Function2<String, Int, Boolean>)
    }

    /** presenter and mTabName under the names the Java callbacks read them by. */
    @JvmField
    val presenterLazy: Lazy<BookOpener> = presenter

    @JvmField
    val tabName: String = mTabName

    /**
     * Set only by attachToContainer. refreshPageFromLiveData builds the header only while this is
     * non-null.
     */
    var container: ViewGroup? = null

    /**
     * A result waiting to be applied. onParentVisible passes it to refreshPageFromLiveData, which
     * sets it back to null once it has applied non-null data. A result whose data is null returns
     * early and leaves the field set.
     */
    @JvmField
    var pendingLiveData: Resource<out List<BookHistoryItem>>? = null

    /**
     * Inner instance, so its checks read this view's isEditMode, bannerHeaderView and fragment
     * directly.
     */
    @JvmField
    var headerExhibitor = BannerHeaderExhibitor()

    /** headerExhibitor under the name the library page drives the banner through. */
    val bannerHelper: BannerHeaderExhibitor
        get() = headerExhibitor

    /**
     * A fresh adapter replaces this on every attachToContainer call. In the "my" tab it is built
     * with its second flag true.
     */
    @JvmField
    var adapter: BookHistoryListAdapterV2? = null //阅读历史记录

    /**
     * Wraps the inflated history layout and is the view actually added to the container. Its
     * status is switched between 1, 2 and 3 by the loading, data and first-load error paths.
     */
    var commonLayout: CommonLayout? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    var emptyView: LibraryEmptyView? = null


    var appBarLayout: FixAppBarLayout? = null


    var headerLayout: LinearLayout? = null


    /**
     * Keyed by type id, as filled by BookListUtils.groupBooksByType. Key 0 is what deletion and
     * the filter page read as the full history. showTabData reads whichever key is selected.
     */
    var dataMap: ConcurrentHashMap<Int, List<BookHistoryItem>> = ConcurrentHashMap()


    /**
     * Set true after a service result has been applied, and reset by loginReceiver. While true,
     * loadData reloads only local history.
     */
    var hasDataFromService: Boolean = false
    @JvmField
    var listener: BookHistoryListener? = null

    @JvmField
    var pageHost: LibraryTabHost? = null

    /**
     * Holds the delete-progress dialog between the loading and result deliveries of
     * deleteObserver, which dismiss it and clear the field.
     */
    var loadingDialog: LoadingDialog? = null //删除时的加载弹窗

    /**
     * Kept so the edit-mode methods can pass the visible item range to adapter.setEditMode.
     */
    var layoutManager: LinearLayoutManager? = null

    // 编辑模式
    @JvmField
    @Volatile
    var isEditMode: Boolean = false
    /**
     * Holds the last select-all state. toggleSelectAll flips it, then recomputes it from the
     * adapter's selected and total counts.
     */
    @JvmField
    var allSelected: Boolean = false
    /**
     * Ensures chapter preloading is started at most once per instance: on the first service result
     * that arrives while the network is available.
     */
    var preloadDone = false

    /**
     * Set by attachToContainer. refreshPageFromLiveData resets it to 0 the first time it gets
     * data, so the enter-page duration is reported at most once per attach.
     */
    var enterPageTime = 0L

    /**
     * 阅读历史Banner展示区域
     */
    @JvmField
    var bannerHeaderView: BookShowHeaderViewWrapper? = null

    /**
     * On login or logout, clearing hasDataFromService makes the next loadData fetch service
     * history again, even if a service refresh has already succeeded.
     */
    @JvmField
    val loginReceiver = object : AbsBroadcastReceiver("action_mine_login_account", "action_mine_logout_account") {
        override fun handleAction(
            context: Context, intent: Intent, action: String
        ) {
            when (action) {
                "action_mine_login_account", "action_mine_logout_account" -> {
                    //登录/登出成功则重设该标记，下次进来时触发云端刷新
                    hasDataFromService = false
                }
            }
        }
    }

    /**
     * Expects extra to be the Boolean from-service flag; any other type fails the cast. It only
     * logs unless the failure came from the service during a first load.
     */
    val readHistoryErrorObserver = Observer<Resource<out Throwable>> {
        val isBookHistoryFirstLoad = AccountManager.getInstance().isBookshelfFirstLoad
        val isFromService = it.extra as Boolean
        LogUtils.info(
            logTag,
            "ReadHistoryDataObserver err:$it isFromService:$isFromService isBookHistoryFirstLoad:$isBookHistoryFirstLoad"
        )

        //首次加载且来自服务端的失败，显示失败状态
        if (isFromService && isBookHistoryFirstLoad) {
            // List and empty view are hidden and the layout goes to status 3 only in this case.
            // Other failures leave whatever is on screen.
            recyclerView?.visibility = View.GONE
            emptyView?.visibility = View.GONE
            commonLayout?.setStatus(3)
            pageHost?.dismissDialog()
        }
    }


    /**
     * One observer per instance, so a repeated attachToContainer registers the same object again
     * rather than a new one.
     */
    val pageObserverLazy = lazyUnsafe {
        ReadHistoryDataObserver<Any>(this)
    }

    /**
     * Shared item-action callback, installed on each new adapter in attachToContainer.
     */
    val itemClickLazy = lazyUnsafe {
        HistoryItemClickCallback(this)
    }

    // 删除处理
    val deleteObserver = Observer<Resource<out List<BookKey>>> {
        // Read once per delivery and reused by both the success and failure reports.
        val currTabId = getCurrentTabId()
        when {
            // The success path dismisses the progress dialog before touching the list, so the
            // dialog never stays over the updated page.
            it.isSuccess -> {  //删除成功
                loadingDialog?.let {
                    AppUtils.dismissDialog(it)
                    loadingDialog = null
                }

                val data = it.data
                // Data holds the keys the service deleted. For example, if dataMap[0] holds books
                // A, B and C and data is [key of B], items becomes [A, C]. That list is regrouped
                // through setHistoryList.
                if (!data.isNullOrEmpty()) {
                    //服务端删除成功后，我们这边直接移除
                    val items = ArrayList<BookHistoryItem>()
                    dataMap[0]?.let { dataList ->
                        dataList.forEach { item ->
                            if (!data.contains(BookKey(item.bookId, item.bookKind)))
                                items.add(item)
                        }
                    }

                    setHistoryList(items)

                    //列表为空时重新加载数据
                    if (items.isEmpty()) {
                        // When every book was removed, the history is reloaded from scratch, not
                        // left as an empty local list.
                        loadData()
                    }
                }

                // The toast and success report run even when the delivered key list is null or
                // empty.
                pageHost?.hideLoadingState()
                ToastUtils.showResToast(R.string.settings_account_delete_succeed)
                LibraryReporter.reportDeleteResult(mTabName, currTabId, getCategoryName(), true)
            }

            it.isLoading -> {
                // A dialog is shown only while the activity is not finishing. Otherwise
                // loadingDialog stays as it was and the later result has nothing new to dismiss.
                val msg = context.resources.getString(R.string.settings_account_delete)
                if (fragment.activity?.isFinishing != true) {
                    val dialog = LoadingDialog(fragment.activity)
                    if (!msg.isNullOrEmpty()) {
                        dialog.message = msg
                    }
                    dialog.show()
                    loadingDialog = dialog
                }
            }

            // Failure leaves dataMap and the list untouched; only the dialog, the toast and the
            // report change.
            it.isError -> {
                loadingDialog?.let {
                    AppUtils.dismissDialog(it)
                    loadingDialog = null
                }
                ToastUtils.showResToast(R.string.settings_account_delete_fail)
                LibraryReporter.reportDeleteResult(mTabName, currTabId, getCategoryName(), false)
            }
        }
    }

    @JvmField
    var initialized = true

    /**
     * Observes historyItemLiveData. Like the other lazies, it is created once and reused on later
     * attaches.
     */
    val bookshelfObserverLazy = lazyUnsafe {
        GuessFollowDataObserver<Any>(this)
    }


    @JvmField
    val downloadListener = object : IDownload.DownloadListener {
        // Forwards a whole batch with code 0, as opposed to the single-book code-200 updates
        // below.
        override fun onBooksUpdated(books: Array<String>) {
            adapter?.run {
                updateBookStatus(0, books)
            }
        }

        // Returns null, so this listener names no specific books to watch.
        override fun getWatchedBookIds(): Array<String>? {
            return null
        }

        override fun onDownloadFailed(code: Int, bookId: String, error: Throwable?) {
        }

        override fun onDownloadStateChanged(code: Int, bookId: String, p2: Int, p3: Int, p4: Int) {
            // Only state changes with code 200 refresh the adapter. Every other code is ignored
            // here.
            if (code == 200) {
                adapter?.run {
                    updateBookStatus(code, arrayOf(bookId))
                }
            }
        }

    }

    /** The header's banner container; null until initBanner has set the banner up. */
    val bannerView: ViewGroup?
        get() = bannerHeaderView?.bannerContainer

    /** Sets up the history banner in the header, as the library page asks when it is shown. */
    fun initBanner() {
        // Does nothing until refreshPageFromLiveData has created bannerHeaderView, so it has no
        // effect before the first data arrives.
        bannerHeaderView?.initBannerView(TabType.HISTORY)
    }

    /**
     * Null until setHistoryList has grouped data under that key.
     */
    fun getDataList(key: Int): List<BookHistoryItem>? {
        return dataMap[key]
    }

    /**
     * 获取当前tab ID
     */
    fun getCurrentTabId(): Int {
        // Falls back to 0 while the header or its filter view does not exist, which is the case
        // before the first data arrives.
        if (bannerHeaderView?.bookFilterView != null) {
            return bannerHeaderView?.bookFilterView?.selectedTypeId ?: 0
        } else {
            return 0
        }
    }

    /**
     * In the "my" tab, a module_name page extra is used if it is a non-empty String; for example,
     * a missing extra or "" gives "read_history". Every other tab name gives "last_read".
     */
    fun getCategoryName(): String {
        return if (mTabName == "my") {
            (AppUtils.getPageExtras(context)["module_name"] as? String)?.takeIf { it.isNotEmpty() }
                ?: "read_history"
        } else {
            "last_read"
        }
    }


    /**
     * With a null container nothing is created or observed. Each call builds a new adapter and
     * views, adds another layout to the container and registers observers again.
     */
    fun attachToContainer(container: ViewGroup?, enterTime: Long) {
        container ?: return

        enterPageTime = enterTime

        adapter =
            BookHistoryListAdapterV2(
                context,
                mTabName == "my",
                false
            )

        // Inflated without attaching. The view is wrapped by CommonLayout below, and that wrapper
        // is what goes into the container.
        val view = layoutInflater
            .inflate(R.layout.layout_history_content, container, false)

        this.container = container
        this.headerLayout = view?.findViewById(R.id.header_view_layout)
        this.recyclerView = view?.findViewById(R.id.history_list)

        layoutManager = LinearLayoutManager(container.context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        recyclerView?.itemAnimator = DefaultItemAnimator()

        this.appBarLayout = view?.findViewById(R.id.appbarlayout)
        this.emptyView = view?.findViewById(R.id.empty_layout)

        // The callback passed here calls loadData, so a retry from the layout repeats the normal
        // load path.
        this.commonLayout = CommonLayout.createInstance(view) {
            loadData()
        }
        commonLayout?.setAppBarMargin(140)
        container.addView(commonLayout)

        // Starts in the loading state. The first data or first-load error replaces it.
        showLoadingState()

        emptyView?.setGoDiscoverClickListener(GoDiscoverClickListener(this))

        // Cast to the adapter's listener type; HistoryItemClickCallback must implement that
        // interface for this line to succeed.
        adapter?.listener = itemClickLazy.value as BaseHeaderShowAdapter.ItemActionListener<BookHistoryListAdapterV2.ListItem>


        // Scroll deltas go to IContinueRead only outside the "my" tab. The idle reset in
        // onScrollStateChanged runs in both tabs.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 在主页面不需要调用 onScroll 触发逻辑
                if (mTabName == "my") {
                    return
                }
                ServiceLocator.getService(IContinueRead::class.java).onListScroll(recyclerView.scrollState, dx, dy, 0)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reaching idle sends all zeros to IContinueRead.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ServiceLocator.getService(IContinueRead::class.java).onListScroll(0, 0, 0, 0)
                }
            }
        })

        // All four observers are bound to the fragment's lifecycle, so LiveData delivers to them
        // only while the fragment is at least started and removes them when it is destroyed.
        viewModel.readHistoryLiveData
            .observe(fragment, pageObserverLazy.value as Observer<Resource<out List<BookHistoryItem>>>)
        viewModel.errorLiveData.observe(fragment, readHistoryErrorObserver)
        viewModel.progressLiveData.observe(
            fragment,
            deleteObserver
        )

        viewModel.historyItemLiveData.observe(
            fragment,
            bookshelfObserverLazy.value as Observer<Resource<out app.bookhistory.HistoryBuffer>>
        )
        // Makes downloadListener receive download callbacks, which refresh adapter rows.
        ServiceLocator.getService(IDownload::class.java).registerListener(downloadListener)
    }


    /**
     * A null or empty id returns false without querying IDownload. Otherwise the result is true
     * only when DownloadStatus.isDownloaded accepts the reported status.
     */
    fun checkDownloadStatus(bookId: String?, bookKind: Int): Boolean {
        if (bookId.isNullOrEmpty()) return false
        val status = ServiceLocator.getService(IDownload::class.java).getDownloadStatus(
            bookId, bookKind
        )
        if (DownloadStatus.isDownloaded(status)) {
            return true
        }
        return false
    }


    /**
     * Checks the tag on the first visible row's view. The result is true only when the tag is the
     * Boolean true. It is false when there is no list or layout manager, or no view at that
     * position.
     */
    fun isFirstItemBookGuess(): Boolean {
        val recyclerView = recyclerView ?: return false
        val layoutManager = recyclerView.layoutManager ?: return false
        if (layoutManager is LinearLayoutManager) {
            val view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
            if (view != null) {
                return view.getTag(R.id.book_guess_follow_tag) == true
            }
        }
        return false
    }

    fun loadData() {
        // On a first load only one request is made. Otherwise local history is loaded first, and
        // the service history is fetched only while no service data has arrived, so after one
        // successful service refresh only local history is reloaded.
        if (AccountManager.getInstance().isBookshelfFirstLoad) {
            LogUtils.info(
                logTag, "loadData, isBookHistoryFirstLoad, execute getReadHistoryFromServer!"
            )
            // The first-load path makes only the service request; its failure is what
            // readHistoryErrorObserver turns into the error status.
            viewModel.loadReadHistory2()
        } else {
            LogUtils.info(
                logTag,
                "loadData, 1.getReadHistoryFromLocal, 2.getReadHistoryFromServer,hasDataFromService=${hasDataFromService}"
            )
            // The local result is handled on the main thread, where the two consumers hand success
            // or failure to the view model.
            viewModel.loadReadHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    HistoryLoadedConsumer<Any>(viewModel),
                    HistoryLoadFailedConsumer<Any>(viewModel)
                )
            if (!hasDataFromService) {
                viewModel.loadReadHistory2()
            }
        }
    }


    /**
     * Applies a result that was held back while the page was hidden, then re-evaluates the banner
     * with the updated header.
     */
    fun onParentVisible() {
        LogUtils.debugLog("book_shelf_banner", "BookHistoryListView.onParentVisible: 193 ")
        if (pendingLiveData != null) {
            refreshPageFromLiveData(pendingLiveData!!)
        }
        headerExhibitor.tryShowOrHideBannerView()
    }

    /**
     * 更新baseView 的记录操作，数据进来的时候都统一放在0里面，
     */
    fun setHistoryList(fullList: List<BookHistoryItem>) {
        // showTabData below shows the filter's current selection, passed through resolveTabId, so
        // the user's chosen group survives a data refresh.
        LogUtils.info(logTag, "setHistoryDataList fullList.size=${fullList.size}")
        BookListUtils.groupBooksByType(0, fullList, dataMap)
        showTabData(BookListUtils.resolveTabId(bannerHeaderView?.bookFilterView?.selectedTypeId))
        updateHeaderView()
    }

    /**
     * Expects extra to be the from-service Boolean. A result with null data returns at once,
     * before timing, header creation or the pending-value reset.
     */
    private fun refreshPageFromLiveData(it: Resource<out List<BookHistoryItem>>) {
        val isFromService = it.extra as Boolean
        val data = it.data ?: return
        // 上报进入页面耗时
        if (enterPageTime > 0) {
            val duration = SystemClock.elapsedRealtime() - enterPageTime
            val bookSize = data.size
            if (bookSize >= 1) {
                val tabNames = JSONObject()
                val sizeObj = JSONObject()
                try {
                    tabNames.put("tab_name", "last_read")
                    sizeObj.put("enter_page_time", duration)
                    sizeObj.put("book_size", bookSize)
                    EventReporter.monitorEvent(
                        "book_library_monitor",
                        tabNames,
                        sizeObj,
                        null
                    )
                } catch (e: Exception) {
                }
            }
            enterPageTime = 0L
        }
        val currentContainer = container
        // The header is created on the first data, only while both container and headerLayout
        // exist. return@headerBlock leaves only this block, so the rest of the method still runs.
        if (currentContainer != null) run headerBlock@{
            if (bannerHeaderView == null) {
                val currentHeaderView = headerLayout ?: return@headerBlock
                // The 56 dp minimum height is set as the header is created. enterEditMode drops it
                // to 0 and exitEditMode restores it.
                setHeaderMinHeight(true)
                val headerView = BookShowHeaderViewWrapper(
                    currentContainer.context, currentHeaderView, "last_read"
                )
                headerView.initViews()

                headerView.bookFilterView?.applyHeaderStyle(false)

                // Library tab maps to BOOK_HISTORY, "my" to MINE, anything else to UNKNOW. The
                // banner code uses the same mapping.
                headerView.bindTabType(
                    when (mTabName) {
                        "library" -> TabType.BOOK_HISTORY
                        "my" -> TabType.MINE
                        else -> TabType.UNKNOW
                    }
                )
                bannerHeaderView = headerView
            }
            // The filter is not refreshed in edit mode, so a data update does not disturb the
            // header while books are being selected.
            if (!isEditMode) {
                bannerHeaderView?.bookFilterView?.refresh()
            }
        }

        // A service result marks the first load as done in AccountManager's preferences. From then
        // on, loadData takes the local-then-service path.
        if (isFromService) {
            AccountManager.getInstance().sharedPreferences.edit()
                .putBoolean("key_bookshelf_first_load", false).apply()
            setHistoryList(data)
            // 预加载前三本书
            if (!preloadDone && NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                preloadDone = true
                adapter?.let { historyAdapter ->
                    ArrayList<BookHistoryItem>().let {
                        it.addAll(historyAdapter.historyItems as Collection<BookHistoryItem>)
                        TaskCenterProxy.instance.execute(
                            PreloadChaptersTask(
                                arrayOf(0, 1, 2),
                                it,
                                this,
                                "$logTag-checkoutBooksPreload"
                            )
                        )
                    }
                }
            }
            // Set only after the list has been applied. From here on, loadData skips the service
            // fetch until loginReceiver clears it.
            hasDataFromService = true
        } else {
            setHistoryList(data)
        }
        LogUtils.debugLog(
            "book_shelf_banner",
            "BookHistoryListView.refreshPageFromLiveData: list size=${data.size} "
        )
        // The banner is re-evaluated after the header may have just been created. The pending
        // value is cleared only after it has been applied.
        headerExhibitor.tryShowOrHideBannerView()
        pendingLiveData = null
        tryPreloadAudio()
    }

    /**
     * Hides both the list and the empty view, so only the CommonLayout status shows, and tells the
     * host the data changed.
     */
    fun showLoadingState() {
        recyclerView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        commonLayout?.setStatus(1)
        pageHost?.onDataChanged()
    }

    /**
     * True sets a 56 dp minimum height; false sets 0. With no header layout it does nothing.
     */
    fun setHeaderMinHeight(initialized: Boolean) {
        headerLayout?.let {
            val params = it.layoutParams as AppBarLayout.LayoutParams
            if (initialized) {
                it.minimumHeight = AppUtils.dpToPx(it.context, 56f)
            } else {
                it.minimumHeight = 0
            }
        }
    }

    /**
     * Returns the header background, filter style and guess-follow view to their default state.
     * With no header yet it does nothing.
     */
    fun resetHeaderState() {
        (bannerHeaderView)?.updateBackground(false)
        bannerHeaderView?.bookFilterView?.applyHeaderStyle(false)
        bannerHeaderView?.guessFollowView?.reset()
    }

    /**
     * 预加载当前页前几本可听书的音频
     */
    fun tryPreloadAudio() {
        // Skipped while the fragment is not actually visible, so audio is only preloaded for a
        // page the user can see.
        if (!fragment.isActuallyVisible()) {
            LogUtils.err(
                "TtsPlayPreloadManager",
                "history page is not visible!"
            )
            return
        }
        val filterView = bannerHeaderView?.bookFilterView ?: return

        // Uses the same page window as showTabData (start index, page count, page size), so it
        // looks at the books currently on screen.
        val selectedTypeId = BookListUtils.resolveTabId(filterView.selectedTypeId)
        val currentPageDataList = BookListUtils.filterBooks(
            filterView.startIndex, filterView.pageCount, filterView.pageSize, getDataList(selectedTypeId)
        )

        if (currentPageDataList.isNullOrEmpty()) {
            return
        }
        val bookQueue = ConcurrentLinkedQueue<Pair<String, String>>()
        // Indices 0..maxAddSize are inclusive, so at most four books are checked. For example,
        // size 2 gives maxAddSize 1 and checks indices 0 and 1; size 10 gives 3 and checks 0 to 3.
        val maxAddSize = Math.min(3, currentPageDataList.size - 1)
        for (index in 0..maxAddSize) {
            val book = currentPageDataList[index]
            // A candidate must be a listen book, not on the shelf, and its author must fail
            // isStatusThreeOrTwo.
            if (book.bookKind == BookKind.LISTEN && !book.author.isStatusThreeOrTwo() && !book.isOnShelf) {
                // An empty category, or a category equal to the string of
                // TtsAvailability.Available's value, qualifies it.
                if ((book.category.isNullOrEmpty()) || (book.category == TtsAvailability.Available.value.toString())) {
                    bookQueue.offer(Pair(book.bookId, book.description))
                }
            }
        }
        LogUtils.info(
            "TtsPlayPreloadManager",
            "tryPreloadAudio, bookQueue size: ${bookQueue.size}"
        )
        // The audio service is called only when at least one book qualified. Each queue entry
        // pairs a bookId with that book's description.
        if (bookQueue.isNotEmpty()) {
            ServiceLocator.getService(IAudio::class.java).getPlayList()?.preloadBooks(bookQueue)
        }
    }

    /**
     * 刷新头部视图并绑定筛选监听
     */
    fun updateHeaderView() {
        getDataList(1)?.isEmpty()
        getDataList(2)?.isEmpty()
        getDataList(3)?.isEmpty()
        getDataList(4)?.isEmpty()

        // In edit mode it returns before the header is made visible or the filter listener is
        // bound. exitEditMode clears the flag first so this call takes effect.
        if (isEditMode) {
            return
        } else {
            bannerHeaderView?.headerView?.visibility = View.VISIBLE
        }

        bannerHeaderView?.let { abnormalBookHeaderView ->
            abnormalBookHeaderView.bookFilterView?.let { targetHeaderView ->
                targetHeaderView.setListener(object : BookFilterHeader.FilterListener {
                    override fun onFilterClick() {
                        val categoryName = getCategoryName()
                        val clickArgs = Params()
                        clickArgs.put("tab_name", mTabName)
                        clickArgs.put("category_name", categoryName)
                        ReportManager.onEvent("click_library_filter", clickArgs)
                        // The filter page opens only when key 0 has data, but listeners are told
                        // the filter page was entered either way.
                        val dataList = dataMap[0]
                        if (dataList != null) {
                            // Keyed by this instance's hashCode. CopyOnWriteArrayList copies the
                            // list, so the filter page reads a snapshot that later changes to
                            // dataMap do not alter.
                            val dataOwnerKey = hashCode().toLong()
                            LogUtils.info(
                                logTag,
                                "enterFilterPage(history) -> dataOwnerKey=$dataOwnerKey dataSize=${dataList.size} filterValue=${0}"
                            )
                            BookLibraryViewModel.listCache.cache[dataOwnerKey] = CopyOnWriteArrayList(dataList)
                            AppNavigator.openBookFilterPage(
                                context, 1003, getCurrentTabId(), 1, dataOwnerKey,
                                PageRecorder().apply {
                                    extraInfo["tab_name"] = mTabName
                                    extraInfo["module_name"] = getCategoryName()
                                }
                            )
                        }
                        listener?.onFilterPageEntered()
                    }

                    override fun onFilterChanged(
                        previousFilter: Int, currentFilter: Int, previousUnfinished: Int,
                        currentUnfinished: Int, previousAll: Int,
                        currentAll: Int, clickTabId: Int,
                    ) {
                        // Scrolls to the top but, with unfinishedSelected false, does not expand
                        // the app bar. The new filter is saved as the last selected one.
                        showTabData(currentFilter, false, true)
                        LibraryReporter.reportFilterClick(mTabName, previousFilter, currentFilter, getCategoryName(), false)
                        LibraryPreferences.getInstance().setLastSelectedFilter(currentFilter)

                        listener?.onFilterChanged(previousFilter, currentFilter)
                    }
                })
                targetHeaderView.refresh()
            }
        }
    }


    /**
     * 根据过滤条件更新RecyclerView的显示内容
     *
     * @param requiredFilter 所需的过滤ID，用于选择过滤后的数据
     * @param needScrollTop 是否需要滚动到顶部
     */
    fun showTabData(requiredFilter: Int, unfinishedSelected: Boolean = true, needScrollTop: Boolean = false) {
        // Without a header or filter view the call does nothing. This is why
        // refreshPageFromLiveData builds the header before it calls setHistoryList.
        bannerHeaderView?.let { abnormalBookHeaderView ->
            abnormalBookHeaderView.bookFilterView?.let { targetHeaderView ->

                targetHeaderView.selectType(requiredFilter)

                // 更新适配器数据
                val filteredList = BookListUtils.filterBooks(
                    targetHeaderView.startIndex,
                    targetHeaderView.pageCount,
                    targetHeaderView.pageSize,
                    dataMap[requiredFilter]
                )
                // The adapter gets only the current page of the chosen group. Visibility of the
                // list and empty view follows whether that page is empty.
                adapter?.updateGroupedList(filteredList, requiredFilter)
                val hasDataToShow = !filteredList.isNullOrEmpty()
                if (hasDataToShow) {
                    recyclerView?.visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE
                    // Both branches set status 2. The branches differ only in which of the list
                    // and the empty view is shown.
                    commonLayout?.setStatus(2)
                    pageHost?.showContentState()
                    // 需要滚动到顶部时，触发滚动定位
                    if (needScrollTop) {
                        recyclerView?.layoutManager?.scrollToPosition(0)
                        if (unfinishedSelected) {
                            appBarLayout?.setExpanded(true)
                        }
                    }
                } else {
                    recyclerView?.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                    // 上报无阅读历史下的发现页展示
                    val discoverArgs = Params()
                    discoverArgs.put("tab_name", mTabName)
                    ReportManager.onEvent("show_read_history_discover", discoverArgs)

                    commonLayout?.setStatus(2)
                    pageHost?.showEmptyState()
                }


                // The host's scroller is shown only when the current page has items.
                pageHost?.setScrollerVisibility(
                    if (hasDataToShow) View.VISIBLE else View.GONE, 1
                )
            }
        }
    }


    fun exitEditMode() {
        // The flag is cleared before updateHeaderView and the banner check, since both skip their
        // work while edit mode is on.
        isEditMode = false
        setHeaderMinHeight(true)
        (ResourceUtils.getService(BookShelfBannerDispatcher::class) as BookShelfBannerDispatcher?)?.historyEditModeChange(
            false
        )
        updateHeaderView()
        LogUtils.debugLog("book_shelf_banner", "BookHistoryListView.editTryAddBookShowHeader: 868 ")
        headerExhibitor.tryShowOrHideBannerView()
        // Without a layout manager the range becomes MAX_VALUE to MIN_VALUE, which contains no
        // position.
        val startPosition = layoutManager?.findFirstVisibleItemPosition() ?: Int.MAX_VALUE
        val endPosition = layoutManager?.findLastVisibleItemPosition() ?: Int.MIN_VALUE
        adapter?.setEditMode(false, -1, startPosition, endPosition)

        // When the first visible row is the guess-follow item, its view is tagged with
        // change_edit_mode_tag.
        bannerHeaderView?.guessFollowView?.let {
            val itemIsBookGuessFollow = isFirstItemBookGuess()
            it.isEditMode = false
            if (itemIsBookGuessFollow) {
                it.view.setTag(R.id.change_edit_mode_tag, true)
            }

        }
    }


    /** The delete button of the edit bar: asks to confirm, then deletes the selected books. */
    fun deleteSelected() = showDeleteConfirmDialog()

    /**
     * Nothing happens while the activity is finishing. Opening the dialog reports click_remove;
     * the deletion itself waits for confirmation.
     */
    fun showDeleteConfirmDialog() {
        if (fragment.activity?.isFinishing == true)
            return
        val dialog = ConfirmDialogBuilder(fragment.activity)
        dialog.setTitle(R.string.library_settings_delete)

        dialog.setConfirmButton(R.string.common_confirm, object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                adapter?.let {
                    val items = ArrayList<BookKey>()
                    val items2 = it.selectedItems
                    for (bookHistoryEntity in items2) {
                        // Selected rows whose historyItem is null add no key.
                        bookHistoryEntity.historyItem?.let { bookHistoryItem ->
                            BookKey(bookHistoryItem.bookId, bookHistoryItem.bookKind)
                        }?.let { bookKey ->
                            items.add(bookKey)
                        }
                    }
                    // With no keys, no request is made but confirm_remove is still reported.
                    // Otherwise the delete runs on the io scheduler and its subscribe, success and
                    // failure go to consumers holding the view model.
                    if (items.isNotEmpty()) {
                        BookHistoryRepository.getInstance().deleteBooks(true, items)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(LoadingConsumer<Any>(viewModel))
                            .subscribe(DeleteSucceededConsumer<Any>(viewModel), DeleteErrorConsumer<Any>(viewModel))
                    }

                    Params().apply {
                        put("tab_name", mTabName)
                        // Counts are read when confirm is tapped, before the deletion has
                        // completed.
                        put("selected_book", adapter?.selectedItems?.size ?: 0)
                        put("all_book", adapter?.historyItems?.size ?: 0)
                        put("category_name", getCategoryName())
                        put("button_name", LibraryReporter.getButtonName(getCurrentTabId()))
                    }.apply {
                        ReportManager.onEvent("confirm_remove", this)
                    }
                }
            }
        })
        dialog.setCancelButton(R.string.common_cancel)
        dialog.show()
        Params().apply {
            put("tab_name", mTabName)
            put("selected_book", adapter?.selectedItems?.size ?: 0)
            put("all_book", adapter?.historyItems?.size ?: 0)
            put("category_name", getCategoryName())
            put("button_name", LibraryReporter.getButtonName(getCurrentTabId()))
        }.apply {
            ReportManager.onEvent("click_remove", this)

        }

    }


    fun enterEditMode(editType: EditMode, tabId: Int, isSelectAll: Boolean) {
        // The flag is set before the banner check at the end, so that check hides the banner.
        isEditMode = true
        allSelected = isSelectAll

        setHeaderMinHeight(false)
        // The same empty-range fallback as in exitEditMode. The visible range and tabId go to the
        // adapter along with the edit flag.
        val startPosition = layoutManager?.findFirstVisibleItemPosition() ?: Int.MAX_VALUE
        val endPosition = layoutManager?.findLastVisibleItemPosition() ?: Int.MIN_VALUE
        adapter?.setEditMode(true, tabId, startPosition, endPosition)

        (ResourceUtils.getService(BookShelfBannerDispatcher::class) as BookShelfBannerDispatcher?)?.historyEditModeChange(
            true
        )


        bannerHeaderView?.guessFollowView?.let {
            val itemIsBookGuess = isFirstItemBookGuess()
            it.isEditMode = true
            if (itemIsBookGuess) {
                it.view.setTag(R.id.change_edit_mode_tag, true)
            }
        }

        // Resets the filter view in the header when entering edit mode.
        bannerHeaderView?.bookFilterView?.reset()

        headerExhibitor.tryShowOrHideBannerView()
    }

    fun toggleSelectAll() {
        // Outside edit mode this does nothing.
        if (!isEditMode) return

        // The target state is the opposite of the stored one; the stored one is then recomputed
        // below.
        val selectAll = !allSelected

        adapter?.let {
            it.checkedItems.clear()
            for ((index, data) in it.dataList.withIndex()) {
                // Rows of view type 1 are skipped, so they are never checked or added to
                // checkedItems.
                if (it.getDataViewType(index) == 1) {
                    continue
                }
                // 设置每个数据的选中状态
                data.checked = selectAll
                if (selectAll) {
                    it.checkedItems.add(data)
                }
            }
            it.notifyDataSetChanged()
        }


        // The host is always switched to BookEdit here, whatever mode enterEditMode received.
        pageHost?.switchEditMode(EditMode.BookEdit)
        val editType = EditMode.BookEdit
        // All-selected means the selected count equals the history count. For example, 5 of 5
        // gives true and 4 of 5 gives false. With no adapter it is false.
        val newAllSelected = adapter?.let {
            val fullList = it.historyItems
            val selectedList = it.selectedItems
            val end = fullList.size
            val start = selectedList.size
            start == end
        } ?: false

        pageHost?.setEditModeState(editType, newAllSelected)
        allSelected = newAllSelected
    }

    /**
     * Decides whether the header banner is shown. The checks run in order: header missing, user
     * closed, edit mode, privilege, no activity. Each one stops the call and reports
     * dev_book_shelf_banner_status with its reason.
     */
    inner class BannerHeaderExhibitor {
        /**
         * While true, every check hides the banner instead of showing it.
         */
        @JvmField
        var userCloseBanner = false

        /** userCloseBanner under the name the library page resets before each show. */
        var isBannerShown: Boolean
            get() = userCloseBanner
            set(value) {
                userCloseBanner = value
            }

        fun tryShowBanner() = tryShowOrHideBannerView()
        /**
         * An empty BannerData implementation, passed on each show request.
         */
        val bannerListener = object : BookShelfBannerDispatcher.BannerData {}

        fun tryShowOrHideBannerView() {
            LogUtils.debugLog("book_shelf_banner", "BookHistoryBannerHeaderExhibitor.BookHistoryListView.tryShowOrHideBannerView: enter buildId=202405231936")
            // Before the first data there is no header, so every call up to then only reports
            // HeaderViewIsNull.
            if (bannerHeaderView == null) {// headerView不存在
                LogUtils.debugLog("book_shelf_banner", "BookHistoryBannerHeaderExhibitor.tryShowOrHideBannerView: bookShowHeaderView is null ")
                val args = Params()
                args.put("mediation_type", AdProvider.UNKNOW.value)
                args.put("duration", 0L)
                args.put("result", ActionResult.NoAction.value)
                args.put("error_code", BlockReason.HeaderViewIsNull.value)
                args.put("error_message", null)
                args.put("tab_type", TabType.BOOK_HISTORY.value)
                ReportManager.onEvent("dev_book_shelf_banner_status", args)
                return
            }
            // 用户关闭过Banner，隐藏
            if (userCloseBanner) {
                LogUtils.infoLogAlt("book_shelf_banner", "BookHistoryBannerHeaderExhibitor.BookHistoryListView.tryShowOrHideBannerView: userCloseBanner is true ")
                val invokedFromActivity = fragment.activity
                if (invokedFromActivity != null) {
                    bannerHeaderView?.tryHideBannerView(TabType.BOOK_HISTORY, invokedFromActivity)
                }
                val args = Params()
                args.put("mediation_type", AdProvider.UNKNOW.value)
                args.put("duration", 0L)
                args.put("result", ActionResult.NoAction.value)
                args.put("error_code", BlockReason.UserCloseBanner.value)
                args.put("error_message", null)
                args.put("tab_type", TabType.BOOK_HISTORY.value)
                ReportManager.onEvent("dev_book_shelf_banner_status", args)
                return
            }

            // 当前编辑态隐藏
            if (isEditMode) {
                LogUtils.infoLogAlt("book_shelf_banner", "BookHistoryBannerHeaderExhibitor.tryShowOrHideBannerView: isEditMode is true ")
                val invokedFromActivity = fragment.activity
                if (invokedFromActivity != null) {
                    bannerHeaderView?.tryHideBannerView(TabType.BOOK_HISTORY, invokedFromActivity)
                }
                val args = Params()
                args.put("mediation_type", AdProvider.UNKNOW.value)
                args.put("duration", 0L)
                args.put("result", ActionResult.NoAction.value)
                args.put("error_code", BlockReason.IsInEditMode.value)
                args.put("error_message", null)
                args.put("tab_type", TabType.BOOK_HISTORY.value)
                ReportManager.onEvent("dev_book_shelf_banner_status", args)
                return
            }

            // 是否有权益，隐藏
            if (UserPrivilegeDelegator.INSTANCE.hasBookHistoryBannerAdPrivilege()) {
                LogUtils.debugLog("book_shelf_banner", "BookHistoryBannerHeaderExhibitor.tryShowOrHideBannerView: has permission ")
                val invokedFromActivity = fragment.activity
                if (invokedFromActivity != null) {
                    bannerHeaderView?.tryHideBannerView(TabType.BOOK_HISTORY, invokedFromActivity)
                }

                val args = Params()
                args.put("mediation_type", AdProvider.UNKNOW.value)
                args.put("duration", 0L)
                args.put("result", ActionResult.NoAction.value)
                args.put("error_code", BlockReason.HasBookShelfBannerAdPrivilege.value)
                args.put("error_message", null)
                args.put("tab_type", TabType.BOOK_HISTORY.value)
                ReportManager.onEvent("dev_book_shelf_banner_status", args)
                return
            }
            // 页面所在 Activity 为空
            fragment.activity
                ?: run {
                    LogUtils.debugLog("book_shelf_banner", "BookHistoryBannerHeaderExhibitor.tryShowOrHideBannerView: fragment.activity is null ")
                    val args = Params()
                    args.put("mediation_type", AdProvider.UNKNOW.value)
                    args.put("duration", 0L)
                    args.put("result", ActionResult.NoAction.value)
                    args.put("error_code", BlockReason.ActivityIsNull.value)
                    args.put("error_message", null)
                    args.put("tab_type", TabType.BOOK_HISTORY.value)
                    ReportManager.onEvent("dev_book_shelf_banner_status", args)
                    return
                }
            // The show request uses the same tab mapping as the header creation in
            // refreshPageFromLiveData. No status event is reported from this path.
            bannerHeaderView?.let { headerView ->
                fragment.activity?.let {
                    LogUtils.debugLog("book_shelf_banner", "BookHistoryBannerHeaderExhibitor.BookHistoryListView.tryShowOrHideBannerView: call bookShowHeaderView.tryShowBannerView tabName=$mTabName")
                    headerView.tryShowBannerView(
                        it,
                        when (mTabName) {
                            "library" -> TabType.BOOK_HISTORY
                            "my" -> TabType.MINE
                            else -> TabType.UNKNOW
                        },
                        bannerListener
                    )
                }
            }
        }

    }

    /**
     * Told when the filter page is entered and when the filter changes, after this view has
     * updated its own list.
     */
    interface BookHistoryListener {
        fun onFilterPageEntered()
        fun onFilterChanged(previousFilter: Int, currentFilter: Int)

    }

    companion object {
        /** Hands a delivered result to refreshPageFromLiveData, for ReadHistoryDataObserver. */
        @JvmStatic
        fun dispatchLiveData(view: BookHistoryListView, it: Resource<out List<BookHistoryItem>>) {
            // Lets an outside caller reach the private refreshPageFromLiveData, so the result is
            // applied just as onParentVisible applies a pending one.
            view.refreshPageFromLiveData(it)
        }
    }
}
