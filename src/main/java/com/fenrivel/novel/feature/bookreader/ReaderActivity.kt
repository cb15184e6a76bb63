/*
 * Runs the book reader screen. onCreate takes a preloaded content view if one is cached, or
 * inflates one, then builds a ReaderContext from the intent. It assembles a ReaderClient from
 * reader components, uses library defaults for anything left unset, and passes the client to
 * initClient, which wires the layout, listeners and book parsing. Lifecycle callbacks, touches,
 * back presses and config changes go out as named events through one ReaderLifecycleDispatcher,
 * and other components reach the activity through numbered ViewApi codes. ReaderRoute's static
 * context map and the activity record cap how many readers stay open, close older readers of the
 * same book and pass state to the next reader on destroy.
 */
package com.fenrivel.novel.feature.bookreader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.LruCache
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.monitor.util.MonitorUtils
import com.bytedance.sdk.bridge.js.util.StringUtil
import app.sdk.exception.core.ExceptionReporter
import app.process.ProcessUtils
import app.router.Router
import app.service.getService
import app.ui.screen.UiUtils
import com.belnevio.reader.lib.pager.FramePager
import com.kit.lib.ktx.ext.dispatchEvent
import com.kit.lib.ktx.ext.findPageRecorder
import com.kit.lib.ktx.ext.findParentPageRecorder
import reader.ReaderClient
import prepare.ChapterNavigator as CatalogProvider
import app.reader.dispatch.config.ConfigAdapter
import app.reader.dispatch.config.ConfigDispatcher as ConfigObservable
import app.reader.loading.PageLayoutManager as DefaultFrameController
import app.reader.loading.EmptyPagerListener as DefaultPageDataFactory
import app.reader.loading.ReaderConfig as BaseReaderConfig
import app.reader.loading.EmptyReaderListener as DefaultEventDispatcher
import app.reader.loading.EmptyPagerListener as DefaultExtensionProvider
import app.reader.loading.ReaderCallbackAdapter as DefaultInterceptor
import app.reader.loading.EmptyPagerListener as DefaultLayoutProvider
import app.reader.loading.EmptyPagerListener as DefaultPageDataProcessor
import app.reader.loading.EmptyPagerListener as DefaultPageDecorator
import app.reader.render.PageDrawer as DefaultPageDrawer
import app.reader.loading.EmptyPagerListener as DefaultParagraphProvider
import app.reader.loading.RectProvider as DefaultRectProvider
import app.ui.screen.UiUtils as StatusBarUtil
import app.reader.log.ReaderLog as LibLog
import com.ss.android.common.applog.AppLog
import com.ss.android.messagebus.BusProvider
import app.lifecycle2.AppLifecycleMonitor
import app.lifecycle2.AppLifecycleMonitor.ForegroundStateListener
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.page.PageRecorderUtils
import app.launch.PageType
import app.region.RegionManager
import app.report2.PageRecorder
import app.task.TaskExecutor
import app.transition.PageTransition
import app.image.LocalConfig as LocalConfigManager
import app.image.LogUtils2 as LogWrapper
import app.image.ScreenUtils
import app.image.ToastUtils
import app.image.lifecycle.SimpleActivityLifecycleCallbacks
import app.activity.ActivityRecordManager
import com.fenrivel.novel.advert.readerbottombannerapi.BottomBannerExhibitor
import app.anchor.AnchorManager
import com.fenrivel.novel.event.UgReaderResumeEvent
import com.fenrivel.novel.feature.bookreader.cache.ReaderViewCacheManager
import app.reader.chapter.ReaderPageDecorator2 as ReaderPageDrawer
import app.reader.layout.ReaderComponentFactory as ReaderChapterParser
import app.reader.layout.FakeActionBarOffset as PerformanceMonitor
import reader.controller.ReaderLogicController
import com.fenrivel.novel.feature.bookreader.manager.ReaderRoute
import app.reader.chapter.MarkingSelectionHandler
import app.reader.chapter.ReaderSession as ReaderBookProvider
import app.reader.chapter.ReaderPageProvider as ReaderChangeChapterHandler
import app.reader.chapter.ReaderConfig
import app.reader.chapter.DefaultReaderConfig as ReaderDependencyImpl
import app.reader.chapter.ReaderLogDispatcher as ReaderEventDispatcher
import app.reader.loading.EmptyPagerListener as ReaderExtensionProvider
import app.reader.chapter.ReaderPageDecorator as ReaderFrameController
import app.reader.loading.ReaderCallbackAdapter as ReaderInterceptor
import app.reader.loading.EmptyPagerListener as ReaderLayoutProvider
import app.reader.chapter.LogPrinter as ReaderLogProxy
import app.reader.loading.EmptyPagerListener as ReaderPageDataFactory
import app.reader.paging.ReaderContextHolder as ReaderParagraphProvider
import com.fenrivel.novel.feature.bookreader.providers.ReaderRectProvider
import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout
import com.fenrivel.novel.feature.coldboot.IUg
import app.feedback.view.ReaderInfoDialog
import app.feedback.view.SharePanel
import com.fenrivel.novel.feature.panel.model.Book
import app.reader.core.ReaderContext
import app.reader.core.ReaderLifecycleDispatcher
import app.reader.layout.ReaderInitCallback
import app.reader.layout.ReaderPageEdgeListener
import app.reader.layout.ReaderSizeListener
import app.reader.layout.TaskEndReceiver
import app.view.dispatch.ApiHandler
import app.view.dispatch.ViewApi
import app.reader.report.ReaderMonitor
import com.fenrivel.novel.recommend.RecommendInfoManager
import app.recommend.SaveExitReaderInfoTask
import lib.infra.common.settings.service.registry.ServiceManager
import app.settings.ssconfig.SsConfigManager
import app.config.model.ScreenshotForbidConfig
import app.config.model.ScreenshotForbidModel
import app.config.model.ShowOptionsConfig
import app.theme.color.ThemeColors
import ebooks.reader.mytopia.bookreader.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import org.json.JSONObject

/**
 * Reader activity that also serves as api handler target 1 in its ReaderContext and receives app
 * foreground and background callbacks. Most screen work is done by listeners registered on the
 * loader, which this class feeds with event names.
 */
