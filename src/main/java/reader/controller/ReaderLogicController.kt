/*
 * Wires a set of reader feature modules onto a ReaderContext and then reacts to the reader's
 * lifecycle, page and exit callbacks for that context. attachReaderContext builds the modules,
 * storing several in context slots (progressHelper, settingsHolder, dataController and others)
 * that later callbacks read back. onStop writes a snapshot of the current reading config into
 * readerContext.pageDelegate, and setPageConfig compares an incoming segment against that
 * snapshot, applying only the fields that differ. A network listener is registered in
 * onBookInfoReady and removed in onToast; while registered it reports, once per chapter, whether
 * the next chapter is cached. isReady drives the exit flow, which ends by sending reader event 2,
 * sometimes only after an asynchronous bookshelf query.
 */
package reader.controller

import android.graphics.Typeface
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import app.image.LogUtils2
import app.image.NetworkStateMonitor
import app.image.NetworkStateMonitor.BaseConnectionCallback
import app.player.callback.AppUtils
import reader.ReaderClient
import app.reader.api2.ReaderFeature
import app.reader.api2.ReaderPageCallback
import app.reader.audiosync.AudioSyncController
import app.reader.bookdetail.BookDetailPageBusiness
import app.reader.bookshelfguide.ExitErrorConsumer
import app.reader.bookshelfguide.ExitRecommendConsumer
import app.reader.bookshelfguide.ExitRecommendHelper
import app.reader.chapter.ReaderTypeSyncer
import app.reader.chapterend2.ChapterEndHelper
import app.reader.chapterquestion.ChapterEndQuestionInsertHelper
import app.reader.comment.CommentReaderBusiness
import app.reader.core.AbsReaderCare
import app.reader.core.ReaderContext
import app.reader.config2.ReaderConfigSegment
import app.reader.dispatch.config.ConfigDispatcher
import app.reader.layout.ReaderViewUtils
import app.reader.menu.download.MenuTipsBusiness
import app.reader.model.ReaderBaseModel
import reader.page.data.PageData
import app.reader.polaris.ReaderPolarisController
import app.reader.preload.PreloadHelper
import app.reader.reload.RePageController
import sequel.view.BookSequelBusiness
import app.reader.skin.SkinHelper
import app.reader.stats.ReaderEntryStats
import app.reader.timer.ScreenOnTimer
import reader.underline.ReaderUnderlineController
import app.account.ReadInfoRecorder
import app.book.data.BookDataRepository
import app.book.model.BookKind
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager
import app.config.model.GroupConfig3
import app.config4.AppRateConfig
import app.locale.LocaleManager2
import app.praise.PraiseManager
import app.progress2.ReadProgressRepository
import app.report2.ReportManager
import app.rx.main.FallbackObserver
import app.settings.cache.LocalCache
import app.settings.ssconfig.SsConfigManager
import app.task.TaskCenterProxy
import app.widget.scheme.ServiceLocator
import reader.args.PagesArgs
import chapter.ChapterItem
import analytics.event.Params
import reader.ad.logic.ReaderAdManager
import reader.event.BookState
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.feature.audio.IAudio
import com.fenrivel.novel.feature.bookdownload.IBookDownload
import com.fenrivel.novel.feature.bookreader.CoinFeelBusiness
import com.fenrivel.novel.feature.bookreader.ReaderActivity
import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndAddShelfHelper
import java.io.Serializable
import java.util.concurrent.Callable

/**
 * 阅读器逻辑：挂载各模块、同步阅读配置、处理退出
 */
class ReaderLogicController : AbsReaderCare(), ReaderPageCallback, ReaderFeature {
    @JvmField var readerCoreApi: CommentReaderBusiness? = null

    /**
     * Assigned only when the intent extra "key_need_show_exit_recommend" is true or absent,
     * because the default is true. isReady uses its presence to decide whether the exit goes
     * through the recommendation helper.
     */
    private var exitRecommendApi: ExitRecommendHelper? = null

