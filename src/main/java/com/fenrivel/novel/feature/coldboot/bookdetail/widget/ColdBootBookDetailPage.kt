/*
 * Drives one cold-boot book detail page behind the BookDetailPresenter interface, keeping per-page
 * state in public fields that callers set. saveState is the main entry: it reads position, book id
 * and flags from the bundle, styles and resets the bound layout, starts loadChapterContent,
 * preloads chapters while the page is showing, and wires click listeners that receive this page.
 * loadChapterContent fetches book cells off the main thread, drops results for another book, and
 * retries once on failure. destroy puts the fields back to their declared defaults and clears the
 * bound texts. load, resume and release add or remove scrollListener on NetworkStateMonitor.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.network.NetworkUtils
import push.util.PushUtils
import app.player.callback.AppUtils
import app.image.LogUtils2
import app.image.ScreenUtils
import app.image.NetworkStateMonitor.INSTANCE as NetworkStateMonitor

import app.book.detail.contract.BookDetailPresenter
import app.book.detail.preload.BookDetailPreloader
import app.bookdetail.data.BookDetailUtils
import app.bookdetail.data.BookDetailData
import app.book.model.BookCategory
import app.download.model.DownloadStatus
import app.widget.scheme.ServiceLocator

import app.ug.upload.coldboot.listener.ReportCallback
import app.ug.upload.coldboot.listener.BookCellSource
import app.ug.upload.coldboot.listener.DataSourceProvider
import app.ug.upload.coldboot.listener.ColdBootDataSourceAdapter
import app.ug.upload.coldboot.view.ColdBootItemHolder
import app.ug.upload.coldboot.view.BannerItemClickListener
import app.ug.upload.coldboot.view.BookDetailExpandClickListener
import app.ug.upload.coldboot.view.NetworkRetryClickListener
import app.ug.upload.coldboot.view.NoOpBookCellListener

import com.fenrivel.novel.feature.download.IDownload
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.pages.base.widget.BannerClickView

import e.books.reading.apps.databinding.LayoutColdbootBookdetailPageBinding

import ebooks.reader.mytopia.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class ColdBootBookDetailPage : BookDetailPresenter {
    /**
     * Must be set before saveState runs with a binding, and before a load error occurs, because
     * both read it; reading a lateinit property before it is set throws.
     */
    lateinit var context: Context
    /**
     * Read only to turn the detail top margin into pixels in saveState.
     */
    lateinit var activity: Activity
    var binding: LayoutColdbootBookdetailPageBinding? = null
    var rootView: View? = null
    var savedBundle: Bundle? = null
    /**
     * An empty value means no book: handleAction then returns false. destroy puts it back to
     * empty.
     */
    @JvmField
    var bookId: String = ""
    /**
     * Tab position, mirrored into rootView's tag by saveState and setTabPosition.
     */
    @JvmField
    var position = 0
    /**
     * Gates the loader's empty state and chapter preloading in saveState, and the error UI in
     * loadChapterContent.
     */
    var isShowing = false
    /**
     * destroy replaces this object rather than clearing it, which also drops its chapterPreloaded
     * flag.
     */
    var chapterCache: BookDetailPreloader = BookDetailPreloader()
    @JvmField
    var callback: BookDetailPresenter.OnLoadListener? = null
    @JvmField
    var preloadListener: BookDetailPresenter.OnBookActionListener? = null
    @JvmField
    var collapsedMaxLines: Int = 4

    /**
     * Only the size is read here. One item or none gives a 24dp detail top margin; more than one
     * gives 38dp.
     */
    @JvmField
    var items: List<String> = emptyList()
    @JvmField
    var errorReporter: ReportCallback? = null
    @JvmField
    var loader: ColdBootDataSourceAdapter? = null

    @JvmField
    var chapterRepository: BookCellSource? = null

    /**
     * COMIC routes preloading through preloadComic; any other value uses preloadChapters.
     */
    var bookType: Int = BookCategory.NOVEL.value

    // 是否已经重试加载过
    var hasRetriedLoad = false

    var dataSource: DataSourceProvider? = null
    /**
     * When true, the full abstract is shown and the expand control is hidden. The value is
     * restored from the "expansion" bundle key.
     */
    @JvmField
    var expanded = false
    /**
     * The same instance is added to and removed from NetworkStateMonitor, so removal matches by
     * this reference.
     */
    var scrollListener = ColdBootItemHolder()

    /**
     * Latest chapter subscription; destroy disposes it.
     */
    private var chapterDisposable: Disposable? = null

    override fun load() {
        // Unregisters from network callbacks; resume and saveState register it again.
        NetworkStateMonitor.callbacks.remove(scrollListener)
    }

    override fun setLoadListener(callback: BookDetailPresenter.OnLoadListener) {
        this.callback = callback
    }

    override fun handleAction(action: Int, bookId: String?): Boolean {
        // Falls back to this page's book when no id is passed. An empty id returns false before
        // the download service is asked.
        val validBookId = bookId ?: this.bookId
        return validBookId.isNotEmpty() && DownloadStatus.isDownloaded(
            ServiceLocator
                .getService(IDownload::class.java)
                .getDownloadStatus(validBookId, action)
        )
    }

    override fun saveState(bundle: Bundle?) {
        savedBundle = bundle
        if (bundle != null) {
            // Missing keys keep the current values, except bookId and the preload flag, which fall
            // back to empty and false.
            bookId = bundle.getString("bookId", "")
            expanded = bundle.getBoolean("expansion", expanded)
            chapterCache.chapterPreloaded = bundle.getBoolean("already_preloaded", false)
            position = bundle.getInt("position", position)
            isShowing = bundle.getBoolean("is_showing", isShowing)
        }
        LogUtils2.infoLogAlt("ColdBootBookDetailPage", "fragment initView data:$bundle")
        // Tags the root view with the tab position, the same as setTabPosition does.
        rootView?.tag = position

        binding?.let { currentBinding ->
            val backgroundColor = context.resources.getColor(R.color.cold_bookdetail_content_color)
            // A left-to-right gradient from fully transparent to the content color. Both fade
            // views share it, so text fades into the background toward their right edge.
            val infoGradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(0x00000000, backgroundColor))
            currentBinding.abstractFadeView.background = infoGradient
            currentBinding.expandFadeView.background = infoGradient
            currentBinding.contentLayout.setBackgroundColor(backgroundColor)
        }

        // Any earlier failure view is hidden before a new load starts.
        binding?.failLayout?.visibility = View.GONE

        // 加载中布局的初始状态
        binding?.let { currentBinding ->
            currentBinding.loadingLayout.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the detail layout measured while loading is shown.
            currentBinding.detailLayout.visibility = View.INVISIBLE
            if (isShowing) {
                LogUtils2.infoLogAlt("ColdBootBookDetailPage", "showLoading position=${position}");
                loader?.showEmpty();
            }
        }
        // Runs on every saveState, and does nothing while chapterRepository is null.
        loadChapterContent()

        // 进行选集的预加载
        if (isShowing) {
            var isFirstLoad: Boolean = false;
            // Comics and other books use different preload calls. A true result is passed to
            // preloadListener.onError with this book id.
            if (bookType == BookCategory.COMIC.value) {
                isFirstLoad = chapterCache.preloadComic(bookId, false);
            } else {
                isFirstLoad = chapterCache.preloadChapters(bookId, false, AppUtils.queryByType(this));
            }
            if (isFirstLoad) {
                preloadListener?.onError(bookId);
            }
        }

        dataSource?.let {
            // Registers a listener for this book id on the provider's data source, when it returns
            // one.
            it.getDataSource()?.setListener(bookId, NoOpBookCellListener(this))
        }

        if (expanded) {
            // Integer.MAX_VALUE lets the abstract grow without a line limit.
            binding?.abstractText?.maxLines = Integer.MAX_VALUE
            binding?.expandLayout?.visibility = View.GONE
        } else {
            binding?.abstractText?.maxLines = collapsedMaxLines
            binding?.expandLayout?.visibility = View.VISIBLE
        }

        binding?.let { currentBinding ->
            val topMargin = if (items.size <= 1) 24f else 38f
            // The margin is given in dp and turned into pixels. requestLayout is needed because
            // editing LayoutParams fields in place does not start a new layout pass.
            currentBinding.detailLayout.let {
                (it.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.topMargin = AppUtils.dpToPx(activity, topMargin)
                    it.requestLayout()
                }
            }
        }

        // The banner's click areas are measured from dimension resources and the current screen
        // width, and are keyed by this page's position.
        binding?.let { currentBinding ->
            currentBinding.bannerClickView.bindClickAreas(
                position,
                BannerClickView.ClickAreaParams().apply {
                    startPadding = context.resources.getDimensionPixelOffset(
                        R.dimen.coldboot_bookdetail_banner_start_padding
                    )
                    selectedWidth = context.resources.getDimensionPixelOffset(
                        R.dimen.coldboot_bookdetail_banner_selected_width
                    )
                    unselectedWidth = context.resources.getDimensionPixelOffset(
                        R.dimen.coldboot_bookdetail_banner_unselected_width
                    )
                    screenWidth = ScreenUtils.getScreenWidth(context)
                }
            )
            // Each listener gets this page, and the expand listener also gets the binding, so they
            // can act on the page's state.
            currentBinding.bannerClickView.setOnItemClickListener(BannerItemClickListener(this))
            currentBinding.abstractLayout.setOnClickListener(BookDetailExpandClickListener(this, currentBinding))
            currentBinding.failLayout.setOnClickListener(NetworkRetryClickListener(this))
        }

        // Removing first keeps a single registration when saveState runs more than once.
        NetworkStateMonitor.callbacks.remove(scrollListener)
        NetworkStateMonitor.addCallback(scrollListener)
    }

    override fun destroy() {
        // Disposing first stops a pending chapter result or retry from acting on the page after
        // its fields are reset.
        chapterDisposable?.dispose()
        chapterDisposable = null
        savedBundle = null
        expanded = false
        bookId = ""
        position = 0
        chapterCache = BookDetailPreloader()
        isShowing = false
        callback = null
        preloadListener = null
        errorReporter = null
        loader = null
        chapterRepository = null
        collapsedMaxLines = 4
        bookType = BookCategory.NOVEL.value
        hasRetriedLoad = false

        // Only content views are cleared; binding and rootView remain set.
        binding?.let { currentBinding ->
            currentBinding.bookNameText.text = ""
            currentBinding.tagLayout.removeAllViews()
            currentBinding.tagLayout.visibility = View.GONE
            currentBinding.abstractText.text = ""
            // Matches the collapsedMaxLines default restored above.
            currentBinding.abstractText.maxLines = 4
            currentBinding.expandLayout.visibility = View.VISIBLE
            currentBinding.categoryLayout.removeAllViews()
        }
    }

    // The rest of BookDetailPresenter, from what the page holds.
    override fun refresh() {
        // Starts a new fetch for the current bookId. hasRetriedLoad is not reset here, so a page
        // that has already retried will not retry again.
        loadChapterContent()
    }

    override fun setDetailListener(detailListener: BookDetailPresenter.OnBookActionListener?) {
        preloadListener = detailListener
    }

    /** The page keeps no detail data of its own, only the bound book info. */
    override fun getViewState(): BookDetailData? = null

    override fun getBookInfo(): ApiBookInfo? = binding?.bookInfo

    /**
     * False whenever binding is null, since null never equals VISIBLE.
     */
    override fun isReady(): Boolean = binding?.detailLayout?.visibility == View.VISIBLE

    /**
     * True once book info has been bound, whether or not the detail layout is visible yet.
     */
    override fun hasData(): Boolean = binding?.bookInfo != null

    override fun canExit(): Boolean = true

    override fun setTabPosition(tabPosition: Int) {
        // Keeps rootView's tag in step with the position, as saveState does.
        position = tabPosition
        rootView?.tag = tabPosition
    }

    /** The bundle is read in saveState. */
    override fun restoreState(inState: Bundle?) {
        // A restore therefore also redraws the page, starts loading and re-registers the network
        // callback.
        saveState(inState)
    }

    override fun resume() {
        // Removing before adding means repeated resumes leave one registration.
        NetworkStateMonitor.callbacks.remove(scrollListener)
        NetworkStateMonitor.addCallback(scrollListener)
    }

    override fun setLoadingVisible(visible: Boolean) {
        // The two views are always switched opposite each other. Detail goes INVISIBLE while
        // loading, and loading goes GONE when hidden.
        binding?.let { currentBinding ->
            currentBinding.loadingLayout.visibility = if (visible) View.VISIBLE else View.GONE
            currentBinding.detailLayout.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun release() {
        // Unregisters the network callback; resume or saveState adds it back.
        NetworkStateMonitor.callbacks.remove(scrollListener)
    }

    inner class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up the tv_word view in each inflated category row.
         */
        val titleView: TextView = itemView.findViewById(R.id.tv_word)
    }

    inner class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            throw NullPointerException()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_categoty, parent, false)
            return CategoryHolder(view);
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            throw NullPointerException()
        }
    }

    fun loadChapterContent() {
        // Does nothing until a repository has been set.
        val repository = chapterRepository ?: return
        LogUtils2.infoLogAlt("ColdBootBookDetailPage", "loadChapterContent bookId=$bookId")
        // Work runs on an IO thread and results arrive on the main thread. The disposable is
        // stored so destroy can cancel it.
        chapterDisposable = repository.loadBookCells(bookId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { list: List<BookDetailUtils> ->
                if (list.isNotEmpty() && list[0].bookId != bookId) {
                    // The page may have moved to another book since the request, so a list whose
                    // first cell belongs to a different book is dropped. An empty list passes this
                    // check.
                    LogUtils2.infoLogAlt(
                        "ColdBootBookDetailPage",
                        "loadChapterContent return,bookId=$bookId it[0].bookId=${list[0].bookId}"
                    )
                    return@Consumer
                }
                LogUtils2.infoLogAlt(
                    "ColdBootBookDetailPage",
                    "loadChapterContent subscribe, bookId=$bookId isBookDataReady=false " +
                            "listSize=${list.size}"
                )
            }, Consumer { throwable: Throwable ->
                LogUtils2.infoLogAlt("ColdBootBookDetailPage",
                    "loadChapterContent err, bookId=$bookId, hasRetryLoadChapter=$hasRetriedLoad")
                // Allows one retry per page lifetime, and only when the network is up. The flag is
                // set before the recursive call, so a second failure takes the else branch. For
                // example, a first error with the network up retries; a second error reports the
                // throwable and, if the page is showing, shows the load error.
                if (!hasRetriedLoad && NetworkUtils.isNetworkAvailable(context)) {
                    hasRetriedLoad = true
                    loadChapterContent()
                } else {
                    PushUtils.reportThrowableWithMessage(throwable, throwable.message)
                    if (isShowing) {
                        loader?.let { AppUtils.showLoadError(it) }
                    }
                }
                // Called on every failure, including one that triggered a retry, so a failed retry
                // reaches errorReporter twice.
                errorReporter?.onError("cold_detail", bookId, throwable)
            })
    }
}