class ReaderActivity : BaseReaderActivity(), ApiHandler, ForegroundStateListener {
    /**
     * Default -1. This class never reads it; the enter type used by resetShallowReadFlag lives on
     * mReaderContext.
     */
    @JvmField var enterType: Int = -1
    private var moduleName: String = ""
    /**
     * Copied from the intent's key_has_update extra into the new ReaderContext.
     */
    private var hasUpdate = false
    /**
     * Set only by toastListener. onStop reads it to decide whether to cancel the current toast.
     */
    private var isToastShowing = false
    /** Whether the reader's own toast is showing (isToastShowing), as the page-edge listener reads it. */
    val toastVisible: Boolean
        get() = isToastShowing
    /**
     * Read from the reader_style intent extra. It is still 0 when set_content_view is reported,
     * because the intent is parsed after that report.
     */
    private var readerStyle = 0
    private var pageSelectionHelper: MarkingSelectionHandler? = null
    private var fromAnchor = false
    @JvmField var feedbackDialog: ReaderInfoDialog? = null
    var menuPopup: SharePanel? = null

    /**
     * Tracks the shared toast's visibility so that toastVisible and onStop can query it.
     */
    val toastListener = object : ToastUtils.ToastVisibilityListener {
        override fun onVisibilityChanged(showing: Boolean) {
            isToastShowing = showing
        }
    }

    /**
     * Holds the last status passed to updateIllegalCloseStatus, and is null before the first call.
     * It lets repeated calls with the same status leave the persisted counter alone.
     */
    private var hasIllegallyClose: Boolean? = null

    /**
     * Created once in onCreate, which skips creation if it is already set. It is read by nearly
     * every other member, so none of them may run before onCreate.
     */
    lateinit var mReaderContext: ReaderContext
    /**
     * Assigned inside initClient. updateBottomBannerMargin checks isInitialized because it can be
     * reached before that.
     */
    lateinit var mReaderClient: ReaderClient
    lateinit var mReaderConfig: ReaderConfig
    /**
     * Receives every lifecycle, touch and config event this activity forwards. It is exposed to
     * other components through lifecycleService and through readerContext.readerLifecycleService.
     */
    private val loader: ReaderLifecycleDispatcher = ReaderLifecycleDispatcher()

    /** The loader under the name the task-end receiver reads it by. */
    val lifecycleService: ReaderLifecycleDispatcher
        get() = loader
    var chapterId = ""
    var bookId = ""

    /**
     * When the account login broadcast arrives, tells the context's dialog manager that the login
     * state changed. Nothing happens if the service provider or its dialog manager is null.
     */
    private val loginReceiver = object : AbsBroadcastReceiver("action_mine_login_account") {
        override fun handleAction(context: Context, intent: Intent, action: String) {
            if (action == "action_mine_login_account") {
                val readerContext = mReaderContext
                readerContext.serviceProvider?.getDialogManager()?.onLoginStateChanged(readerContext.activity)
            }
        }
    }

    /**
     * Registered in onPause. The first resume of any other activity counts as a legal exit of the
     * reader. The callback unregisters itself on that first resume, whichever activity it is, so
     * it fires at most once per pause.
     */
    private val resumeCallback = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            // A resume of this same activity is not an exit, so it leaves the counter alone.
            // onResume then marks the reader open again.
            if (activity != this@ReaderActivity) {
                updateIllegalCloseStatus(true, "onActivityResumed")
            }
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    /**
     * Set in onCreate just before the client is built, so the init_reader_client duration covers
     * only the time spent building the client.
     */
    private var clientInitStartTime = 0L
    /**
     * Completes setup once the ReaderClient exists. It stores the client and config, gives the
     * context an LRU time recorder sized by the config, attaches the logic controller and prepares
     * the layout provider. It then wires reader_view, registers the theme listener and the init
     * and task-end receivers, and parses the book synchronously. Each stage reports its duration
     * tagged with the context's reader style. It is invoked synchronously from onCreate.
     */
    private val initClient: (client: ReaderClient) -> Unit = {
        val mode = mReaderContext.readerStyle
        ReaderMonitor.reportDuration(
            "init_reader_client",
            SystemClock.elapsedRealtime() - clientInitStartTime,
            false, null, mode, null
        )
        mReaderClient = it
        mReaderConfig = it.readerConfig as ReaderConfig
        mReaderContext.readerClient = it
        mReaderContext.timeRecorder = LruCache<String, Long>(it.readerConfig.getCacheSize())
        var stageStartTime = SystemClock.elapsedRealtime()
        ReaderLogicController().attachTo(mReaderContext)
        ReaderMonitor.reportDuration(
            "bind_logic_controller",
            SystemClock.elapsedRealtime() - stageStartTime,
            false, null, mode, null
        )
        val layoutProvider = it.getReaderLayoutProvider()
        layoutProvider.readerContext = mReaderContext
        layoutProvider.headerViews.clear()
        layoutProvider.footerViews.clear()
        if (!layoutProvider.readerClient.readerConfig.isVerticalScrollMode()) {
            // Only in paged mode (not vertical scroll) are the header, footer and background views
            // of the layout provider made visible and clickable.
            val refs = arrayOf(
                layoutProvider.getHeaderView(),
                layoutProvider.getFooterView(),
                layoutProvider.getBackgroundView()
            )
            layoutProvider.updateVisibility(refs, true)
            layoutProvider.updateClickable(refs, true)
        }
        stageStartTime = SystemClock.elapsedRealtime()
        LogWrapper.info("ReaderModule-Activity", "initReaderLayoutFunc")
        reader_view.apply {
            // reader_view needs the context and the client before it can draw. The page-edge
            // listener added to its pager takes the activity so that it can query state such as
            // toastVisible.
            readerSnapshot = mReaderContext
            setReaderClient(mReaderContext.readerClient)
            setBackgroundColor(ThemeColors.getReaderBgColor(mReaderConfig.getTheme()))
            pager.addStateChecker(ReaderPageEdgeListener(this@ReaderActivity))
        }
        ReaderMonitor.reportDuration(
            "init_reader_layout",
            SystemClock.elapsedRealtime() - stageStartTime,
            false, null, mode, null
        )
        mReaderClient.configObservable.addListener(themeChangeListener)
        mReaderClient.eventDispatcher.register(ReaderInitCallback(this))
        mReaderClient.eventDispatcher.register(TaskEndReceiver(this))
        LogWrapper.info("ReaderModule-Activity", "parseBookSync")
        ReaderMonitor.reportDuration(
            "reader_init_duration",
            SystemClock.elapsedRealtime() - createTimeMillis,
            false, null, mode, null
        )
        it.getBookProvider().parseBookSync()
        updateBottomBannerMargin(this)
    }
    /**
     * Public mutable fields with no reader in this class.
     */
    var lastEventTime = 0L
    var pendingFlag = false
    /**
     * Forwards reader config changes. A page-turn-mode change is dispatched to the loader, and the
     * banner margin is recomputed because it depends on scroll mode. A theme change goes to the
     * context's theme listener, then to an open marking dialog, then to the loader.
     */
    private val themeChangeListener: ConfigAdapter = object : ConfigAdapter() {
        override fun onPageTurnModeChanged(oldMode: Int, newMode: Int) {
            LogWrapper.info(
                "ReaderModule-Activity", "onPageTurnModeChanged oldMode=$oldMode newMode=$newMode"
            )
            loader.dispatchEvent(
                "onTurnModeChanged", oldMode, newMode
            )
            updateBottomBannerMargin(this@ReaderActivity)
        }

        override fun onThemeChanged(theme: Int) {
            LogWrapper.info("ReaderModule-Activity", "onThemeChanged theme=$theme")
            mReaderContext.themeListener?.onThemeChanged(theme)
            val h = pageSelectionHelper
            if (h != null) {
                val dialog = h.markingDialog
                // Only a marking dialog that is showing is re-themed and refreshed. A hidden
                // dialog is left as it is.
                if (dialog?.isShowing() == true) {
                    h.markingDialog?.updateTheme(h.getDialogTheme())
                    h.markingDialog?.refresh()
                }
            }
            loader.dispatchEvent("onReaderThemeChange", theme)
        }
    }

