/*
 * Adds a book detail page in front of a book's first chapter, keeps it in step with page turns,
 * and sends the enter, stay and click analytics events for it. release reads the saved reading
 * progress and, when it points at the start of the book, loads a fresh detail model as the current
 * page. onBeforeTurn runs on each turn. It inserts the detail model, rebuilds it after a scroll,
 * and notices chapter changes that start or end a visit. reportEnter stores its event parameters
 * in enterArgs, and reportStayTime reuses and then clears them, so a stay report needs an earlier
 * enter report. The comment count fetched when the context attaches is kept in position and
 * rebound into the current model's line.
 */
package app.reader.bookdetail

import android.os.SystemClock
import app.book.data.BookDataRepository
import app.book.model.BookKind
import app.image.LogUtils2
import app.image.ToastUtils
import app.progress2.ReadProgressRepository
import reader.ReaderClient
import reader.transition.TransitionOptions
import reader.args.PagesArgs
import reader.args.PairPageLayer
import app.reader.chapter.ReaderConfig
import app.reader.config2.ReaderConfigSegment
import app.reader.core.AbsReaderCare
import app.reader.core.BookDetailPage
import app.reader.core.ReaderContext
import app.reader.layout.ReaderViewUtils
import app.reader.lifecycle.ReaderStateController
import app.reader.lifecycle.state.ReaderStateSnapshot
import app.reader.api2.ReaderFeature
import app.reader.api2.ReaderPageCallback
import app.reader.model.ReaderBaseModel
import app.reader.page.EmptyPage
import reader.page.data.PageData
import app.reader.preload.PreloadHelper
import app.reader.report.ReaderMonitor
import app.player.callback.AppUtils
import app.report2.ReportManager
import app.settings.ssconfig.daysBetween
import app.settings.ssconfig.isStatusZero
import app.widget.scheme.ServiceLocator
import analytics.event.Params
import chapter.ChapterItem
import com.fenrivel.novel.feature.bookreader.bookdetail.BookDetailPageLine
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.rpc.model.ApiBookInfo
import ebooks.reader.mytopia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 书籍详情页
 */
