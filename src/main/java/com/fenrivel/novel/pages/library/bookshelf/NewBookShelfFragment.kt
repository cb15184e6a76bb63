/*
 * Drives a library tab screen with a horizontal strip of recent reading history above a
 * three-column grid of shelved books, plus an edit mode for selecting books to remove or download.
 * Data arrives through three observed view-model streams (bookshelf list, delete result, history
 * list), through pushes from the shared bookshelf manager, and through a download listener that
 * patches per-book status in the grid adapter. A local broadcast only raises the progressChanged
 * flag; onVisible reads it to choose between reloading and fully refreshing the shelf, and the
 * bookshelf observer clears it. Edit mode is one boolean flipped by toggleEditMode, which also
 * swaps the title bars, hides the host tab bar and attaches a bottom action view to the host
 * activity. The companion functions take the fragment as a parameter and reach its private state,
 * so they act only on that instance.
 */
package com.fenrivel.novel.pages.library.bookshelf

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener
import com.fenrivel.novel.feature.bookdownload.IBookDownload
import com.fenrivel.novel.pages.library.bookshelf.adapter.BaseBookShelfAdapter
import com.fenrivel.novel.pages.library.bookshelf.adapter.BookHistoryClient
import com.fenrivel.novel.pages.library.bookshelf.adapter.BookShelfGridAdapter
import com.fenrivel.novel.pages.library.bookshelf.decoration.GridSpacingItemDecoration
import com.fenrivel.novel.pages.library.bookshelf.holder.BaseHistoryHolder

import e.books.reading.apps.databinding.FragmentNewBookshelfBinding

import ebooks.reader.mytopia.R

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.account.AccountManager
import reader.app.data.BookDeleteItem
import reader.app.download.BookDownloadListener
import app.bookhistory.BookHistoryRepository
import reader.app.history.repo.LocalHistoryOnSubscribe
import reader.app.route.Navigator
import reader.app.service.ServiceLocator
import app.settings.ssconfig.SsConfigManager
import reader.app.settings.model.BookDownloadConfig
import reader.app.shelf.BookshelfComparator
import reader.app.shelf.BookshelfDataListener
import reader.app.shelf.BookshelfReporter
import reader.app.shelf.DownloadConfirmListener
import reader.app.shelf.EditModeAnimationListener
import reader.app.shelf.HistoryLoadErrorConsumer
import reader.app.shelf.HistoryLoadedConsumer
import reader.app.shelf.HistoryRecordMapper
import reader.app.shelf.HistoryRetryListener
import reader.app.shelf.MorePopupListener
import reader.app.shelf.UnderReviewConfirmListener
import reader.app.shelf.holder.BookHistoryHolderFactory
import reader.app.shelf.holder.HistoryMoreHolderFactory
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager as BookshelfManager
import reader.app.shelf.model.BookHistoryItem
import reader.app.shelf.model.BookshelfBook
import reader.app.shelf.model.BookshelfGridBean
import reader.app.shelf.model.HistoryItem
import reader.app.shelf.model.HistoryMoreItem
import reader.app.shelf.popup.BookshelfMorePopup
import reader.base.anim.CubicBezierInterpolator
import reader.base.lifecycle.AppLifecycleMonitor
import analytics.event.Params as EventParams
import app.report2.ReportManager as Analytics
import reader.base.track.ChannelInfo
import reader.base.track.EntranceInfo
import app.image.LogUtils2 as Logger2
import reader.base.util.RxViewUtils
import reader.base.widget.dialog.ConfirmDialogBuilder
import reader.base.widget.dialog.LoadingDialog
import reader.device.util.ApiServiceLocator
import app.network.NetworkUtils
import reader.ui.Toaster
import reader.ui.util.DensityUtils

import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Registered with the shared bookshelf manager as a BookshelfDataListener in onAttach and removed
 * in onDetach, so onBookshelfDataUpdate can only arrive while the fragment is attached.
 */
class NewBookShelfFragment : MBaseFragment<FragmentNewBookshelfBinding>(), BookshelfDataListener {

    /**
     * The more menu popup.
     */
    private var moreMenuPopup: BookshelfMorePopup? = null

    /**
     * The bookshelf primary data ViewModel.
     */
    private var viewModel: BookShelfViewModel? = null

    /**
     * Adapter of the horizontal history strip, created in initView with one holder factory per
     * item class; the historyData observer fills it through dispatchData.
     */
    private var historyClient: RecyclerHeaderFooterClient? = null
    /**
     * Grid adapter whose dataList holds BookshelfGridBean items; each bean's selected flag is the
     * edit-mode selection state that updateDeleteButton counts and buildDeleteWrapper collects.
     */
    private var bookshelfAdapter: BaseBookShelfAdapter? = null

    /**
     * Is current showing the edit state of the mode.
     */
    private var isEditMode: Boolean = false

    /**
     * Holds the same GridLayoutManager instance as gridLayoutManager once initView has run.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Gates the one-time local history read in onVisible; it is cleared after the first onVisible
     * whether or not that read ran.
     */
    private var isFirstVisible = true

    /**
     * Shared by the edit-mode enter and exit animations so both slides follow the same easing
     * curve.
     */
    private val slideInterpolator = CubicBezierInterpolator(0.39, 0.0, 0.56, 1.0)

    /**
     * Read once when the fragment is constructed; it decides listener registration in onAttach and
     * onDetach and the edit icon in the bookshelf observer, while the ivMore click handler reads
     * the same config key again on every click.
     */
    private val isDownloadEnabled: Boolean =
        SsConfigManager.getValue("book_download_v190", BookDownloadConfig()).enable

    /**
     * Runs at construction, before the base fragment builds its view.
     */
    init {
        // Disables the base fragment's status bar fitting; initView instead pushes the title bar
        // down by the status bar height.
        fitsStatusBar = false
    }

    //0 is edit 1 is download
    private var entryType = 0