    // 网络变化时最近一次已上报的章节id
    private var lastReportedChapterId: String? = null

    /**
     * A key paired with an elapsedRealtime value; onResume keeps the key and replaces only the
     * time, and only while the key is non-empty.
     */
    private var lastResumeTime: Pair<String, Long> = Pair.create("", 0L)

    /**
     * One instance is kept so that onToast removes the same object that onBookInfoReady added to
     * the network monitor.
     */
    private val netChangeListener = NetChangeListener()

    override fun getBusinessName()
        = "ReaderLogicController"

    /**
     * Builds a request from the attached context with the codes 1 and 103, puts the event id in
     * param A and sends it. When no context is attached, nothing is sent.
     */
    private fun sendReaderEvent(eventId: Int) {
        val readerContext = this.readerContext ?: return
        val api = readerContext.obtainRequest(1, 103)
        api.setParamA(eventId)
        api.send()
    }

    override fun onLoad() {
    }

    override fun onStart() {
    }

    override fun onReaderShown() {
    }

    override fun onReaderHidden() {
    }

    override fun onBookInfoReady(bookInfo: ReaderClient) {
        val readerContext = this.readerContext ?: return
        // The progress lookup runs on the IO scheduler and its result reaches ShowMenuConsumer on
        // the main thread; errors go to the shared MenuErrorConsumer instance.
        ReadProgressRepository.getInstance().fetchProgress(readerContext.bookId, BookKind.READ)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ShowMenuConsumer(this@ReaderLogicController, readerContext), MenuErrorConsumer.instance
            )