class BookDetailPageBusiness : AbsReaderCare(), ReaderPageCallback, ReaderFeature,
    ReaderStateController {

    /**
     * Created when the context attaches and handed out by getSnapshot. onInit and onAttach flip
     * its loading flag, and onReset sets whether the swipe-to-read tip is visible.
     */
    private var stateSnapshot: ReaderStateSnapshot? = null

    /**
     * Only createModel and the reload branch of onBeforeTurn assign it. It is read from the
     * comment-count callbacks, the lifecycle hooks and turn handling, so each of them works on the
     * latest model.
     */
    @Volatile
    private var pageModel: BookDetailPageLineModel? = null
    /**
     * Set by any scroll and consumed by the next turn whose current page is a detail model. That
     * turn swaps the page for a freshly built one.
     */
    private var reloadPending = false
    /**
     * The current page from the last turn that changed chapter. Comparing its chapterId is how
     * entering and leaving the detail page are detected.
     */
    private var lastPageData: PageData? = null

    /**
     * Parameters of the last go_detail event. reportStayTime extends and clears them, so it
     * reports nothing if no enter was recorded.
     */
    private var enterArgs: Params? = null
    private var enterTime: Long = 0L
    /**
     * Set by refresh so that the next exit from the detail page reports "read" instead of a swipe
     * direction.
     */
    private var isReadClick = false

    /**
     * Starts at -1, becomes the fetched comment count on success and -2 on failure. getPosition
     * returns it.
     */
    private var position = -1L
    private var showFirstClick = true
    /**
     * True until the first detail entry. That entry reports "first_click" and skips the progress
     * reset done on later entries.
     */
    private var isFirstEnter = true

    /**
     * Fetches the comment count asynchronously and delivers it on the main thread. A model created
     * before the reply arrives gets its review count rebound.
     */
    override fun attachReaderContext(readerContext: ReaderContext) {
        super.attachReaderContext(readerContext)
        stateSnapshot = ReaderStateSnapshot(readerContext)
        val ctx = readerContext
        BookDataRepository.getInstance()
            .fetchCommentCount(ctx.bookId, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { count ->
                    position = count
                    // Rebinds only when a model exists and its line already holds detail data. The
                    // labelled return skips the bind otherwise.
                    pageModel?.line?.let {
                        it.bindReviewCount(it.bookDetailData ?: return@let)
                    }
                },
                { error ->
                    position = -2L
                    pageModel?.line?.let {
                        it.bindReviewCount(it.bookDetailData ?: return@let)
                    }
                })
    }

    /**
     * Queries the stored read progress on the io scheduler and decides on the main thread whether
     * the reader was left on the detail page. If the context is already gone, nothing happens.
     */
    override fun release() {
        val ctx = readerContext ?: return

        var start = 0L
        ReadProgressRepository
            .progressStore()
            .queryProgress(ctx.bookId, BookKind.READ)
            .subscribeOn(Schedulers.io())
            .map { progress ->
                start = SystemClock.elapsedRealtime()
                progress
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { progress ->
                    ReaderMonitor.reportDuration(ReaderMonitor.INSTANCE, "thread_chang_from_detail_page", SystemClock.elapsedRealtime() - start, false, null, null, null, null, null, 2)

                    // The progress counts as the detail page only at chapter 0, page 0 with either
                    // no chapter title or the detail page's chapter name. For example, chapter 0,
                    // page 0, title "Chapter 1" is not treated as the detail page.
                    val isFirstPage =
                        progress.chapterIndex == 0 && progress.pageIndex == 0
                    var isDetail = progress.chapterTitle == null && isFirstPage
                    isDetail = isDetail || (progress.chapterTitle == BookDetailPage.BOOK_DETAIL_PAGE.chapterName && isFirstPage)
                    if (isDetail) {
                        val ctx = readerContext ?: return@subscribe
                        ctx.lastChapterIndex = 2
                        val bookInfo = ctx.bookInfo ?: return@subscribe
                        val bookResult = PreloadHelper.getDetailResult(ctx.bookId)
                        val detailData = bookResult?.data
                        val fetchResultCache = PreloadHelper.getDetailResult(ctx.bookId)
                        val bookInfo2 = PreloadHelper.getBookInfo(ctx.chapterIdCache)
                        val model = createModel(ctx)
                        // The right neighbour's id comes from the preloaded detail result's first
                        // chapter item, then from the cached book info, else it is null.
                        val nextId =
                            if (detailData != null) {
                                detailData.bookInfo.firstChapterItemId
                            } else if (bookInfo2 != null) {
                                bookInfo2.firstChapterItemId
                            } else {
                                null
                            }
                        // With no id the detail model has no right page to turn to.
                        if (nextId.isNullOrEmpty()) {
                            model.right = null
                        } else {
                            val nextPage = EmptyPage(nextId)
                            model.right = nextPage
                        }

                        // The model is loaded as the current page before flag 1 is set on it.
                        bookInfo.pageController.onPageLoaded(model, TransitionOptions(null, false, 1))
                        model.setFlag(1, true)

                        val listener = PageStateObserver(this)
                        bookInfo.eventDispatcher.addListener(listener)
                        // Loading is requested only when retryCount is 0, the value isAvailable
                        // treats as content still loading.
                        if (ctx.retryCount == 0) {
                            val req = ctx.obtainRequest(1, 110)
                            req.execute()
                        }
                        bookInfo.eventDispatcher.addListener(
                            ReaderStateObserver(
                                ctx,
                                bookInfo,
                                listener,
                                model
                            )
                        )
                    }
                },
                { })
    }

    /**
     * Every call builds a new line view and replaces pageModel, so older models stop receiving the
     * count rebinding and the margin updates.
     */
    fun createModel(ctx: ReaderContext): BookDetailPageLineModel {
        val model = BookDetailPageLineModel(
            ctx, BookDetailPageLine(ctx), null, null
        )
        pageModel = model
        return model
    }

    override fun onCreate() {
    }

    /**
     * onInit marks the snapshot as loading and onAttach clears it. Both refresh the swipe guide
     * margin of the current model.
     */
    override fun onInit() {
        stateSnapshot?.isLoading = true
        pageModel?.line?.updateSwipeGuideMargin()
    }

    override fun onLoad() {
    }

    override fun onStart() {
    }

    /**
     * Coming back to a reader that shows the detail page reports a new enter, with click type
     * "switch".
     */
    override fun onResume() {
        // 又回到了当前页面
        if (isCurrentDetailPage()) {
            reportEnter(false)
        }
    }

    override fun onPageSelected(index: Int) {
    }

    override fun onAttach() {
        stateSnapshot?.isLoading = false
        pageModel?.line?.updateSwipeGuideMargin()
    }

    override fun onTipsShown(chapterItem: ChapterItem?, chapterIndex: Int) {
    }

    override fun onTipsClose() {
    }

    override fun onHide() {
    }

    /**
     * A fixed count, unrelated to the real number of pages.
     */
    override fun getPageCount(): Int {
        return 999
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun shouldShowTips(): Boolean {
        return false
    }

    // 内容未加载完成或加载失败时提示并拦截
    override fun isAvailable(): Boolean {
        val ctx = readerContext ?: return false
        val state = ctx.retryCount
        if (state != 0) {
            if (state != 2) {
                return true
            }
            ToastUtils.showToast(R.string.common_reader_quitandretry)
            return false
        }
        ToastUtils.showToast(R.string.common_contentloading_wait)
        return false
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    /**
     * Stay time is reported only if the detail page is current when the reader is released.
     */
    override fun onRelease() {
        // 在销毁之前再上报一次
        if (isCurrentDetailPage()) {
            reportStayTime()
        }
    }

    override fun onDestroy() {

    }

    override fun getBusinessName(): String {
        return "BookDetailPageBusiness"
    }

    override fun getPageCallback(): ReaderPageCallback? {
        return this
    }

    override fun getFeature(): ReaderFeature? {
        return this
    }

    override fun setPageConfig(segment: ReaderConfigSegment?) {

    }

    override fun getPriority(): Int {
        return 1
    }

    override fun onToast(bookId: String) {

    }

    /**
     * Returns the comment-count value described at the field.
     */
    override fun getPosition(): Long {
        return position
    }

    override fun onBookInfoReady(readerClient: ReaderClient) {

    }

    override fun onError2(throwable: Throwable) {

    }

    override fun onChaptersLoaded(
        old: PageData?,
        pages: List<PageData?>,
        positionChanged: Boolean,

    ) {
        // The whole chapter-loaded handling is left to AppUtils.
        AppUtils.handlePageData(old, pages)
    }

    override fun getSnapshot(): ReaderStateSnapshot? {
        return stateSnapshot
    }

    override fun refresh() {
        isReadClick = true
    }

    /**
     * pages holds left, current and right at indices 0, 1 and 2. Returning true means this method
     * replaced an entry in that array.
     */
    override fun onBeforeTurn(
        args: PagesArgs,
        interceptCache: ReaderBaseModel?,
        isSeriesChange: Boolean
    ): Boolean {
        val ctx = readerContext
        if (ctx == null) {
            return false
        }
        val reader = args.reader
        val pages = args.pages
        val leftData = pages[0]
        val currentPage = pages[1]
        val rightPage = pages[2]

        // Entering or leaving the detail page is handled only when the chapter id differs from the
        // last recorded turn.
        if (lastPageData?.chapterId != currentPage.chapterId) {
            if (currentPage is BookDetailPageLineModel) {
                // Later entries reset the progress helper before reporting the enter. The very
                // first entry does not.
                if (!isFirstEnter) {
                    readerContext?.progressHelper?.reset()
                }
                reportEnter(isFirstEnter)
                isFirstEnter = false
            } else {
                if (lastPageData is BookDetailPageLineModel) {
                    reportStayTime()
                    val bookInfo = ctx.bookInfo
                    // Changing series still reports stay time but sends no click event.
                    if (bookInfo != null && !isSeriesChange) {
                        // For example, leaving by swipe in vertical scroll mode without a refresh
                        // gives "down_read", and in paged mode "left_read".
                        val clickContent = if (isReadClick) {
                            "read"
                        } else {
                            if (bookInfo.config.isVerticalScroll) {
                                "down_read"
                            } else {
                                "left_read"
                            }
                        }
                        val bookId = ctx.bookId

                        val info = ctx.bookInfo?.let {
                            ReaderViewUtils.getBookProvider(it).getBookInfo()
                        }
                        val genre = info?.genre
                        val params = Params().apply {
                            put("book_id", bookId)
                            put("clicked_content", clickContent)
                            put("is_new_detail_page", 1)
                            if (!genre.isNullOrEmpty()) {
                                put("genre", genre)
                            }
                        }
                        ReportManager.reportEvent("click_page", params)
                        // Cleared so that a later swipe exit is not reported as "read".
                        isReadClick = false
                    }
                    showFirstClick = false
                }
            }
            // Recorded only on chapter change, so turns within one chapter keep the earlier value.
            lastPageData = currentPage
        }
        // This runs before the pair-layer and insertion checks. The fresh model keeps the old
        // neighbours and becomes pageModel.
        if (reloadPending && currentPage is BookDetailPageLineModel) {
            reloadPending = false
            val clonePage = createModel(ctx)
            clonePage.left = leftData
            clonePage.right = rightPage
            pages[1] = clonePage
            pageModel = clonePage
            return true
        }
        // Turns that involve a pair layer on any side are left unchanged.
        if (currentPage is PairPageLayer || leftData is PairPageLayer || rightPage is PairPageLayer) {
            return false
        }
        // 当前页为首章首页时，在其左侧插入详情页
        if (reader.catalog.indexOf(currentPage.chapterId) == 0 && currentPage.index == 0 && ctx.chapterIndex == 2) {
            val model = pageModel ?: createModel(ctx)
            model.left = null
            model.right = currentPage
            pages[0] = model
            return true
        } else {
            // Interception is left to AppUtils. Its result is not used and the method still
            // returns false.
            AppUtils.shouldInterceptRequest(args, interceptCache)
        }
        return false
    }

    /** A turn blocked on the detail page (block type 1): tells why, as the turn check does. */
    fun onBlockEvent() {
        isAvailable()
    }

    /**
     * Any scroll, in either direction, sets the reload mark.
     */
    override fun onPageScrolled(fromIndex: Int, toIndex: Int) {
        reloadPending = true
    }

    /**
     * Returns a status key or null. "Completed" when the creation status counts as zero.
     * Otherwise, when both the publish time and the frequency are positive, the key depends on
     * whether the next expected publish is already past. In every other case the book is ongoing.
     * Any exception, such as a number that fails to parse, yields null.
     */
    fun getUpdateStatus(info: ApiBookInfo?): String? {
        return try {
            if (info == null) {
                return null
            }
            val originStatus = info.creationStatus
            val lastPublishTime = info.lastPublishTime?.toLong()
            val publishFrequency = info.publishFrequency?.toInt()

            var status: String?
            if (originStatus != null && isStatusZero(originStatus)) {
                status = "common_book_status_completed"
            } else if (lastPublishTime != null && publishFrequency != null
                && lastPublishTime > 0 && publishFrequency > 0
            ) {
                // lastPublishTime is in seconds and the frequency in days, both turned into
                // milliseconds. For example, 1000 s and 2 days give 1,000,000 + 172,800,000 =
                // 173,800,000 ms.
                val nextPublishTime = lastPublishTime * 1000 + publishFrequency * 24 * 3600 * 1000L
                val currentTimestamp = System.currentTimeMillis()

                // 通过比较时间戳来判断是否超过下次发布时间
                if (nextPublishTime < currentTimestamp) {
                    status = "update_nextupdate_delay"
                } else {
                    // For a frequency of 2 this gives "update_frequncy_2".
                    status = String.format("update_frequncy_%s", publishFrequency)
                }
            } else {
                status = "common_book_status_ongoing"
            }
            status
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * True only when every link up to the controller's current page exists and that page is a
     * detail model.
     */
    fun isCurrentDetailPage(): Boolean {
        val ctx = readerContext
        val bookInfo = ctx?.bookInfo
        val pageController = bookInfo?.pageController
        val currentPageData = pageController?.currentPageData
        if (currentPageData != null) {
            if (currentPageData is BookDetailPageLineModel) {
                return true
            }
        }
        return false
    }

    /**
     * Decides whether the swipe-to-read tip is visible. The tip is hidden when the guide flag is
     * unset, when the total display count is 3 or more, or when the last display was on the same
     * day. Example: guide shown, total count 2, last display three days ago gives a visible tip.
     */
    override fun onReset() {
        val ctx = readerContext ?: return
        val snap = stateSnapshot ?: return
        val hideTips = run {
            val bookInfo = ctx.bookInfo
            val firstTimeGuideShown = if (bookInfo != null) {
                ReaderViewUtils.getReaderConfig(bookInfo)
                ReaderConfig.guideScrollShown
            } else {
                false
            }
            val totalDisplayCount =
                snap.readerContext.preferences.getInt("swipe_to_read_display_count", 0)
            if (!firstTimeGuideShown) {
                LogUtils2.i("BookDetailPageBusiness", "swipeToRead hide, isFirst!")
                // When the guide has never been shown, the stored last display time is also reset
                // to 0.
                ctx.preferences.edit().putLong("swipe_to_read_last_display_time", 0L).apply()
                true
            } else if (totalDisplayCount >= 3) {
                LogUtils2.i("BookDetailPageBusiness", "swipeToRead hide, totalDisplayCount=$totalDisplayCount >= 3!")
                true
            } else {
                val lastDisplayTime =
                    snap.readerContext.preferences.getLong("swipe_to_read_last_display_time", 0L)
                val daysSinceLastDisplay =
                    daysBetween(System.currentTimeMillis(), lastDisplayTime)
                // Only a zero day difference hides the tip. Today's count is logged but does not
                // affect the result.
                if (daysSinceLastDisplay == 0) {
                    val todaySwipeToReadDisplayCount =
                        snap.readerContext.preferences.getInt("today_swipe_to_read_display_count", 0)
                    LogUtils2.i("BookDetailPageBusiness", "swipeToRead hide, todayDisplayCount=$todaySwipeToReadDisplayCount!")
                    true
                } else {
                    false
                }
            }
        }
        snap.isVisible = !hideTips
    }

    /**
     * Copies the activity extras into new event parameters and records the enter time. The
     * parameters are kept as enterArgs so the later stay report carries the same fields.
     */
    fun reportEnter(isFirst: Boolean) {
        val ctx = readerContext ?: return
        val argsCopy = try {
            ctx.extras?.let { HashMap(it) }
        } catch (_: Exception) {
            null
        }
        enterTime = SystemClock.elapsedRealtime()
        // 展示详情页
        val params = Params().apply {
            putAll(argsCopy)
        }
        enterArgs = params
        val bookInfo = ctx.bookInfo
        val info = if (bookInfo != null) {
            val provider = ReaderViewUtils.getBookProvider(bookInfo)
            provider.getBookInfo()
        } else {
            null
        }
        val updateStatus = getUpdateStatus(info)
        val bookId = ctx.bookId

        val hasDownload = ctx.isBookDownloaded()
        var genre = info?.genre
        val intent = ctx.activity.intent
        var needTrack = intent.getStringExtra("from_ug") == "1"
        if (!needTrack) {
            needTrack = intent.getStringExtra("need_track_bid") == "1"
        }

        params.put("book_id", bookId)
        // The monitor's module name is filled from the extras only while it is still empty.
        if (ReaderMonitor.moduleName.isNullOrEmpty()) {
            val originMoudle = params.getString("module_name", "")
            ReaderMonitor.moduleName = originMoudle
        }
        params.put("detail_type", "page")
        params.put("is_new_detail_page", 1)
        params.put("is_inter_feed", "0")
        if (!updateStatus.isNullOrEmpty()) {
            params.put("creation_update_status", updateStatus)
        }
        params.put("has_download", hasDownload.toString())
        // When the book info has no genre, the genre passed in the extras is used if present.
        if (genre.isNullOrEmpty()) {
            val originGenre = params.getString("genre", "")
            genre = if (!originGenre.isNullOrEmpty()) {
                params.getString("genre", "")
            } else {
                null
            }
        }
        if (!genre.isNullOrEmpty()) {
            params.put("genre", genre)
        }
        params.put("if_tag_show_page", "0")
        // The enter is always sent to the service behind IUg. Track parameters are added only when
        // the intent carries from_ug or need_track_bid equal to "1".
        ServiceLocator.get(IUg::class.java).getUgInfo().sendDetailEnter(bookId, params)
        if (needTrack) {
            ServiceLocator.get(IUg::class.java).appendTrackParams(params, bookId)
        }
        val clickType = if (isFirst) "first_click" else "switch"
        params.put("click_type", clickType)
        ReportManager.reportEvent("go_detail", params)

    }

    /**
     * Adds stay time and current book fields to the stored enter parameters, so the stay event
     * repeats the enter fields. For example, entering at 10,000 ms elapsed and leaving at 25,000
     * ms gives a stay_time of 15,000.
     */
    fun reportStayTime() {
        val ctx = readerContext ?: return
        val params = enterArgs ?: return
        val bookInfo = ctx.bookInfo
        val info = if (bookInfo != null) {
            val provider = ReaderViewUtils.getBookProvider(bookInfo)
            provider.getBookInfo()
        } else {
            null
        }
        val updateStatus = getUpdateStatus(info)
        // Reads the field into a local of the same name, which is then used for the stay time.
        val enterTime = enterTime
        val isDownloaded = ctx.isBookDownloaded()
        var genre = info?.genre

        params.put("stay_time", SystemClock.elapsedRealtime() - enterTime)
        params.put("is_new_detail_page", 1)
        if (!updateStatus.isNullOrEmpty()) {
            params.put("creation_update_status", updateStatus)
        }
        params.put("has_download", isDownloaded.toString())
        params.put("detail_type", "page")
        if (genre.isNullOrEmpty()) {
            val originGenre = params.getString("genre", "")
            genre = if (!originGenre.isNullOrEmpty()) {
                params.getString("genre", "")
            } else {
                null
            }
        }
        if (!genre.isNullOrEmpty()) {
            params.put("genre", genre)
        }
        ReportManager.reportEvent("stay_page", params)
        // Cleared so that each enter produces at most one stay report.
        enterArgs = null
    }
}