    /**
     * Inflated lazily once and reused: toggleEditMode adds it to the host activity's bottom bar on
     * entry and removes it on exit.
     */
    private var bottomDeleteView: View? = null
    /**
     * Looked up by id from the host activity on first entry into edit mode and cached; stays null
     * if the activity has no such view.
     */
    private var bottomBarLayout: ViewGroup? = null
    private var tabLayout: View? = null
    /**
     * Three spans, matching the column count given to GridSpacingItemDecoration in initView.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Assigned only in initView when the binding exists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var normalItemDecoration: RecyclerView.ItemDecoration
    /**
     * State view overlaid on the history container; initView shows state 1, the history observer
     * switches it to 2 on success and to 3 on failure for logged-in users.
     */
    private var loadingLayout: CommonLayout? = null
    /**
     * Set by deleteSelectedBooks and dismissed by the delete observer and by the download listener
     * on some statuses.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Registered on the application-wide LocalBroadcastManager in onAttach and unregistered in
     * onDetach.
     */
    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or an empty action is ignored, so only a real action string reaches
            // the when branch.
            if (intent == null) return
            if (TextUtils.isEmpty(intent.action)) return
            when (intent.action) {
                "action_progress_change" -> progressChanged = true
            }
        }
    }

    /**
     * Set by progressReceiver, read by onVisible to force refreshBookshelf, and reset after every
     * bookshelfData result.
     */
    private var progressChanged = false

    /**
     * Passed to both history holder factories; bind opens the reader for a book item or the
     * history page for the trailing more item.
     */
    private val historyItemListener: BaseHistoryHolder.HistoryBinder =
        object : BaseHistoryHolder.HistoryBinder {
            override fun <M : HistoryItem> bind(position: Int, data: M) {
                if (data is BookHistoryItem) {
                    val bookHistory: BookHistoryItem = data
                    val bookInfo = bookHistory.record
                    // An in-review book and an adult book only show a toast and do not open the
                    // reader, but the click report below is still built for all three cases.
                    if (ApiServiceLocator.isInReview(bookInfo.bookProgress.status)) {
                        Toaster.showToast(R.string.library_history_inreview_toast)
                    } else if (bookInfo.isAdult) {
                        Toaster.showToast(R.string.book_status_adultcontent_cannotread_toast)
                    } else {
                        // Channel params mark the navigation as coming from the library read
                        // history module.
                        val channelInfo = ChannelInfo()
                        channelInfo.params.put("tab_name", "library")
                        channelInfo.params.put("module_name", "read_history")
                        Navigator.openReader(context, bookInfo.bookProgress.bookId, channelInfo)
                    }
                    // The download service is looked up on each call rather than cached.
                    val bookDownloadService: IBookDownload =
                        ServiceLocator.getService(IBookDownload::class.java)
                    // has_download is true only when the service reports status 200 for this book
                    // id.
                    val hasDownload = bookDownloadService.getDownloadStatus(bookInfo.bookProgress.bookId) == 200
                    val eventName = "click_book"
                    val bookId = bookInfo.bookProgress.bookId

                    // The click report is sent only when logId is non-empty; otherwise the params
                    // built above are discarded.
                    val logId = bookInfo.builtinId.toString()
                    val eventParams = EventParams()
                    eventParams.put("tab_name", "library")
                    eventParams.put("book_id", bookId)
                    // Rank is one-based: the first history item at position 0 is reported as "1".
                    eventParams.put("rank", (position + 1).toString())
                    eventParams.put("module_name", "read_history")
                    eventParams.put("source", "library")
                    if (!TextUtils.isEmpty(logId)) {
                        eventParams.put("pool_id", logId)
                        eventParams.put("has_download", hasDownload.toString())
                        Analytics.report(eventName, eventParams)
                    }
                } else if (data is HistoryMoreItem) {
                    // The trailing more item goes straight to the full history page, with the same
                    // report as tapping the history title.
                    openReadHistory(this@NewBookShelfFragment)
                }
            }
        }

    /**
     * Registered with the download service only when isDownloadEnabled, so none of these callbacks
     * fire otherwise.
     */
    private val downloadListener = object : BookDownloadListener {
        override fun onStatusChanged(
            status: Int, bookId: String, progress: Int,
            windowSize: Int, filesize: Int
        ) {
            // Statuses 3, 200 and 0 close any loading dialog; dismiss failures are swallowed so
            // the reference is cleared regardless.
            if (status == 3 || status == 200 || status == 0) {
                if (loadingDialog != null) {
                    try {
                        loadingDialog!!.dismiss()
                    } catch (e: Exception) {
                    }
                    loadingDialog = null
                }
            }
            // Every status change, including ones that leave the dialog open, is forwarded to the
            // grid for this single book.
            bookshelfAdapter?.updateDownloadStatus(status, arrayOf(bookId))
        }

        override fun onDownloadFailed(status: Int, bookId: String, throwable: Throwable?) {
            // Only status 0 failures are handled; other failure statuses are ignored entirely.
            if (status == 0) {
                if (loadingDialog != null) {
                    try {
                        loadingDialog!!.dismiss()
                    } catch (e: Exception) {
                    }
                    loadingDialog = null
                }
                // Resets the failed book's status in the grid to 0 before showing and reporting
                // the failure toast.
                bookshelfAdapter?.updateDownloadStatus(0, arrayOf(bookId))
                Toaster.showToast(R.string.common_download_fail_toast)
                val eventParams = EventParams().apply {
                    put("book_id", bookId)
                    put("toast", "common_download_fail_toast")
                }
                Analytics.report("toast_show", eventParams)
            }
        }

        override fun onBooksChanged(books: Array<String>) {
            // All changed book ids are reset to status 0 in one adapter call.
            bookshelfAdapter?.updateDownloadStatus(0, books)
        }

        override fun getBookIds(): Array<String>? {
            return null
        }
    }

    /**
     * 是否可以处理返回事件
     *
     * @return 已处理返回为true, 否则为false
     */
    override fun onBackPressed(): Boolean {
        // In edit mode, back leaves the edit mode.
        if (isEditMode) {
            // In edit mode, back is consumed; otherwise returning false lets the host handle it.
            exitEditMode()
            return true
        }
        return false
    }

    /**
     * Runs each time the tab becomes visible: local history on the first logged-out visit, server
     * history every time, then a reload or full refresh of the shelf.
     */
    override fun onVisible() {
        super.onVisible()
        // A logged-out user's history comes from local storage first, so the strip can fill before
        // the server answer arrives.
        if (!AccountManager.getInstance().isLogin() && isFirstVisible) {
            Logger2.i("NewBookShelfFragment", "BookShelfFragment refresh book history from local")
            val model = viewModel
            if (model != null) {
                BookHistoryRepository.getInstance()
                // Read the locally stored history on an io thread.
                Single.create(LocalHistoryOnSubscribe.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .map(HistoryRecordMapper.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HistoryLoadedConsumer(model), HistoryLoadErrorConsumer(model))
            }
        }
        // Cleared unconditionally, so a later login or a null view model on the first visit never
        // triggers the local read again.
        isFirstVisible = false

        // 显示时更新
        Logger2.i("NewBookShelfFragment", "BookShelfFragment refresh book history from server")
        // Server history is requested on every visible event, independent of the shelf branch
        // below.
        viewModel?.loadBookHistory()

        // Before initView creates the adapter there is no grid to refresh, so the shelf logic is
        // skipped.
        if (bookshelfAdapter == null) {
            return
        }
        Logger2.i(
            "NewBookShelfFragment",
            "BookShelfFragment onVisible isEmpty:" + bookshelfAdapter!!.isDataEmpty() + ",progressChanged:" + progressChanged
        )
        // 没有更改过阅读进度并且已经列表已经有书了, 不需要更新列表
        if (!bookshelfAdapter!!.isDataEmpty() && !progressChanged) {
            // With a non-empty grid and no progress change, the grid only redraws and reloads when
            // the view model already holds shelf data, and the reload is skipped during edit mode
            // so selections stay intact.
            if (viewModel != null && viewModel!!.hasBookshelfData()) {
                bookshelfAdapter!!.notifyDataSetChanged()
                if (!isEditMode) {
                    Logger2.i("NewBookShelfFragment", "BookShelfFragment reloadBookshelf")
                    viewModel?.reloadBookshelf()
                }
            }
            return
        } else {
            Logger2.i("NewBookShelfFragment", "BookShelfFragment refreshBookshelf")
            // Reached when the grid is empty or progressChanged is true; for example a finished
            // reading session raises the flag and forces refreshBookshelf here.
            viewModel?.refreshBookshelf()
        }
    }


    /**
     * Registers the bookshelf listener, the progress receiver and, if enabled, the download
     * listener; onDetach undoes all three.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        BookshelfManager.getInstance().listeners.add(this)
        // The loop adds each non-empty action to a single filter before registering it.
        val actions = arrayOf("action_progress_change")
        if (actions.isNotEmpty()) {
            val filter = IntentFilter()
            for (action in actions) {
                if (!TextUtils.isEmpty(action)) {
                    filter.addAction(action)
                }
            }
            LocalBroadcastManager.getInstance(BaseApplication.getContext())
                .registerReceiver(progressReceiver, filter)
        }
        // isDownloadEnabled is a val, so onDetach removes exactly the listener this call added.
        if (isDownloadEnabled) {
            ServiceLocator.getService(IBookDownload::class.java).addDownloadListener(downloadListener)
        }
    }

    /**
     * Mirror of onAttach; unregistering here stops further callbacks after the fragment leaves its
     * activity.
     */
    override fun onDetach() {
        super.onDetach()
        BookshelfManager.getInstance().listeners.remove(this)
        LocalBroadcastManager.getInstance(BaseApplication.getContext())
            .unregisterReceiver(progressReceiver)
        if (isDownloadEnabled) {
            ServiceLocator.getService(IBookDownload::class.java).removeDownloadListener(downloadListener)
        }
    }


    /**
     * Layout inflated by the base fragment for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_new_bookshelf
    }

    /**
     * Wires click handlers, grid item touches and a one-shot pre-draw measurement; everything is
     * skipped when the binding is null.
     */
    override fun bindListener() {
        val l = binding
        if (l !== null) {
            // Tapping the history title opens the history page, same as the trailing more item.
            l.layoutHistoryTitle.setOnClickListener {
                openReadHistory(this)
            }
            // With downloads enabled, the button opens the more popup; otherwise it goes to
            // onConfigClicked, which toggles edit mode.
            l.ivMore.setOnClickListener {
                val value: BookDownloadConfig = SsConfigManager.getValue(
                    "book_download_v190", BookDownloadConfig()
                )
                if (value.enable) {
                    showMorePopup(this, l.layoutBookshelf, it)
                } else {
                    onConfigClicked(this)
                }
            }
            // Taps on the finish button within 500 ms of the previous one are dropped, so a quick
            // double tap cannot toggle edit mode twice.
            RxViewUtils.clicks(l.tvFinish).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe { onExitEditClicked(this) }
            // One listener handles both taps and long presses on grid items and branches on
            // isEditMode.
            l.rvBookshelf.addOnItemTouchListener(object : RecyclerViewItemClickListener(l.rvBookshelf) {
                override fun onItemLongClick(vh: View, position: Int) {
                    // Enter edit mode.
                    if (isEditMode) {
                        return
                    }
                    // Long press always enters the remove flavour of edit mode.
                    entryType = 0
                    bookshelfAdapter?.also {
                        val bookshelfGridBean = it.getDataItem(position)
                        if (bookshelfGridBean != null) {
                            // The last item without a book is the trailing add entry; for example
                            // with five items, a long press on position 4 whose book is null does
                            // nothing.
                            if (position == it.getDataSize() - 1 && bookshelfGridBean.book == null) {
                                return
                            }
                            // The pressed position is forwarded to the adapter through
                            // toggleEditMode.
                            toggleEditMode(position, 0)
                            val eventParams = EventParams()
                            eventParams.put("tab_name", "library")
                            eventParams.put("enter_type", "click_book")
                            Analytics.report("enter_library_management", eventParams)
                        }
                    }
                }

                override fun onItemClick(vh: View, position: Int) {
                    bookshelfAdapter?.also {
                        val bookshelfGridBean = it.getDataItem(position)
                        if (bookshelfGridBean != null) {
                            // Same trailing-entry test as the long press; in edit mode it is
                            // inert, otherwise it opens the store.
                            if (position == it.getDataSize() - 1 && bookshelfGridBean.book == null) {
                                if (isEditMode) {
                                    return
                                }
                                // The trailing item opens the store to add books.
                                val channelInfo: ChannelInfo = EntranceInfo("bookshelf", "edit", "add")
                                channelInfo.params.put("enter_tab_from", "library_more")
                                Navigator.openStore(this@NewBookShelfFragment.context, channelInfo)
                                val eventParams = EventParams()
                                eventParams.put("tab_name", "library")
                                eventParams.put("module_name", "library_more")
                                Analytics.report("click_module", eventParams)
                                return
                            }
                            // In edit mode a tap only flips the bean's selection and refreshes the
                            // bottom button's count and enabled state.
                            if (isEditMode) {
                                bookshelfGridBean.selected = !bookshelfGridBean.selected
                                updateDeleteButton()
                            } else {
                                val bookInfo = bookshelfGridBean.book
                                if (bookInfo != null) {
                                    // An in-review book asks for confirmation and hands the id to
                                    // UnderReviewConfirmListener instead of opening the reader.
                                    if (ApiServiceLocator.isInReview(bookInfo.auditStatus)) {
                                        val bookId = bookInfo.bookId
                                        ConfirmDialogBuilder(this@NewBookShelfFragment.context).run {
                                            setMessage(R.string.library_settings_under_review)
                                            setNegativeButton(R.string.common_cancel)
                                            setPositiveButton(
                                                R.string.common_confirm,
                                                UnderReviewConfirmListener(this@NewBookShelfFragment, bookId)
                                            )
                                            showDialog()
                                        }
                                    } else if (bookInfo.isAdultContent) {
                                        Toaster.showToast(R.string.book_status_adultcontent_cannotread_toast)
                                    } else {
                                        val channelInfo = ChannelInfo().apply {
                                            params.put("tab_name", "library")
                                            // Rank is one-based, so the first grid cell is
                                            // reported as 1.
                                            params.put("rank", position + 1)
                                            // addType 2 is reported as built_in with its pool id;
                                            // every other addType is reported as user_added, while
                                            // buildDeleteWrapper counts only 0 and 1 as
                                            // user-added.
                                            if (bookInfo.addType == 2) {
                                                params.put("module_name", "built_in")
                                                params.put("pool_id", bookInfo.poolId)
                                            } else {
                                                params.put("module_name", "user_added")
                                            }
                                        }
                                        Navigator.openReader(
                                            this@NewBookShelfFragment.context, bookInfo.bookId, channelInfo
                                        )
                                        BookshelfReporter.reportClickBook(
                                            bookInfo.bookId,
                                            bookInfo.addType,
                                            position,
                                            bookInfo.poolId.toString(),
                                            bookInfo.downloadStatus == 200
                                        )
                                    }
                                }
                            }

                            // Runs after both the edit-mode and the normal branch; only the
                            // trailing add entry returns before reaching it.
                            it.handleItemClick(vh, position)
                        }
                    }
                }
            })
            // Waits for the first pre-draw so layoutHistory already has its measured height.
            l.layoutHistory.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Registered once, from this first pre-draw, on the app bar.
                    l.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
                        if (-offset < l.layoutHistory.height - DensityUtils.dp2px(context, 4f)) {
                            l.layoutDividerBar.visibility = View.GONE
                        } else {
                            l.layoutDividerBar.visibility = View.VISIBLE
                        }
                    })

                    // The header background covers 70 dp, the history block and the status bar; at
                    // density 3 with a 300 px block and a 72 px status bar that is 210 + 300 + 72
                    // = 582 px.
                    val view = l.layoutHeadBackground
                    val params = view.layoutParams as? ConstraintLayout.LayoutParams
                    if (params != null) {
                        params.height =
                            DensityUtils.dp2px(context, 70f) + l.layoutHistory.height + ApiServiceLocator.getStatusBarHeight(context)
                    }
                    view.layoutParams = params

                    // Removing the listener makes this measurement run only for the first frame.
                    l.layoutHistory.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }

    override fun initOthers() {
    }

    /**
     * Sizes the title bar and history container, installs the history state view, and builds both
     * lists with their adapters and decorations.
     */
    override fun initView() {
        val l = binding
        if (l !== null) {
            val params = l.titleBar.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                // Compensates for fitsStatusBar being false by pushing the title bar below the
                // status bar.
                params.topMargin = ApiServiceLocator.getStatusBarHeight(context)
            }
            l.titleBar.layoutParams = params

        }

        val value = binding
        if (value !== null) {
            // Container height and start margin scale with screen width; a 1080 px wide screen
            // gives 244 px and 31 px. The unchecked cast throws if the parent is not a
            // ConstraintLayout.
            val layoutParams = value.layoutContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = (DensityUtils.getScreenWidth(activity) * 0.22666667f).toInt()
            layoutParams.marginStart = (DensityUtils.getScreenWidth(activity) * 0.029333333f).toInt()
            value.layoutContainer.layoutParams = layoutParams
            // Retry on the state view goes through HistoryRetryListener; the error image and the
            // top error text are hidden in favour of the centred text on a transparent background.
            loadingLayout = CommonLayout.createInstance(value.layoutHistoryContent, HistoryRetryListener(this))
            val view = loadingLayout?.findViewById<View>(R.id.error_image_lottie)
            view?.visibility = View.GONE
            loadingLayout?.findViewById<View>(R.id.error_text)?.visibility = View.GONE
            loadingLayout?.findViewById<View>(R.id.error_text_center)?.visibility = View.VISIBLE
            loadingLayout?.setBgColorId(R.color.transparent)
            value.layoutContainer.addView(loadingLayout)
            // Starts in state 1 until the history observer reports a result.
            loadingLayout?.showState(1)
        }

        // book history list
        val client = BookHistoryClient()
        historyClient = client
        // The adapter's checked set is shared with the book holder factory rather than copied.
        val typeMap = client.checkedSet
        // Each item class maps to its own holder factory, both reporting to historyItemListener.
        client.register(
            BookHistoryItem::class.java, BookHistoryHolderFactory(typeMap, historyItemListener)
        )
        client.register(HistoryMoreItem::class.java, HistoryMoreHolderFactory(historyItemListener))
        val l2 = binding
        if (l2 !== null) {
            l2.rvBookHistory.layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
            l2.rvBookHistory.adapter = historyClient
        }

        val binding = binding
        if (binding !== null) {

            // Horizontal gaps between history covers come from a drawable sized to screen width
            // times 9/375 wide and times 0.22666667 high, the same height ratio as the container;
            // at 1080 px that is 25 by 244 px.
            val dividerItemDecorationFixed = DividerItemDecorationFixed(
                context, DividerItemDecoration.HORIZONTAL
            )
            val screenWidth = DensityUtils.getScreenWidth(activity)
            val dividerContext = context
            var imageGradientDrawable: GradientDrawable? = null
            if (dividerContext != null) {
                // The cast throws if this drawable resource is not a GradientDrawable; without a
                // context the decoration gets a null drawable.
                imageGradientDrawable =
                    ContextCompat.getDrawable(
                        dividerContext,
                        R.drawable.horizontal_divider_transparent
                    ) as GradientDrawable
            }
            val spacingRatio = 9.0f / 375
            if (imageGradientDrawable != null) {
                val width = screenWidth.toFloat()
                imageGradientDrawable.setSize(
                    (spacingRatio * width).toInt(),
                    (width * 0.22666667f).toInt()
                )
            }
            dividerItemDecorationFixed.drawable = imageGradientDrawable
            // distance between horizontal items.
            binding.rvBookHistory.addItemDecoration(dividerItemDecorationFixed)
        }

        binding?.also { bd ->
            gridLayoutManager = GridLayoutManager(activity, 3)
            // Three columns spaced from the display width and six dp paddings that
            // GridSpacingItemDecoration interprets.
            normalItemDecoration = GridSpacingItemDecoration(
                3, ApiServiceLocator.getDisplayWidth(context), DensityUtils.dp2px(context, 14F),
                DensityUtils.dp2px(context, 27F),
                DensityUtils.dp2px(context, 20F),
                DensityUtils.dp2px(context, 6F),
                DensityUtils.dp2px(context, 36F),
                DensityUtils.dp2px(context, 32F)
            )
            val loadingHeight: Int = DensityUtils.dp2px(context, 88F)
            // The adapter starts empty and outside edit mode, with an 88 dp loading height, until
            // the bookshelf observer delivers data.
            bookshelfAdapter = BookShelfGridAdapter(emptyList(), loadingHeight).apply {
                setBookshelfData(emptyList(), false)
            }
            bd.rvBookshelf.adapter = bookshelfAdapter

            this.binding?.also { it.rvBookshelf.let { recyclerView ->
                layoutManager = gridLayoutManager
                recyclerView.layoutManager = layoutManager
                // Removing before adding keeps the decoration from being stacked twice if initView
                // runs again on the same RecyclerView.
                recyclerView.removeItemDecoration(normalItemDecoration)
                recyclerView.addItemDecoration(normalItemDecoration)
            }
            }
        }
    }

    /**
     * Must run before initData, which only installs observers when viewModel is non-null.
     */
    override fun initViewModel() {
        viewModel = getViewModel(BookShelfViewModel::class.java)
    }

    /**
     * Reports a default tab refresh every time it runs, then installs the three observers bound to
     * this fragment's lifecycle.
     */
    override fun initData() {

        val refreshParams = EventParams()
        refreshParams.put("tab_name", "library")
        refreshParams.put("refresh_type", "default")
        Analytics.report("tab_refresh", refreshParams)

        if (viewModel != null) {
            // On success the list is sorted in place, handed to the adapter with the current edit
            // flag, and drives the more icon and its visibility.
            viewModel!!.bookshelfData.observe(this, Observer { result ->
                if (result.isSuccess()) {
                    val bookshelfs = result.data
                    sortBookshelves(this, bookshelfs)
                    bookshelfAdapter?.setBookshelfData(result.data, isEditMode)
                    // The more button is hidden when the shelf is null or empty, so edit mode
                    // cannot be entered from it then.
                    val visibility = if (bookshelfs != null && !bookshelfs.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    binding?.run {
                        val imageRes =
                            if (isDownloadEnabled) R.drawable.ic_bookshelf_edit_more else R.drawable.ic_bookshelf_edit
                        ivMore.setImageResource(imageRes)
                        ivMore.visibility = visibility
                    }
                }
                // Cleared after every result, success or failure, so the next onVisible only
                // forces a refresh after a new broadcast.
                progressChanged = false
            })
            // Closes the dialog opened by deleteSelectedBooks and toasts the outcome.
            viewModel!!.deleteResult.observe(this, Observer { baseResult ->
                if (loadingDialog != null) {
                    try {
                        loadingDialog!!.dismiss()
                    } catch (e: Exception) {
                    }
                }

                if (baseResult.isSuccess()) {
                    Toaster.showText(getString(R.string.settings_account_delete_succeed), 0)
                } else {
                    Toaster.showText(getString(R.string.settings_account_delete_fail), 0)
                }

                // Edit mode is left only when data is true; false or null keeps the current
                // selection on screen.
                baseResult.data?.takeIf { it }?.run {
                    exitEditMode()
                }
            })

            // Controls the history strip, its empty text and the state view.
            viewModel!!.historyData.observe(
                this,
                Observer { baseResult ->
                    if (baseResult.isSuccess()) {
                        baseResult.data?.also {
                            // Any successful non-null result switches the state view to 2, even
                            // for an empty list.
                            loadingLayout?.showState(2)
                            // An empty history hides the list but keeps its space and shows the
                            // empty text, then returns early, skipping markHistoryFetched and the
                            // success log.
                            if (it.isEmpty()) {
                                binding?.apply {
                                    rvBookHistory.visibility = View.INVISIBLE
                                    tvNoContent.visibility = View.VISIBLE
                                }
                                return@Observer
                            } else binding?.apply {
                                rvBookHistory.visibility = View.VISIBLE
                                tvNoContent.visibility = View.GONE
                            }

                            // At most four history books, then a "more" entry.
                            val historyItems = ArrayList<Any>()
                            // Only the first four entries become book items; six histories give
                            // four books plus a more entry, exactly four give no more entry.
                            it.forEachIndexed { index, bookHistory ->
                                if (index < 4) historyItems.add(BookHistoryItem(bookHistory))
                            }
                            if (it.size > 4) historyItems.add(HistoryMoreItem())

                            historyClient?.dispatchData(historyItems, false, false, true)
                        }
                        // Only logged-in users mark history as fetched with the account manager.
                        if (AccountManager.getInstance().isLogin()) {
                            AccountManager.getInstance().markHistoryFetched()
                        }
                        Logger2.i("NewBookShelfFragment", "observe book history data success: " + baseResult.data)
                    } else {
                        // On failure the error state is shown only to logged-in users; logged-out
                        // users keep whatever state the strip already had.
                        if (AccountManager.getInstance().isLogin()) {
                            loadingLayout?.showState(3)
                        }
                        Logger2.e("NewBookShelfFragment", "observe book history data failed: " + baseResult.error)
                    }
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Toggles the edit mode.
     */
    fun exitEditMode() {
        // Passes -1 as the position, so no particular item is marked when the adapter switches
        // mode.
        toggleEditMode(-1, 0)
    }


    /**
     * Flips isEditMode first, then builds the UI for the new state; position and enterType go to
     * the adapter unchanged and are separate from the entryType field.
     */
    fun toggleEditMode(position: Int, enterType: Long) {
        isEditMode = !isEditMode
        if (isEditMode) {
            val activity: Activity? = activity
            if (activity != null) {
                // The host activity's bottom bar and tab layout are found by id once and cached
                // for later toggles.
                if (bottomBarLayout == null) {
                    bottomBarLayout = activity.findViewById<ViewGroup>(R.id.bottom_bar_layout)
                }
                if (tabLayout == null) {
                    tabLayout = activity.findViewById<View>(R.id.tab_layout)
                }
                if (bottomDeleteView == null) {
                    val layoutId = R.layout.fragment_bookshelf_bottom_delete
                    val viewGroup = bottomBarLayout
                    // Inflated with the bottom bar as parent for layout params but not attached;
                    // addView below attaches it.
                    bottomDeleteView = layoutInflater.inflate(layoutId, viewGroup, false)
                }
                val drawableRes: Int
                val textRes: Int
                // entryType 1 gives the download icon and label, any other value the remove icon
                // and label.
                if (entryType == 1) {
                    drawableRes = R.drawable.ic_edittype_download
                    textRes = R.string.common_download
                } else {
                    drawableRes = R.drawable.icon_delete
                    textRes = R.string.library_settings_remove_btn
                }

                bottomDeleteView?.findViewById<ImageView>(R.id.iv_delete)?.setImageResource(drawableRes)
                bottomDeleteView?.findViewById<TextView>(R.id.delete)?.setText(textRes)
                val deleteView = bottomDeleteView
                if (deleteView !== null) {
                    // Attached on every entry; the exit branch detaches it, so each entry starts
                    // with it off the bar.
                    bottomBarLayout?.addView(deleteView)
                }
            }

            // Visibility is switched immediately; the animations below only shape the transition.
            binding?.layoutEditBar?.visibility = View.VISIBLE

            binding?.layoutNormalBar?.visibility = View.GONE

            if (tabLayout != null) {
                tabLayout!!.visibility = View.GONE
            }

            val bd = binding
            if (bd != null) {
                // The normal bar and the tab layout fade out over 300 ms while the new views
                // animate in.
                val containerAlphaOut = AlphaAnimation(1.0f, 0.0f)
                containerAlphaOut.duration = 300L
                val tabAlphaOut = AlphaAnimation(1.0f, 0.0f)
                tabAlphaOut.duration = 300L

                val pxHeight: Float = DensityUtils.dp2px(context, 70.0f).toFloat()
                // The bottom action view slides up from 70 dp below its resting place.
                val tranloastUp = TranslateAnimation(0.0f, 0.0f, pxHeight, 0.0f)
                tranloastUp.duration = 300L
                tranloastUp.interpolator = slideInterpolator

                // The edit bar fades in after an 80 ms delay while sliding down from 70 dp above,
                // both on the shared curve.
                val alphaInAnimation = AlphaAnimation(0.0f, 1.0f)
                alphaInAnimation.duration = 300L
                alphaInAnimation.startOffset = 80L

                val tranloastUpY = TranslateAnimation(0.0f, 0.0f, -pxHeight, 0.0f)
                tranloastUpY.duration = 300L
                val upSet = AnimationSet(true)
                upSet.addAnimation(alphaInAnimation)
                upSet.addAnimation(tranloastUpY)
                upSet.interpolator = slideInterpolator
                upSet.duration = 300L

                bottomDeleteView?.startAnimation(tranloastUp)

                binding?.layoutEditBar?.startAnimation(upSet)

                bd.layoutNormalBar.startAnimation(containerAlphaOut)

                tabLayout?.startAnimation(tabAlphaOut)

                // The listener is attached after the animation has started on the bottom view.
                tranloastUp.setAnimationListener(EditModeAnimationListener(this))
            }

            // Title follows entryType: 0 gives the management title, anything else the
            // select-to-download title.
            val titleRes =
                if (entryType == 0) R.string.library_settings_title else R.string.library_select_to_download_name
            binding?.tvEditTitle?.text = getString(titleRes)

        } else {
            // Detaches the bottom view only when it is actually a child of the cached bottom bar.
            if (bottomDeleteView != null && bottomBarLayout != null && bottomDeleteView!!.parent == bottomBarLayout) {
                bottomBarLayout?.removeView(bottomDeleteView)
            }
            // Clears the selection on every real book so the next entry into edit mode starts with
            // none selected.
            val adapter = bookshelfAdapter
            if (adapter != null) {
                for (bookshelfItem in adapter.dataList) {
                    // The unchecked cast throws ClassCastException if the adapter ever holds
                    // another item type.
                    val bookshelfGridBean = bookshelfItem as BookshelfGridBean
                    if (bookshelfGridBean.book != null) {
                        bookshelfGridBean.selected = false
                    }
                }
            }

            binding?.layoutEditBar?.visibility = View.GONE

            binding?.layoutNormalBar?.visibility = View.VISIBLE

            if (tabLayout != null) {
                tabLayout!!.visibility = View.VISIBLE
            }

            val bd = binding
            if (bd != null) {
                // On exit the normal bar and tab fade in after 150 ms over 300 ms; one animation
                // instance is shared by both views.
                val alphaFadeOutAnimation = AlphaAnimation(0.0f, 1.0f)
                alphaFadeOutAnimation.duration = 300L
                alphaFadeOutAnimation.startOffset = 150L
                // The edit bar fades out while moving up 30 dp over 250 ms.
                val alphaOut = AlphaAnimation(1.0f, 0.0f)
                val translateUp = DensityUtils.dp2px(context, 30F)
                val translate = TranslateAnimation(0f, 0f, 0f, -translateUp.toFloat())
                val upSet = AnimationSet(true)
                upSet.addAnimation(alphaOut)
                upSet.addAnimation(translate)
                upSet.interpolator = slideInterpolator
                upSet.duration = 250L

                val translateDown = DensityUtils.dp2px(context, 70F).toFloat()
                // The bottom view slides 70 dp down over 300 ms, mirroring its entry slide.
                val translateAnim = TranslateAnimation(0f, 0f, 0f, translateDown)
                translateAnim.duration = 300L
                translateAnim.interpolator = slideInterpolator

                bottomDeleteView?.startAnimation(translateAnim)

                binding?.layoutEditBar?.startAnimation(upSet)

                bd.layoutNormalBar.startAnimation(alphaFadeOutAnimation)

                tabLayout?.startAnimation(alphaFadeOutAnimation)
            }

        }
        // The adapter learns the new mode only after the views are switched, then the bottom
        // button is reset for the current selection.
        bookshelfAdapter?.switchEditMode(isEditMode, position, enterType)
        updateDeleteButton()
    }

    /**
     * Refreshes the bottom button's label, alpha and enabled state from the selection count and
     * binds its click handling; it returns early while the bottom view has never been inflated.
     */
    fun updateDeleteButton() {
        if (bottomDeleteView == null) {
            return
        }
        // Counts selected beans across the whole adapter list; the trailing entry is counted only
        // if its flag is set.
        var selectedCount = 0
        val adapter = bookshelfAdapter
        if (adapter != null) {
            for (bookshelfItem in adapter.dataList) {
                if ((bookshelfItem as BookshelfGridBean).selected) {
                    selectedCount++
                }
            }
        }
        val view = bottomDeleteView ?: return
        val selected = selectedCount > 0
        val deleteView = view.findViewById<TextView>(R.id.delete)
        val iv_delete = view.findViewById<ImageView>(R.id.iv_delete)

        // With nothing selected the icon and label drop to 30 percent alpha and the label is
        // disabled.
        deleteView.alpha = if (selected) 1.0f else 0.3f
        iv_delete.alpha = if (selected) 1.0f else 0.3f
        deleteView.isEnabled = selected

        val stringId =
            if (entryType == 1) R.string.common_download else R.string.library_settings_remove_btn

        // With three books selected the label becomes the base text followed by " (3)"; with none
        // it is the base text alone.
        deleteView.text = if (!selected) getString(stringId) else
            "${getString(stringId)} (${selectedCount})"
        // Taps on the zone within 500 ms of the previous one are dropped.
        RxViewUtils.clicks(view.findViewById<View>(R.id.layout_delete_zone)).throttleFirst(
            500L,
            TimeUnit.MILLISECONDS
        ).subscribe {
            // The lambda uses the selected value from the call that subscribed it, so a tap with
            // zero selected does nothing.
            if (!selected) {
                return@subscribe
            }

            // The wrapper is built at tap time from the adapter's current selection.
            val param = buildDeleteWrapper(this)

            // entryType 0 reports the removal with counts, then asks for confirmation before
            // deleting.
            if (entryType == 0) {
                // entryType 0 removes the selected books.
                val eventName = "click_remove"
                val deleteTrack = EventParams()
                deleteTrack.put("tab_name", "library")
                deleteTrack.put("selected_user_added", param.userAddedCount.toString())
                deleteTrack.put("selected_built_in", param.builtInCount.toString())
                deleteTrack.put("all_book", param.allCount.toString())
                Analytics.report(eventName, deleteTrack)

                // Any selected book with status 200 switches the confirmation to a different
                // message; both dialogs delete the same list.
                var hasDownloaded = false
                for (status in param.statusList) {
                    if (status == 200) {
                        hasDownloaded = true
                        break
                    }
                }

                if (hasDownloaded) {
                    ConfirmDialogBuilder(this.context).run {
                        setMessage(R.string.library_removebook_popup_content)
                        setPositiveButton(R.string.common_remove) { _, _ ->
                            deleteSelectedBooks(this@NewBookShelfFragment, param.bookList)
                        }
                        setNegativeButton(R.string.common_cancel)
                        showDialog()
                    }

                } else {
                    ConfirmDialogBuilder(this.context).run {
                        setMessage(R.string.library_settings_delete)
                        setPositiveButton(R.string.common_confirm) { _, _ ->
                            deleteSelectedBooks(this@NewBookShelfFragment, param.bookList)
                        }
                        setNegativeButton(R.string.common_cancel)
                        showDialog()
                    }
                }
            } else {
                // entryType 1 downloads the selected books.
                val eventName = "click_download"
                val downloadTrack = EventParams()
                downloadTrack.put("tab_name", "library")
                downloadTrack.put("selected_user_added", param.userAddedCount.toString())
                downloadTrack.put("selected_built_in", param.builtInCount.toString())
                downloadTrack.put("all_book", param.allCount.toString())
                Analytics.report(eventName, downloadTrack)

                val bookDownloadService: IBookDownload = ServiceLocator.getService(IBookDownload::class.java)
                // The first download shows an explanatory dialog and leaves the download and exit
                // to DownloadConfirmListener; later ones download at once and leave edit mode.
                if (!bookDownloadService.isFirstDownloadTipShown()) {

                    ConfirmDialogBuilder(this.context).run {
                        setMessage(R.string.download_ebook_first_popup_updatedesc)
                        setPositiveButton(
                            R.string.common_ok,
                            DownloadConfirmListener(this@NewBookShelfFragment, param)
                        )
                        setNegativeButton(R.string.common_cancel)
                        showDialog()
                    }

                } else {
                    downloadSelectedBooks(this, param)

                    if (isEditMode) {
                        exitEditMode()
                    }
                }
            }

        }
    }


    /**
     * Refresh the data list to the adapter.
     *
     * @param latestBookshelves the latest data list
     */
    override fun onBookshelfDataUpdate(latestBookshelves: List<BookshelfBook>) {
        // Updates pushed by the bookshelf manager are dropped while editing, so the list under the
        // user's selection is not replaced.
        Logger2.i("NewBookShelfFragment", "onBookshelfDataUpdate-isInEditMode=$isEditMode")
        if (isEditMode) {
            return
        } else {
            // Sorted in place with the same comparator as the observer path before reaching the
            // adapter.
            sortBookshelves(this, latestBookshelves)
            bookshelfAdapter?.setBookshelfData(latestBookshelves, isEditMode)
        }
    }

    /**
     * Only when the app is in the foreground, so switching tabs closes the popup and leaves edit
     * mode while sending the app to the background keeps both.
     */
    override fun onInvisible() {
        super.onInvisible()
        if (AppLifecycleMonitor.getInstance().isForeground) {
            moreMenuPopup?.dismiss()
            moreMenuPopup = null
            if (isEditMode) {
                exitEditMode()
            }
        }
    }


    companion object {
        /**
         * Show the more menu popup below the clicked view.
         */
        @JvmStatic
        fun showMorePopup(fragment: NewBookShelfFragment, ivAddBooks: View, clickedView: View) {
            // Does nothing without an attached activity or when the fragment reports an unsafe
            // state.
            val activity = fragment.activity
            if (activity == null || !fragment.isSafeState()) {
                return
            }

            // The popup is stored on the fragment so onInvisible can dismiss it.
            val window = BookshelfMorePopup(activity)
            fragment.moreMenuPopup = window
            with(window) {
                setContentView(rootLayout)
                val location = IntArray(2)
                clickedView.getLocationOnScreen(location)
                // The popup sits 10 dp below the clicked view and 16 dp from the right edge; a
                // view at screen y 100 with height 60 at density 3 gives y = 190.
                val bottom = location[1] + clickedView.measuredHeight
                val y = DensityUtils.dp2px(popupContext, 10f) + bottom

                val marginRight = DensityUtils.dp2px(popupContext, 16f)
                showAtLocation(ivAddBooks, Gravity.RIGHT or Gravity.TOP, marginRight, y)
            }
            // The listener is attached after the popup is already showing.
            fragment.moreMenuPopup?.listener = MorePopupListener(fragment)
        }

        /**
         * Toggle the edit mode from the config entry.
         */
        @JvmStatic
        fun onConfigClicked(fragment: NewBookShelfFragment) {
            // exitEditMode is a toggle, so from normal mode this enters edit mode with position -1
            // and the current entryType; inside edit mode it leaves it.
            fragment.exitEditMode()
            val moduleParams = EventParams()
            moduleParams.put("tab_name", "library")
            moduleParams.put("module_name", "config")
            Analytics.report("click_module", moduleParams)
            // The reported enter type follows entryType: 1 gives the download button, anything
            // else the config entry.
            val enterType = if (fragment.entryType == 1) "click_download_button" else "click_config"
            val enterParams = EventParams()
            enterParams.put("tab_name", "library")
            enterParams.put("enter_type", enterType)
            Analytics.report("enter_library_management", enterParams)
        }

        @JvmStatic
        fun onExitEditClicked(fragment: NewBookShelfFragment) {
            fragment.exitEditMode()
        }

        /**
         * Open the book history.
         */
        @JvmStatic
        fun openReadHistory(fragment: NewBookShelfFragment) {
            // Opens the history page tagged with the library tab, then reports the module click.
            Navigator.openHistoryPage(
                fragment.context, ChannelInfo().apply {
                    this.params.put("tab_name", "library")
                }
            )


            val book_history_params = EventParams()
            book_history_params.put("tab_name", "library")
            book_history_params.put("module_name", "read_history")
            Analytics.report("click_module", book_history_params)
        }

        /**
         * Sort the bookshelf items.
         */
        @JvmStatic
        fun sortBookshelves(fragment: NewBookShelfFragment, books: List<BookshelfBook>?) {
            // Sorts the caller's list in place, so the same list reaches the adapter sorted; a
            // list that is not mutable underneath makes the sort throw.
            if (books != null) {
                Collections.sort(books as MutableList<BookshelfBook>, BookshelfComparator.INSTANCE)
            }
        }

        /**
         * Download the selected books that are not downloaded yet.
         */
        @JvmStatic
        fun downloadSelectedBooks(
            fragment: NewBookShelfFragment,
            param: DeleteWrapper
        ) {
            // Without a network a toast is shown and nothing is queued.
            if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
                Toaster.showToast(R.string.premium_toast_network_error)
                return
            }

            val localIdList = ArrayList<String>()
            // bookList and statusList are parallel lists built together in buildDeleteWrapper;
            // books whose status is 200 are skipped, so statuses 200, 0, 3 queue only the second
            // and third ids.
            for (i in 0 until param.bookList.size) {
                val status = param.statusList[i]
                if (status != 200) {
                    localIdList.add(param.bookList[i].bookId)
                }
            }
            // An empty id list is still passed to the service when every selected book has status
            // 200.
            ServiceLocator.getService(IBookDownload::class.java).downloadBooks(localIdList)
        }

        /**
         * Package the selected list with the type and the data.
         */
        @JvmStatic
        fun buildDeleteWrapper(fragment: NewBookShelfFragment): DeleteWrapper {
            // Builds the selection snapshot from the adapter; when the adapter is null every count
            // is 0 and both lists are empty.
            var userAddedCount = 0
            var builtInCount = 0
            var allCount = 0
            val bookList = ArrayList<BookDeleteItem>()
            val statusList = ArrayList<Int>()

            if (fragment.bookshelfAdapter != null) {
                for (bookshelfItem in fragment.bookshelfAdapter!!.dataList) {
                    val bookshelfGridBean: BookshelfGridBean =
                        bookshelfItem as BookshelfGridBean
                    val bookInfo = bookshelfGridBean.book
                    if (bookInfo != null) {
                        // allCount counts every real book on the shelf, selected or not; ten books
                        // with three selected of addType 0, 2 and 2 give user-added 1, built-in 2,
                        // all 10.
                        allCount++
                        if (bookshelfGridBean.selected) {
                            bookList.add(BookDeleteItem(bookInfo.bookId, bookInfo.bookType))
                            statusList.add(bookInfo.downloadStatus)
                            // addType 0 and 1 count as user-added and 2 as built-in; any other
                            // value is counted only in allCount.
                            when (bookInfo.addType) {
                                0, 1 -> userAddedCount++
                                2 -> builtInCount++
                            }
                        }
                    }
                }
            }
            // DeleteWrapper is an inner class, so it must be created through a fragment instance.
            return fragment.DeleteWrapper().apply {
                this.userAddedCount = userAddedCount
                this.builtInCount = builtInCount
                this.allCount = allCount
                this.bookList = bookList
                this.statusList = statusList
            }
        }

        /**
         * Delete the selected books.
         */
        @JvmStatic
        fun deleteSelectedBooks(
            fragment: NewBookShelfFragment,
            bookListResult: List<BookDeleteItem>
        ) {
            // Shows a blocking loading dialog and stores it so the delete observer can close it
            // when the result arrives.
            val loadingText = fragment.getString(R.string.settings_account_delete)
            val dialog = LoadingDialog(fragment.activity)
            if (!TextUtils.isEmpty(loadingText)) {
                dialog.message = loadingText
            }
            dialog.showLoading()
            fragment.loadingDialog = dialog
            // The current edit flag goes along with the ids to the view model's delete call.
            fragment.viewModel?.deleteBooks(bookListResult, fragment.isEditMode)
        }
    }

    /**
     * Carries the selection counts for reports and two parallel lists, where index i of statusList
     * is the status of bookList[i].
     */
    inner class DeleteWrapper {
        var userAddedCount = 0
        var builtInCount = 0
        var allCount = 0
        var bookList: MutableList<BookDeleteItem> = mutableListOf()
        var statusList: MutableList<Int> = mutableListOf()
    }

}