        // The listener stays registered until onToast removes it from the monitor's callback
        // collection.
        NetworkStateMonitor.getInstance().addCallback(netChangeListener)
    }

    override fun onDataChanged() {
    }

    override fun onCreate() {
        val readerContext = this.readerContext ?: return
        // Posts a BookState for this book with the flag set to false on the message bus as soon as
        // the reader is created.
        BusProvider.post(BookState(readerContext.bookId, false))
        ReaderEntryStats.instance

        // Registers a BookDetailCallback for the book with PreloadHelper, passing 9; this is
        // skipped when the book id is null.
        readerContext.bookId?.let { bookId ->
            PreloadHelper.addObserver(bookId, BookDetailCallback(this, bookId, 9))
        }
        // 异步更新本地书籍
        TaskCenterProxy.getInstance()
            .executeInBackground(MarkBookReadTask(readerContext.bookId, "ReaderModule-LogicController-updateLocalBook"))
        // Adds the book id to LocalCache's hiddenKeys; skipped when the id is null.
        readerContext.bookId?.let {
            LocalCache.getInstance().hiddenKeys.add(it)
        }

        SsConfigManager.getValue("continue_read_expand_interaction_v360", GroupConfig3(0, 1))
    }

    override fun attachReaderContext(readerContext: ReaderContext) {
        // super runs first so the context is attached before any module attaches to it.
        super.attachReaderContext(readerContext)
        initReaderModules(readerContext)
        val currTime = SystemClock.elapsedRealtimeNanos()
        // The nanosecond timestamp is captured on the calling thread before the background task is
        // queued.
        TaskCenterProxy.getInstance().executeInBackground(PreloadHtmlTask(currTime))
    }

    // 把各阅读器模块挂到 readerContext 上，部分模块同时登记到 readerContext
    private fun initReaderModules(readerContext: ReaderContext) {
        // The ad manager only attaches; no context slot keeps a reference to it.
        ReaderAdManager().attachTo(readerContext)

        val readTimeTracker = ReadTimeTracker().apply { attachTo(readerContext) }
        // Stored as progressHelper; isReady later reads its timesTampLong for the exit
        // recommendation.
        readerContext.progressHelper = readTimeTracker
        if (readerContext.activity.intent.getStringExtra("from_ug") == "1" || readerContext.activity.intent.getStringExtra("need_track_bid") == "1") {
            val from = readerContext.extras?.get("as") as Serializable?
        }
        // The Callable runs later, so it returns whatever readerContext.extras holds at that
        // moment rather than at attach time.
        readTimeTracker.paramsProvider = Callable { readerContext.extras }

        ScreenOnTimer().attachTo(readerContext)

        val distributionConfig = ISettingConfig.IMPL
        // chapterLoader is set only when the chapter-end question setting is on; otherwise this
        // code leaves the slot untouched.
        if (distributionConfig.isChapterEndQuestionEnable()) {
            readerContext.chapterLoader = ChapterEndQuestionInsertHelper().apply { attachTo(readerContext) }
        }

        val flavorConfig = IDistributionFlavorConfig.impl
        if (flavorConfig.isReaderBookDistributionEnable()) {
            ChapterEndHelper().attachTo(readerContext)
        }

        // Each module below is both attached and kept in a named context slot so other code can
        // reach it through the context.
        readerContext.boundsCalculator = ChapterEndAddShelfHelper().apply { attachTo(readerContext) }

        readerContext.selectionManager = ReaderTypeSyncer().apply { attachTo(readerContext) }

        readerContext.popupManager = MenuTipsBusiness().apply { attachTo(readerContext) }

        readerContext.pageModel = CoinFeelBusiness().apply { attachTo(readerContext) }

        if (flavorConfig.isSequelBookEnable()) {
            readerContext.tipManager = BookSequelBusiness().apply { attachTo(readerContext) }
        }

        // The business takes the context in its constructor, attaches, and registers itself as
        // dataController, so readerCoreApi and readerContext.dataController refer to the same
        // object.
        readerCoreApi = CommentReaderBusiness(readerContext).apply {
            attachTo(readerContext)
            readerContext.dataController = this
        }

        readerContext.pageTurnController = RePageController().apply { attachTo(readerContext) }

        if (readerContext.activity.intent.getBooleanExtra("key_need_show_exit_recommend", true)) {
            exitRecommendApi = ExitRecommendHelper(readerContext.bookId, readerContext).apply { attachTo(readerContext) }
        }

        val readerClient = readerContext.bookInfo
        val readerActivity = readerContext.activity
        // The audio sync controller is built only if the activity is a ReaderActivity and bookInfo
        // is already set at attach time; bookInfo arriving later does not create one.
        if (readerActivity is ReaderActivity && null != readerClient) {
            AudioSyncController(readerActivity, readerClient, readerContext.bookId).attachTo(readerContext)
        }

        // setPageConfig clears this settingsHolder after each config sync and onDestroy releases
        // it.
        readerContext.settingsHolder = ReaderPolarisController().apply { attachTo(readerContext) }

        // The detail-page business is attached only when chapterIndex is exactly 2.
        if (readerContext.chapterIndex == 2) {
            readerContext.readingStats = BookDetailPageBusiness().apply { attachTo(readerContext) }
        }

        ReaderUnderlineController().attachTo(readerContext)
    }

    override fun onResume() {
        if (!TextUtils.isEmpty(lastResumeTime.first)) {
            lastResumeTime = Pair.create(lastResumeTime.first, SystemClock.elapsedRealtime())
        }

        val readerContext = this.readerContext ?: return
        // The theme falls back to 0 when there is no bookInfo; the audio play list update is
        // skipped when playList is null.
        val theme = readerContext.bookInfo?.style?.theme ?: 0

        ServiceLocator.get(IAudio::class.java).playList?.updateTheme(theme, readerContext.bookId)
    }

    override fun onPause() {
        // Progress is saved with the current book id and a null second argument before the skin is
        // refreshed with true.
        ReadProgressRepository.getInstance().saveProgress(readerContext?.bookId, null)
        SkinHelper.instance.refreshSkin(true)
    }

    override fun onBeforeTurn(
        pagesArgs: PagesArgs, readerBaseModel: ReaderBaseModel, notifyDownload: Boolean
    ): Boolean {
        // The interception check is called for its effect only; this callback returns false in
        // every case.
        AppUtils.shouldInterceptRequest(pagesArgs, readerBaseModel)
        return false
    }

    override fun onStop() {
        // 记下当前阅读配置，供 setPageConfig 比较变化
        readerContext?.let {
            // pageDelegate becomes a fresh snapshot of the live config, or null when bookInfo is
            // missing, which makes the next setPageConfig skip syncing.
            it.pageDelegate = it.bookInfo?.let { readerClient ->
                val config = ReaderViewUtils.getReaderConfig(readerClient)
                // The arguments are positional. The title size comes from reader prefs and
                // defaults to 24 dp when the key is unset.
                ReaderConfigSegment(
                    config.readerClient.bookData.bookId,
                    config.theme,
                    config.fontSize,
                    config.paragraphTextSize,
                    config.readerPrefs.getInt("reader_lib_title_text_size_dp", 24),
                    config.lineSpacingMode,
                    // 2 = TextType.PARAGRAPH
                    config.getFontFilePath(2),
                    config.fontName
                )
            }
        }
    }

    override fun setPageConfig(segment: ReaderConfigSegment) {
        // The second argument is the snapshot's book id, or null when no snapshot exists.
        ReadProgressRepository.getInstance().saveProgress(segment.bookId, readerContext?.pageDelegate?.bookId)

        // The labelled run lets any missing piece (context, snapshot or bookInfo) skip all field
        // syncing while the skin refresh and settings clear below still run.
        run sync@{
            val readerContext = this.readerContext ?: return@sync
            val oldSegment = readerContext.pageDelegate ?: return@sync
            val readerClient = readerContext.bookInfo ?: return@sync
            val readerConfig = ReaderViewUtils.getReaderConfig(readerClient)
            val configHub = readerClient.configHub
            // Each field is checked on its own, so one call can apply several changes. Example:
            // old theme 1, new theme 3 gives setPadding(3) and then onLineHeightChanged(3).
            if (segment.theme != oldSegment.theme) {
                LogUtils2.infoLog(
                    "ReaderModule-LogicController", "syncConfigSegment change with theme,old = ${oldSegment.theme},new = ${segment.theme}"
                )
                readerConfig.setPadding(segment.theme)
                (configHub as ConfigDispatcher).onLineHeightChanged(segment.theme)
            }
            if (segment.fontName != oldSegment.fontName) {
                LogUtils2.infoLog(
                    "ReaderModule-LogicController",
                    "syncConfigSegment change with fontStyle,old = ${oldSegment.fontName},new = ${segment.fontName}"
                )
                // A null or empty font name resets the font to empty strings; otherwise the
                // typeface is loaded from the app assets using fontFilePath as the asset path.
                if (segment.fontName.isNullOrEmpty()) readerConfig.setFont("", "")
                else readerConfig.applyTypeface(
                    Typeface.createFromAsset(
                        BaseApplication.getAppContext().getAssets(),
                        segment.fontFilePath
                    ), segment.fontName, segment.fontFilePath
                )
            }
            // The page turn mode is set on the config directly, with no dispatcher notification.
            if (segment.pageTurnMode != oldSegment.pageTurnMode) {
                LogUtils2.infoLog(
                    "ReaderModule-LogicController",
                    "syncConfigSegment change with pageTurnMode,old = ${oldSegment.pageTurnMode},new = ${segment.pageTurnMode}"
                )
                readerConfig.setPageTurnMode(segment.pageTurnMode)
            }
            if (segment.lineSpacingMode != oldSegment.lineSpacingMode) {
                LogUtils2.infoLog(
                    "ReaderModule-LogicController",
                    "syncConfigSegment change with lineSpacingMode,old = ${oldSegment.lineSpacingMode},new = ${segment.lineSpacingMode}"
                )
                // The new line spacing mode is written into style.columnSpacing and then passed to
                // onPaddingChanged.
                readerClient.style.columnSpacing = segment.lineSpacingMode
                (configHub as ConfigDispatcher).onPaddingChanged(segment.lineSpacingMode)
            }
            // A change in either size triggers one combined update. Example: paragraph 18 to 18
            // and title 24 to 26 still enters this branch.
            if (segment.paraTextSize != oldSegment.paraTextSize || segment.titleTextSize != oldSegment.titleTextSize) {
                LogUtils2.infoLog(
                    "ReaderModule-LogicController",
                    "syncConfigSegment change with paraTextSize,oldText = ${oldSegment.paraTextSize},newText = ${segment.paraTextSize}, " +
                            "oldTitle = ${oldSegment.titleTextSize},newTitle = ${segment.titleTextSize}"
                )

                // The paragraph size goes to textSize and the title size to marginBottom; the
                // dispatcher is then told the current pageHeight and paddingLeft.
                readerClient.style.apply {
                    textSize = segment.paraTextSize
                    marginBottom = segment.titleTextSize
                }
                (configHub as ConfigDispatcher).onMarginChanged(
                    readerClient.style.pageHeight,
                    readerClient.style.paddingLeft
                )
            }
        }

        // This runs on every call, including when the sync block returned early.
        SkinHelper.instance.refreshSkin(false)
        readerContext?.settingsHolder?.clear()
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onTipsShown(chapterItem: ChapterItem, groupIndex: Int) {
        val chapterId = chapterItem.chapterId
        // The chapter is saved as read only when a book id is available.
        val bookId = readerContext?.bookId
        bookId?.let {
            BookDataRepository.getInstance()
                .saveSingleReadChapter(it, chapterId)
        }
    }

    override fun onTipsClose() {

    }

    override fun onReset() {}

    override fun onDestroy() {
        val praiseManager = PraiseManager.getInstance()
        val userReadInfo = ReadInfoRecorder.getInstance().getUserReadInfo()
        // The rating prompt is considered only when the recorded read info belongs to today.
        if (userReadInfo.isToday()) {
            val language = LocaleManager2.instance.getLanguageTag()
            // Only the exact tags "es" and "pt" use the praise_dialog_es_pt_v315 key; every other
            // language uses praise_dialog_v225.
            if (language == "es" || language == "pt") {
                // readTime is in minutes and converted to milliseconds. Example: readTime 10 gives
                // 600000 ms, so 650000 ms read today passes; adding the book to the shelf passes
                // regardless of time.
                if (userReadInfo.todayReadTime >= SsConfigManager.getValueNoRemote(
                        "praise_dialog_es_pt_v315", AppRateConfig()
                    ).readTime * 60 * 1000 || userReadInfo.isAddBookshelf) {
                    val value = SsConfigManager.getValue(
                        "praise_dialog_es_pt_v315",
                        AppRateConfig()
                    )
                    // The threshold comes from the non-remote lookup, but both flags come from
                    // getValue, and both must be true to show the guide.
                    if (value.isEnabled && value.isBehaviorEnabled){
                        praiseManager.showMarketGuide(
                            value,
                            "read"
                        )
                    }

                }
            } else {
                if (userReadInfo.todayReadTime >= SsConfigManager.getValueNoRemote(
                        "praise_dialog_v225",
                        AppRateConfig()
                    ).readTime * 60 * 1000 || userReadInfo.isAddBookshelf) {
                    val value = SsConfigManager.getValue(
                        "praise_dialog_v225",
                        AppRateConfig()
                    )
                    if (value.isEnabled && value.isBehaviorEnabled)
                        praiseManager.showMarketGuide(
                            value,
                            "read"
                        )
                }
            }
        }
        // settingsHolder is released whether or not the prompt was shown.
        readerContext?.settingsHolder?.release()
    }

    override fun onRelease() {
        // Detaches the audio play list using the "Reader_Activity" tag; skipped when playList is
        // null.
        ServiceLocator.get(IAudio::class.java).playList?.detach("Reader_Activity")
    }

    override fun onChaptersLoaded(
        firstData: PageData, chapterPages: List<PageData>, startLoaded: Boolean
    ) {
    }

    override fun onError2(e: Throwable) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Int) {
    }

    override fun onToast(bookId: String) {
        // Undoes the registration made in onBookInfoReady, so network changes stop producing
        // reports.
        NetworkStateMonitor.getInstance().connectionCallbacks.remove(netChangeListener)
    }

    /**
     * This controller serves as its own page callback and, below, as its own feature.
     */
    override fun getPageCallback(): ReaderPageCallback {
        return this
    }

    override fun getFeature(): ReaderFeature {
        return this
    }

    /**
     * Fixed values: never intercepts, with level 0 and priority 0.
     */
    override fun isIntercepted(): Boolean {
        return false
    }

    override fun getLevel(): Int {
        return 0
    }

    override fun getPriority(): Int {
        return 0
    }

    /**
     * Always returns true. Event 2 is sent at once when there is no helper or it has already been
     * shown. With book data present, the consumers send it after the shelf query. Otherwise
     * it is sent at once as well.
     */
    override fun isReady(): Boolean {
        // Copied to a local so the null check holds for the code below.
        val helper = exitRecommendApi
        if (helper != null) {
            // The timestamp comes from the ReadTimeTracker stored as progressHelper, or 0 when it
            // is absent.
            val ts = readerContext?.progressHelper?.timesTampLong ?: 0L
            // Every branch ends through this callback, so event 2 is sent whether the exit
            // completes at once or after the query.
            val close = object : ExitRecommendHelper.CloseCallback {
                override fun onClose() {
                    sendReaderEvent(2)
                }
            }

            if (helper.isShown) {
                close.onClose()
            } else if (helper.getBookData() != null) {
                // observeOn posts the results to the main thread, so on this path event 2 arrives
                // after isReady has already returned true. The error consumer also receives the
                // close callback.
                BookShelfManager.getRepository()
                    .queryBook(
                        helper.getReaderContext().bookId,
                        BookKind.READ
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ExitRecommendConsumer(helper, ts, close), ExitErrorConsumer(close)
                    )
            } else {
                close.onClose()
            }
        } else {
            sendReaderEvent(2)
        }
        return true
    }

    // 网络变化后，上报当前章节的下一章是否已有缓存（同一章节只报一次）
    inner class NetChangeListener : BaseConnectionCallback() {
        /**
         * The report runs in the background, off the callback's thread.
         */
        override fun onNetChanged() {
            TaskCenterProxy.getInstance()
                .executeInBackground(ReportNetChangeTask())
        }

        /**
         * The work is done in onEmpty; the constructor argument is only the observer's tag.
         */
        inner class ReportNetChangeTask : FallbackObserver<String>("AuthorBusinessHelper") {
            override fun onEmpty() {
                readerContext?.run {
                    val model = bookInfo ?: return@run
                    val currentPageData = model.renderer.currentPage() ?: return@run
                    val textIndex = model.style.getFontIndex(bookId)
                    val chapterId = currentPageData.chapterId
                    // An empty chapter id, or the chapter already reported, ends the task, so
                    // repeated network changes within one chapter send one report.
                    if (chapterId.isNullOrEmpty() || lastReportedChapterId == chapterId) return@run

                    // With no chapter key nothing is reported and lastReportedChapterId stays
                    // unchanged, so the next network change tries this chapter again.
                    val chapterKey = model.store.findChapterKey(chapterId) ?: return@run
                    // textIndex comes from style.getFontIndex(bookId). The result is false when
                    // the download config is null.
                    val updateChapter =
                        AppUtils.createModelInstance(IBookDownload::class).downloadConfig?.updateChapter(
                            bookId, chapterKey, textIndex
                        ) ?: false

                    val params = Params().apply {
                        put("hasNextChapterCache", updateChapter)
                    }

                    ReportManager.onReportRaw("reader_net_change_batter", params)
                    LogUtils2.debugLog("ReaderModule_Report", "reportNetChangeBetter > hasNextChapterCache:$updateChapter")
                    // The chapter is recorded only after a report has been sent.
                    lastReportedChapterId = chapterId
                }
            }
        }
    }
}