    /**
     * While either flag is set, onWindowFocusChanged does not reapply the status bar style.
     */
    @JvmField var skipFocusRestore = false
    @JvmField var skipFocusRestoreAlt = false

    /**
     * Sets the bottom margin of the ad banner container: 34 dp in paged mode and 0 in vertical
     * scroll mode. Nothing changes when the client is not ready yet, when the
     * add_reader_bottom_v450 config hides progress, time and battery alike, or when the layout has
     * no ad_banner_container. Assigning the layout params back requests a new layout. It is called
     * after initClient and on every page-turn-mode change.
     */
    private fun updateBottomBannerMargin(activity: ReaderActivity) {
        if (!activity::mReaderClient.isInitialized) {
            return
        }
        val showOptions = SsConfigManager.getValue(
            "add_reader_bottom_v450", ShowOptionsConfig()
        )
        if (!showOptions.showProgress && !showOptions.showTime && !showOptions.showBattery) {
            return
        }
        val adContainer = activity.findViewById<View>(R.id.ad_banner_container)
        if (adContainer != null) {

            val layoutParams = adContainer.layoutParams
            val parseLp: ViewGroup.LayoutParams?
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val readerClient = activity.mReaderClient
                layoutParams.bottomMargin = if (!readerClient.readerConfig.isVerticalScrollMode()) UiUtils.dp2px(
                    BaseApplication.getAppContext(),
                    34f
                ) else 0
                parseLp = layoutParams
            } else {
                parseLp = adContainer.layoutParams
            }
            adContainer.layoutParams = parseLp
        }
    }

    /**
     * True only for a reader opened with the fromAnchor extra set to "1".
     */
    fun isMarking(): Boolean {
        return fromAnchor
    }

    /**
     * A reader opened from the anchor goes back to it instead of moving on: with close set it
     * closes (saving the exit info, type 1) and returns true. Other readers return false.
     */
    fun checkBackToAnchor(close: Boolean): Boolean {
        if (!fromAnchor) {
            return false
        }
        if (close) {
            doCloseActivity(1)
        }
        return true
    }

    /** The reader is registered in its context's api center under target 1. */
    override fun getType(): Int = 1

    /**
     * Api entry point for the context's api center. It simply calls handleApi.
     */
    override fun handle(api: ViewApi) = handleApi(api)

    /**
     * Dispatches on the api code. For example, 103 closes with the close type carried in api.data,
     * and 109 runs the one-time first-enter report for the book id in api.data. Codes not listed
     * do nothing.
     */
    fun handleApi(api: ViewApi) {
        when (api.code) {
            101 -> {
                val url = api.data as String
                // A reader opened from the anchor closes back to it instead of opening the
                // book-end page. Any other data for code 101 that is not "//bookend" does nothing.
                if (checkBackToAnchor(true)) {
                    resetShallowReadFlag()
                } else if (url == "//bookend") {
                    resetShallowReadFlag()
                    // Opens the book-end page with the parent page recorder, the book id and the
                    // current theme. It then plays the right-in, left-out transition and finishes
                    // this reader without saving exit info.
                    val parentRecorder = findParentPageRecorder(this)
                    val theme = mReaderClient.readerConfig.getTheme()
                    val currentBookId = this.bookId
                    val route = Router.buildRoute(this, "//bookend")
                    if (parentRecorder != null && !TextUtils.isEmpty("enter_from")) {
                        route.intent.putExtra("enter_from", parentRecorder)
                    }
                    route.intent.putExtra("book_id", currentBookId)
                    route.intent.putExtra("theme", theme)
                    route.open()
                    val transition = PageTransition.RIGHT_IN_LEFT_OUT
                    overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim())
                    finish()
                }
            }
            102 -> {
                // Content that cannot be read gets a toast, and the reader closes with type 3,
                // which skips saving exit info.
                ToastUtils.showToast(ebooks.reader.mytopia.R.string.book_status_adultcontent_cannotread_toast)
                resetShallowReadFlag()
                doCloseActivity(3)
            }
            103 -> {
                doCloseActivity(api.data as Int)
            }
            104 -> {
                reader_view.showMenu()
            }
            105 -> {
                adjustScreenOrientation()
            }
            106 -> {
                exitFullScreen()
            }
            107 -> {
                reader_view.showGuide()
            }
            108 -> {
                val layout = reader_view
                // Sub-panels are hidden before the menu dialog is dismissed. Both calls are
                // skipped when no menu dialog exists.
                layout.menuDialog?.hideSubPanels()
                layout.menuDialog?.dismiss()
            }
            109 -> {
                initContentViewFuncV2(api.data as String, "")
            }
            110 -> {
                reader_view.guideView?.visibility = View.GONE
            }
        }
    }

    /**
     * Removes the fullscreen window flag and shows the status bar again.
     */
    fun clearFullscreenFlag() = exitFullScreen()

    /** clearFullscreenFlag under the name the selection handler calls it by once its feedback dialog shows. */
    fun onDialogShown() = clearFullscreenFlag()

    /**
     * The info the feedback dialogs of the selection menu are given: this book and the chapter on
     * screen, with the picked text (also sent as the original content) and its paragraph.
     */
    fun buildReaderInfo(selectedText: String?, paragraphId: String?): app.novel.biz.reader.feedback.model.ReaderInfo {
        val info = app.novel.biz.reader.feedback.model.ReaderInfo()
        info.bookId = bookId
        info.bookName = (mReaderClient.getBookProvider() as ReaderBookProvider).getBookInfo()?.name ?: ""
        val currentChapterId = mReaderClient.frameController.getCurrentPageData()?.chapterId ?: ""
        info.chapterId = currentChapterId
        info.groupId = currentChapterId
        info.chapterName = mReaderClient.catalogProvider.getChapterItem(currentChapterId)?.chapterName ?: ""
        info.paragraphId = paragraphId
        info.selectionText = selectedText
        info.originalContent = selectedText
        return info
    }

    /**
     * Same object as getConfigLazyService. Both require onCreate to have run.
     */
    fun getReaderContext(): ReaderContext = mReaderContext

    fun exitFullScreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        ScreenUtils.showStatusBar(this)
    }

    /**
     * Despite its name, this only sets the status bar style: light unless the theme is 5, the
     * value that write also treats as night mode.
     */
    fun adjustScreenOrientation() {
        StatusBarUtil.setLightStatusBar(window, mReaderClient.readerConfig.getTheme() != 5)
    }

    /**
     * Records an expected exit, then closes according to the type. Types 1 and 2 save exit info
     * first. Type 1 finishes, while type 2 goes through the base class back handling and skips
     * this class's onBackPressed. Types 3 and 4 finish without saving. Any other type only records
     * the exit.
     */
    fun doCloseActivity(type: Int) {
        updateIllegalCloseStatus(true, "exitReader")
        when (type) {
            1 -> {
                saveExitReaderInfo()
                finish()
            }
            2 -> {
                saveExitReaderInfo()
                super.onBackPressed()
            }
            3, 4 -> {
                finish()
            }
        }
    }

    fun getConfigLazyService(): ReaderContext {
        return mReaderContext
    }

    /**
     * Builds a Book for the current reading position: the night flag, the book id and name, and
     * the chapter id and name of the page on screen. Null extra and null atPosition become empty
     * strings.
     */
    fun write(extra: String?, atPosition: String?): Book {
        val book2 = Book()
        book2.isNightMode = mReaderConfig.getTheme() == 5
        book2.bookId = bookId
        val name = (mReaderClient.getBookProvider() as ReaderBookProvider).getBookInfo()?.name ?: ""
        book2.bookName = name
        val readingPosition = mReaderClient.frameController.getCurrentPageData()?.chapterId ?: ""
        book2.chapterId = readingPosition
        val chapterInfo =
            mReaderClient.catalogProvider.getChapterItem(
                mReaderClient.frameController.getCurrentPageData()?.chapterId.toString()
            )
        book2.chapterName = chapterInfo?.chapterName ?: ""
        book2.extra = extra ?: ""
        book2.atPosition = atPosition ?: ""
        return book2
    }

    /**
     * Queues a SaveExitReaderInfoTask on the io executor with the book id, the recommend manager
     * and the exit time in whole seconds since the epoch, as a string. For example, 1700000000123
     * ms becomes "1700000000".
     */
    fun saveExitReaderInfo() {
        val manager = RecommendInfoManager.getInstance()
        val currentBookId = this.bookId
        if (StringUtil.isEmpty(currentBookId)) {
            LogWrapper.error("RecommendInfoManager", "saveExitReaderInfo failed due to empty bookId")
        }
        val exitTime = (System.currentTimeMillis() / 1000).toString()
        TaskExecutor.getInstance().ioExecutor.execute(SaveExitReaderInfoTask(currentBookId, manager, exitTime))
    }

    /**
     * Sends the status as a monitor event only in the main process. Any exception is printed and
     * swallowed, so callers never see a failure.
     */
    fun reportBookInfoLoadingStatus(status: Int) {
        try {
            if (!ProcessUtils.isMainProcess(this)) {
                return
            }
            MonitorUtils.monitorEvent(
                "reader_book_info_loading_status",
                JSONObject().putOpt("status", status),
                null,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The loader sees every touch before the view hierarchy does. Its return value is ignored, so
     * it cannot consume the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        loader.dispatchPageTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Clears the persisted need_forbidden_shallow_read flag only for a reader entered with enter
     * type 260.
     */
    fun resetShallowReadFlag() {
        if (mReaderContext.enterType == 260) {
            LocalConfigManager.getInstance().putBoolean("need_forbidden_shallow_read", false)
        }
    }

    /**
     * Keeps a persisted counter of reader sessions that were opened without a recorded exit.
     * onResume passes false and adds 1; an exit passes true and subtracts 1. The result is floored
     * at 0. For example, a stored 2 becomes 3 on resume and 2 again on exit, while a stored 0
     * stays 0 on exit. A call repeating the last recorded status returns early, so one session
     * changes the count at most once in each direction.
     */
    fun updateIllegalCloseStatus(legal: Boolean, reason: String) {
        val current = hasIllegallyClose
        if (current != null && current == legal) {
            return
        }
        LogWrapper.debug("ReaderModule-Activity", "updateIllegalCloseStatus: legal = $legal, reason = $reason")
        hasIllegallyClose = legal
        val configManager = LocalConfigManager.getInstance()
        var count = configManager.preferences.getInt("novel_reader_illegal_close_count", 0)
        if (legal) {
            count--
        } else {
            count++
        }
        val max = Math.max(count, 0)
        LogWrapper.debug("LocalConfigManager", "updateNovelReaderCloseStatus: $max")
        configManager.preferences.edit().putInt("novel_reader_illegal_close_count", max).apply()
    }

    /**
     * Every finish path returns RESULT_OK with exit_from set to this page's name, so the caller
     * can see the reader closed.
     */
    override fun finish() {
        setResult(RESULT_OK, Intent().putExtra("exit_from", "Reader_Activity"))
        super.finish()
    }

    /**
     * Back presses are consumed by the first layer that can take them: the share panel, then the
     * feedback dialog, then the context's dialog manager. Otherwise the press goes to the loader
     * as onBackPress. super is never called here, so leaving the screen is up to those listeners,
     * for example through doCloseActivity.
     */
    override fun onBackPressed() {
        val popup = menuPopup
        if (popup != null && popup.isShown) {
            popup.hidePanel()
            return
        }
        val dialog = feedbackDialog
        if (dialog != null && dialog.isShown) {
            dialog.dismiss()
            return
        }
        val dialogManager = mReaderContext.serviceProvider?.getDialogManager()
        if (dialogManager != null && dialogManager.canHandleBack()) {
            dialogManager.handleBack()
            return
        }
        loader.dispatchEvent("onBackPress")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageRecorderUtils.setCurrentPageId(PageType.READER)
        createTimeMillis = SystemClock.elapsedRealtime()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.supportRequestWindowFeature(10)
        }
        // A cached content view is used once and then cleared so that no other reader attaches the
        // same view. Without one, a pending idle preload handler is removed under the cache lock
        // before the layout is inflated.
        var isHit = false
        val view = ReaderViewCacheManager.cachedView
        if (view != null) {
            setContentView(view)
            ReaderViewCacheManager.cachedView = null
            isHit = true
        } else {
            synchronized(ReaderViewCacheManager.lock) {
                if (ReaderViewCacheManager.idleHandlerAdded) {
                    Looper.myQueue().removeIdleHandler(ReaderViewCacheManager.idleHandler)
                    ReaderViewCacheManager.idleHandlerAdded = false
                }
            }
            setContentView(R.layout.activity_reader)
        }
        val readerInfo = JSONObject()
        readerInfo.put("reader_style", readerStyle)
        readerInfo.put("has_cache", isHit)
        ReaderMonitor.reportDuration(ReaderMonitor.INSTANCE,
            "set_content_view",
            SystemClock.elapsedRealtime() - createTimeMillis,
            false, null, readerStyle, null,
            isHit, null, 0
        )
        val str = intent.getStringExtra("bookId")
        // A missing or empty bookId closes the reader with type 4, which skips saving exit info.
        // finish only schedules the close, so the rest of onCreate still runs, with bookId left
        // empty.
        if (TextUtils.isEmpty(str)) {
            LogWrapper.info(
                "ReaderModule-Activity",
                "parseIntentArguments err, finish reader, bookid isEmpty!"
            )
            doCloseActivity(4)
        } else {
            if (str != null) {
                bookId = str
            }
            val recorder = findPageRecorder(this)
            if (recorder != null) {
                // The module name from the page recorder's extra info is kept here and also given
                // to ReaderMonitor for its reports.
                val moduleNameValue = recorder.extraInfo["module_name"]
                if (moduleNameValue != null) {
                    val name = moduleNameValue.toString()
                    moduleName = name
                    ReaderMonitor.moduleName = name
                }
            }
            hasUpdate = intent.getBooleanExtra("key_has_update", false)
            readerStyle = intent.getIntExtra("reader_style", 0)
        }

        // Enter type 257 makes the window use the bottom-to-top enter animation.
        if (intent.getIntExtra("enter_type", -100) == 257) {
            window.run {
                val attributesWindow = attributes
                attributesWindow.windowAnimations = ebooks.reader.mytopia.R.style.bottomToTopEnterAnim
                attributes = attributesWindow
            }
        }

        val contentView = this.window.decorView
        contentView.post(
            PerformanceMonitor(this@ReaderActivity, contentView)
        )
        LogWrapper.info("ReaderModule-Activity", "parseIntentArguments bookId:$bookId, readerStyle:$readerStyle")
        // Builds the context from the intent. The page recorder defaults to a new one when none is
        // found. It reports the book to the user-growth service when from_ug or need_track_bid is
        // "1", and registers this activity as api target 1.
        if (!this::mReaderContext.isInitialized) {
            val readerContext = ReaderContext(this, bookId, readerStyle)
            readerContext.hasUpdate = hasUpdate
            var recorder = findPageRecorder(this)
            if (recorder == null) {
                recorder = PageRecorder()
            }
            if (intent.getStringExtra("from_ug") == "1" || intent.getStringExtra("need_track_bid") == "1") {
                ServiceManager.getService(IUg::class.java).reportUgBook(recorder, bookId)
            }
            readerContext.pageRecorder = recorder
            readerContext.extraInfo = recorder.extraInfo
            val fastDetailDataKey = intent.getStringExtra("fast_detail_data") ?: ""
            readerContext.fastDetailDataKey = fastDetailDataKey
            readerContext.enterType = intent.getIntExtra("enter_type", -100)
            readerContext.chapterId = intent.getStringExtra("chapterId")
            readerContext.readerLifecycleService = loader
            readerContext.registerApiHandler(1, this)
            mReaderContext = readerContext
        }
        AppLifecycleMonitor.instance.register(this)

        clientInitStartTime = SystemClock.elapsedRealtime()

        // This config goes into the builder. initClient later replaces mReaderConfig with the
        // config read back from the built client.
        mReaderConfig = ReaderConfig.create(this)
        val startChapterId = intent.getStringExtra("chapterId")
        val pageIndex = intent.getIntExtra("pageIndex", 0)
        val readerContext = mReaderContext
        val layout = findViewById<ReaderViewLayout>(R.id.reader_view)
        val readerConfig = mReaderConfig
        val initClientAction = initClient
        val contextBookId = readerContext.bookId
        val logProxy = ReaderLogProxy()
        // One log proxy serves both the UI utilities and the reader library logger.
        UiUtils.logProxy = logProxy
        LibLog.logger = logProxy
        LogWrapper.error("ReaderActivity", "createReaderClient $contextBookId")
        val bookProvider = ReaderBookProvider(readerContext)
        // Seeds the starting progress only when the intent names a chapter. pageIndex defaults to
        // 0.
        if (!startChapterId.isNullOrEmpty()) {
            bookProvider.progressHolder.setProgress(startChapterId, pageIndex)
        }
        val builder = ReaderClient.Builder(this)
        builder.frameController = ReaderFrameController()
        builder.readerDependency = ReaderDependencyImpl()
        builder.layoutProvider = ReaderLayoutProvider()
        builder.bookProvider = bookProvider
        builder.catalogProvider = bookProvider.catalogProvider
        builder.chapterParser = ReaderChapterParser(readerContext)
        builder.pageDataFactory = ReaderPageDataFactory()
        builder.interceptor = ReaderInterceptor()
        builder.readerConfig = readerConfig
        builder.pageDrawer = ReaderPageDrawer(readerContext)
        builder.paragraphProvider = ReaderParagraphProvider(readerContext)
        builder.changeChapterHandler = ReaderChangeChapterHandler()
        builder.eventDispatcher = ReaderEventDispatcher(readerContext)
        builder.rectProvider = ReaderRectProvider(layout)
        builder.frameClickListener = app.reader.chapter.HotZoneRatioProvider(layout)
        builder.extensionProvider = ReaderExtensionProvider()
        // These four components are required by the client. The values are set just above, so the
        // checks guard the builder contract.
        if (builder.readerDependency == null) {
            throw RuntimeException("ReaderDependency cannot be null.")
        }
        if (builder.bookProvider == null) {
            throw RuntimeException("BookProvider cannot be null.")
        }
        if (builder.chapterParser == null) {
            throw RuntimeException("ChapterParser cannot be null")
        }
        if (builder.changeChapterHandler == null) {
            throw RuntimeException("ChangeChapterHandler cannot be null")
        }
        // Fall back to the library defaults for every component left unset
        if (builder.catalogProvider == null) {
            builder.catalogProvider = CatalogProvider()
        }
        if (builder.readerConfig == null) {
            builder.readerConfig = BaseReaderConfig(this)
        }
        if (builder.pageDataProcessor == null) {
            builder.pageDataProcessor = DefaultPageDataProcessor()
        }
        if (builder.interceptor == null) {
            builder.interceptor = DefaultInterceptor()
        }
        if (builder.frameController == null) {
            builder.frameController = DefaultFrameController()
        }
        if (builder.configObservable == null) {
            builder.configObservable = ConfigObservable()
        }
        if (builder.pageDrawer == null) {
            builder.pageDrawer = DefaultPageDrawer()
        }
        if (builder.pageDataFactory == null) {
            builder.pageDataFactory = DefaultPageDataFactory()
        }
        if (builder.layoutProvider == null) {
            builder.layoutProvider = DefaultLayoutProvider()
        }
        if (builder.pageDecorator == null) {
            builder.pageDecorator = DefaultPageDecorator()
        }
        if (builder.paragraphProvider == null) {
            builder.paragraphProvider = DefaultParagraphProvider()
        }
        if (builder.extensionProvider == null) {
            builder.extensionProvider = DefaultExtensionProvider()
        }
        if (builder.eventDispatcher == null) {
            builder.eventDispatcher = DefaultEventDispatcher()
        }
        if (builder.rectProvider == null) {
            builder.rectProvider = DefaultRectProvider()
        }
        // Built and initialized synchronously on the main thread, and initClient finishes by
        // parsing the book. The status bar style is applied only once the config inside the client
        // can be read.
        val client = ReaderClient(builder)
        initClientAction.invoke(client)
        adjustScreenOrientation()

        // ReaderSizeListener runs before each draw of measure_view.
        measure_view.viewTreeObserver.addOnPreDrawListener(
            ReaderSizeListener(this)
        )

        // The selection handler is attached to the pager after initClient, since it needs the
        // pager that reader_view already wired.
        pageSelectionHelper = MarkingSelectionHandler(mReaderContext, reader_view.pager)
        reader_view.pager.setSelectionListener(pageSelectionHelper)
        SystemClock.elapsedRealtime()
        loader.dispatchEvent("onCreate")
        ReaderRoute.lastReaderActivity = WeakReference(this@ReaderActivity)

        // The instance limit is enforced before this reader joins the context map. A map size
        // other than 1 then means other readers are open, so readers of the same book are closed.
        // Only a lone reader triggers onFirstReaderEnter.
        enforceActivityInstanceCountLimit()
        val currentContext = getConfigLazyService()
        val contextMap = ReaderRoute.contextMap
        contextMap[this] = currentContext

        if (contextMap.size != 1) {
            closeDuplicateReaderActivities()
        } else {
            ReaderRoute.logger.log(4, "[dispatchFirstEnter]")
            loader.dispatchEvent("onFirstReaderEnter")
        }
        ReaderRoute.notifyReaderStateChanged(true)
        fromAnchor = intent.getStringExtra("fromAnchor") == "1"
        if (fromAnchor) {
            AnchorManager.getInstance().attach(this)
        }

        // Only before Android M, and only when the v454_screenshot_forbid status is 1, the current
        // region code is in the configured location list and the app id list contains 8481, does
        // the window get FLAG_SECURE, which blocks screenshots of the reader.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val config =
                SsConfigManager.getValue("v454_screenshot_forbid", ScreenshotForbidModel())
            if (config.getForbidStatus() == 1) {
                var isOpen = false
                val curLang = RegionManager.getInstance().getRegionCode()
                val supportLangList = ScreenshotForbidConfig.getConfig().getLocation()
                val isSupportLang = supportLangList?.firstOrNull { item ->
                    item == curLang
                } != null
                val supportReaderList = ScreenshotForbidConfig.getConfig().getAppId()
                val isSupportReader = supportReaderList != null && supportReaderList.contains(8481)
                if (isSupportLang && isSupportReader) {
                    isOpen = true
                }

                if (isOpen) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
        BusProvider.register(this)
    }

    /**
     * Walks the activity record up to this activity. Each ReaderActivity it meets whose context
     * has the same book id as this one is finished and removed from the record. Then, across the
     * whole context map, menu sub-panels are hidden for every reader of a different book. Nothing
     * is closed when this context has no book id.
     */
    private fun closeDuplicateReaderActivities() {
        val readerActivityStack =
            ActivityRecordManager.inst().activityRecord
        val duplicateActivities =
            ArrayList<Activity>()
        val selfReaderClient = ReaderRoute.contextMap[this]
        val myShortClientId = selfReaderClient?.bookId
        for (i in readerActivityStack) {
            if (i === this) {
                break
            }
            if (i is ReaderActivity && myShortClientId != null) {
                val signature =
                    ReaderRoute.contextMap[i]?.bookId
                if (signature == myShortClientId) {
                    duplicateActivities.add(i)
                }
            }
        }
        if (duplicateActivities.isNotEmpty()) {
            for (r in duplicateActivities) {
                r.finish()
                readerActivityStack.remove(r)
            }
        }
        for ((readerActivity, context) in ReaderRoute.contextMap) {
            if (context.bookId != selfReaderClient?.bookId) {
                readerActivity.reader_view.menuDialog?.hideSubPanels()
            }
        }
    }

    /**
     * Walks the activity record from its end. The first maxReaderCount reader activities it meets
     * are kept, and every later one is finished and removed. For example, with a limit of 3 and 5
     * readers recorded, the two readers nearest the front of the record are closed.
     */
    private fun enforceActivityInstanceCountLimit() {
        val targetQueue =
            ActivityRecordManager.inst().activityRecord
        val tempList = ArrayList<ReaderActivity>()
        var readerCount = 0
        val it = targetQueue.reversed().iterator()
        while (it.hasNext()) {
            val activity = it.next()
            if (activity is ReaderActivity) {
                if (readerCount < ReaderRoute.maxReaderCount) {
                    readerCount++
                    continue
                }
                tempList.add(activity)
            }
        }
        // Finishing is collected first and done afterwards, so the record is not changed while it
        // is being iterated.
        for (targetActivity in tempList) {
            val rClient = ReaderRoute.contextMap[targetActivity]
            val logMsg =
                "Exceeding max limit(${ReaderRoute.maxReaderCount})\uff0cclose bookId=${rClient?.bookId}"
            ReaderRoute.logger.log(4, logMsg)
            targetActivity.finish()
            targetQueue.remove(targetActivity)
        }
    }

    /**
     * Set from elapsedRealtime at the top of onCreate. It is the base for the reader_init_duration
     * and first-enter timings, and stays -1 until then.
     */
    var createTimeMillis: Long = -1

    override fun onResume() {
        super.onResume()
        loader.dispatchEvent("onResume")
        // Each resume marks the session as open until an exit or another activity's resume records
        // it as legal.
        updateIllegalCloseStatus(false, "onResume")
        if (intent.getStringExtra("from_ug") == "1") {
            BusProvider.post(UgReaderResumeEvent())
        }
    }

    override fun onPause() {
        // Registered before super.onPause, so the next activity's resume is caught.
        application.registerActivityLifecycleCallbacks(resumeCallback)
        super.onPause()
        loader.dispatchEvent("onPause")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // On regaining focus, the status bar style is reapplied unless a skip flag is set, the
        // guide is showing or a reader dialog is showing.
        if (hasFocus && !skipFocusRestore && !skipFocusRestoreAlt) {
            val guideController = mReaderContext.guideController
            if (!(guideController != null && guideController.isShowing())) {
                val dialogManager = mReaderContext.serviceProvider?.getDialogManager()
                if (dialogManager == null || !dialogManager.isShowing()) {
                    adjustScreenOrientation()
                }
            }
        }
    }

    /**
     * Teardown runs in a set order. First come the receivers and the lifecycle registrations, then
     * the destroy events, with the client destroyed after its theme listener is removed. A preload
     * is then scheduled for 2000 ms later. The newest remaining reader becomes lastReaderActivity,
     * this context leaves the map, and that reader gets onReaderBackToFront with this reader's
     * last segment. The view pool is cleared once no reader is left, and this book's cached data
     * is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        loginReceiver.unregister()
        AppLifecycleMonitor.instance.unregister(this)
        application.unregisterActivityLifecycleCallbacks(resumeCallback)
        loader.dispatchEvent("onReaderDestroy", bookId)
        loader.dispatchEvent("onDestroy")
        mReaderClient.configObservable?.removeListener(themeChangeListener)
        mReaderClient.onDestroy()
        pageSelectionHelper?.let { selectionHelper ->
            BusProvider.unregister(selectionHelper)
        }
        BusProvider.unregister(this)
        ReaderViewCacheManager.schedulePreload(2000L)
        val size = ActivityRecordManager.inst().activityRecord.size - 1
        var lastReaderActivity: ReaderActivity? = null
        // Scans the record from its end and stops at the first ReaderActivity. lastReaderActivity
        // ends up holding a null referent when none is found.
        for (i in size downTo 0) {
            val activity = ActivityRecordManager.inst().activityRecord[i]
            if (activity is ReaderActivity) {
                lastReaderActivity = activity
                break
            }
        }
        ReaderRoute.lastReaderActivity = WeakReference(lastReaderActivity)
        val currentContextRegistry = ReaderRoute.contextMap
        currentContextRegistry.remove(this)
        val lastReaderForHandle = ReaderRoute.lastReaderActivity
        if (lastReaderForHandle != null) {
            val lastReader = lastReaderForHandle.get()
            if (lastReader != null) {
                val segment = mReaderContext.lastSegment
                if (segment != null) {
                    lastReader.reader_view.menuDialog?.getMenuPanel()
                    lastReader.loader.dispatchEvent(
                        "onReaderBackToFront",
                        segment
                    )
                }
            }
        }
        // With no reader left in the map, the loader hears onLastReaderEnter and the pooled reader
        // views are dropped.
        if (currentContextRegistry.size == 0) {
            loader.dispatchEvent("onLastReaderEnter")
            ReaderViewCacheManager.viewPool.clear()
        }
        ReaderRoute.notifyReaderStateChanged(false)
        // Cleared after use, so the reference set just above is only used for the hand-off.
        ReaderRoute.lastReaderActivity = null
        val adExhibitor: BottomBannerExhibitor? =
            getService(BottomBannerExhibitor::class)
        adExhibitor?.onDestroy()
        ReaderViewCacheManager.bookDataCache.remove(bookId)
        ReaderViewCacheManager.chapterDataCache.remove(bookId)
    }

    override fun onStop() {
        super.onStop()
        loader.dispatchEvent("onStop")
        // Cancels the current toast only while the reader's own listener reports it showing, so no
        // toast lingers after the reader is hidden.
        if (isToastShowing) {
            ToastUtils.currentToast?.cancel()
        }
    }

    override fun onEnterForeground() {
        loader.dispatchEvent("onForeground")
    }

    override fun onEnterBackground() {
        loader.dispatchEvent("onBackground")
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "Reader_Activity"
    }

    override fun useTranslucentStatusBar(): Boolean {
        return false
    }

    /**
     * Returns 1; this class does nothing else with the value.
     */
    override fun getOrientationMode(): Int {
        return 1
    }

    override fun shouldShowFloatingView(): Boolean {
        return false
    }

    private var firstEnterReported = false

    /**
     * Runs once per activity, and later calls return at once. It reports the time from onCreate to
     * the first content as reader_first_enter_time_v2, with book and chapter in the extra params
     * and reader type and style as labels. It then reports whether the reader view size matches
     * the screen, and posts onReaderLaunchProcessEnds unless the activity is finishing.
     */
    fun initContentViewFuncV2(text: String?, location: String?) {
        if (firstEnterReported) {
            return
        }
        firstEnterReported = true

        val elapsedTime = SystemClock.elapsedRealtime() - createTimeMillis
        LogWrapper.info(
            "reportReaderMonitor",
            "first enter reader duration:elapsedTime = $elapsedTime" + "ms, enterInReaderStyle=" + getConfigLazyService().enterInBookStyle
        )

        val jsonLabels = JSONObject()
        val args = JSONObject()
        val extendParams = JSONObject()
        val chapterDurations = "reader_first_enter_time_v2"
        var readerStyle = 0
        // A failure while building the labels is reported, and the monitor event below is still
        // sent with whatever was filled in.
        try {
            args.putOpt(chapterDurations, elapsedTime)
            extendParams.putOpt("bookId", text)
            extendParams.putOpt("chapterId", location)
            val reader: ReaderClient? = getConfigLazyService().readerClient
            jsonLabels.put("readerType", reader?.readerConfig?.getReaderType(text))
            readerStyle = getConfigLazyService().readerStyle
            jsonLabels.put("readerStyle", readerStyle)
            jsonLabels.put(
                "enter_in_book_style", getConfigLazyService().enterInBookStyle
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ExceptionReporter.report(e)
        }
        MonitorUtils.monitorEvent(
            "reader_chapter_duration_v2",
            jsonLabels.put("ab_sdk_version", AppLog.abSdkVersion),
            args,
            extendParams
        )


        val v = mReaderClient.frameController.getCurrentView()
        val w: Int
        val h: Int
        // In paged mode the FramePager's measured size is used. In vertical scroll mode the
        // laid-out size of the view's parent is used.
        if (!mReaderConfig.isVerticalScrollMode()) {
            val parent = v.parent as FramePager
            w = parent.measuredWidth
            h = parent.measuredHeight
        } else {
            val parent = v.parent as View
            w = parent.width
            h = parent.height
        }

        val activity: Activity? = ActivityRecordManager.inst().getCurrentActivity()
        val densityDpi: Int = mReaderConfig.originalDpi
        if (activity != null) {
            val displayHeight: Int = ScreenUtils.getScreenHeight(activity)
            val displayWidth: Int = ScreenUtils.getScreenWidth(activity)
            // True only when width, height and dpi all match. For example, a screen of 1080x2340
            // at dpi 440 against a reader of 1080x2340 at dpi 440 gives true, and a reader of
            // 1080x2200 gives false.
            val keepciDisplayDuration = displayHeight == h
                    && displayWidth == w && ReaderMonitor.originalDpi == densityDpi
            LogWrapper.debug(
                "reportReaderSizePrecision", "result=$keepciDisplayDuration"
                        + " screen($displayWidth,$displayHeight," + "${ReaderMonitor.originalDpi}) " + "reader($w,$h,$densityDpi)"
            )

            // Sent only once ReaderMonitor holds a real dpi, since -1 means no value has been
            // recorded. Any error while sending is ignored.
            if (ReaderMonitor.originalDpi != -1) {
                val extras = JSONObject()
                try {
                    extras.put("precision", keepciDisplayDuration)
                    MonitorUtils.monitorEvent(
                        "reader_size_precision", extras, null, null
                    )
                } catch (ignore: Exception) { }
            }
        }
        // Posting runs the end-of-launch event after the view's pending layout work. It is skipped
        // when the reader is already finishing.
        reader_view.post {
            if (!this.isFinishing) {
                loader.dispatchEvent("onReaderLaunchProcessEnds")
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on as api 0 to target 1 of the context's api center. The request and
        // result codes are always set, and the data only when it is not null.
        val options = mReaderContext.obtainApi(0, 1)
        options.setRequestCode(requestCode)
        options.setResultCode(resultCode)
        if (data != null) {
            options.setData(data)
        }
        options.send()
    }
}

// The views of activity_reader that this file reads by id.
private val ReaderActivity.reader_view: ReaderViewLayout
    get() = findViewById(R.id.reader_view)

/**
 * Looks the view up again on every read, just as reader_view does.
 */
private val ReaderActivity.measure_view: View
    get() = findViewById(R.id.measure_view)
