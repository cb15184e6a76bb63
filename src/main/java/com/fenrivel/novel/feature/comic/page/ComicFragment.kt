/*
 * Runs a comic reader screen. initView reads the book, chapter and page arguments, and initData
 * then builds a ComicReader from loader, frame, catalog, paging and decrypt components that share
 * one chapter holder, binds it to the comic layout and wraps the drawer in a CommonLayout.
 * Lifecycle callbacks feed reading-time totals through readSession and post book state on resume.
 * onDestroy unregisters the observers and listeners and drops this session's ComicReaderState
 * entry. The companion's toggleBars slides the header and bottom bars in or out against their
 * current visibility, and showGuideIfNeeded shows a first-run gesture guide once, gated by a
 * stored preference.
 */
package com.fenrivel.novel.feature.comic.page

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.player.callback.AppUtils
import app.anim.CubicBezierInterpolator
import analytics.event.Params
import app.image.LogUtils2
import app.report2.ReportManager
import app.task.TaskCenterProxy
import app.settings.cache.LocalCache
import detail.catalog.CatalogDialog
import app.bookdetail.banner.ComicCatalogPanel
import app.book.model.BookCategory
import reader.event.BookState
import app.comic.reader.ComicCatalogItem
import app.comic.reader.ui.ComicClientSetup
import app.comic.reader.ui.ComicVisibilityHandler
import app.comic.reader.ui.ErrorViewClickListener
import app.comic.reader.ui.GuideAttachRunnable
import app.comic.reader.ui.GuideDismissListener
import app.comic.chapterend.ComicChapterEndHelper
import app.comic.frame.ComicFrameController
import app.comic.frame.PageScrollHandler
import app.comic.reader.logic.ComicLogicController
import app.comic.reader.logic.ReaderToolbarController
import comic.perf.ComicPerfState
import comic.perf.ComicPerformanceMonitor
import read.polaris.PolarisEntryHelper
import app.comic.reader.preload.ReportLoadFailRunnable
import comic.chapter.ComicChapterChangeProvider
import comic.chapter.ComicDecryptor
import comic.chapter.ComicInterceptorProvider
import comic.chapter.ComicListenerRegistry
import comic.chapter.ComicProgressSession
import comic.chapter.ComicReaderConfig
import app.novel.biz.reader.comic.ui.client.ComicClientProvider as ComicSession
import comic.chapter.ComicUiEventListener
import app.comic.page.loader.ComicReadTracker
import app.comic.page.loader.FinishActivityAction
import app.comic.model.ChapterHolder
import app.comic.model.ComicUtilsKt.hideSystemUi
import comic.reader.state.ComicReaderState
import comic.reader.anim.CallbackVisibilityListener
import comic.reader.anim.VisibilityAnimatorListener
import app.comic.reader.catalog.list.ComicCatalogList.CatalogCallback
import app.novel.biz.reader.comic.ui.client.ComicClientProvider
import app.comic.reader.guide.ComicGuideClickListener
import alvenix.page.task.TaskKeyUtil
import app.ui.callback2.PlayerCallback
import app.account.ReadInfoRecorder
import app.widget.scheme.ServiceLocator
import app.settings.ssconfig.SsConfigManager
import app.config.model.ClickBackConfig
import app.ui.screen.UiUtils
import app.comic.ComicReader
import comic.ui.gesture.ItemEventForwarder
import comic.ui.gesture.LayoutEventForwarder
import app.comic.event.BasePageSource
import app.comic.event.PageTurnMode
import app.comic.event.ProgressData
import app.comic.loader.ComicDataHolder
import app.comic.loader.LogcatLogger
import app.monitor.util.MonitorUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.novel.feature.comic.databinding.FragmentComicBinding
import com.fenrivel.novel.feature.comic.ui.widget.guide.AbsComicGuideView
import com.fenrivel.novel.feature.comic.ui.widget.guide.ScrollComicGuideView
import com.fenrivel.novel.feature.comic.ui.widget.guide.SwipeComicGuideView
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService
import ebooks.reader.mytopia.comic.R
import io.reactivex.disposables.Disposable

class ComicFragment : MBaseFragment<FragmentComicBinding>() {
    /**
     * Filled from the "bookId" argument in initView. initData logs and finishes the host activity
     * when it is empty, and uses it as the prefix of sessionId.
     */
    @JvmField
    var bookId: String = ""
    /**
     * Chapter to open, from the "chapterId" argument. It is passed unchanged into the session
     * built in initData.
     */
    @JvmField
    var chapterId: String = ""
    /**
     * Starting page. It falls back to defaultIndex (0) when the arguments bundle has no
     * "pageIndex".
     */
    @JvmField
    var pageIndex: Int = 0
    /**
     * Used by chapterClickListener to jump to a chapter and by showGuideIfNeeded to read the
     * page-turn config. While it is null, the jump is skipped and no guide is shown.
     */
    @JvmField
    var comicClient: ComicReader? = null
    /**
     * Session built in initData. It carries the layout, the ids and the initialized flag, and
     * receives the built reader as its client.
     */
    @JvmField
    var comicInitProxy: ComicClientProvider? = null
    /**
     * Set to status 1 right after it is created in initData and to status 2 in showGuideIfNeeded.
     */
    @JvmField
    var commonLayout: CommonLayout? = null

    /**
     * A lambda rather than a stored flag, so toggleBars reads the header's visibility at call
     * time. It yields false once the binding is gone.
     */
    @JvmField
    var isFrameShown: () -> Boolean = {
        binding?.headerNav?.isShown ?: false
    }

    /**
     * Its four data observers, two state-holder listeners and social service are released in
     * onDestroy. onResume, toggleBars and the interceptor chain in isPreloadEnabled also read it.
     */
    @JvmField
    var readerController: ComicLogicController? = null
    /**
     * Reading-time tracker. onResume stamps its resume time, onPause drains its interval into the
     * totals, and its presence allows the AlveNix interceptor to be consulted in isPreloadEnabled.
     */
    @JvmField
    var readSession: ComicReadTracker? = null
    /**
     * Disposed only after super.onDestroy has run.
     */
    @JvmField
    var disposable: Disposable? = null
    /**
     * Both references are dropped after a chapter click, so the next catalog open creates fresh
     * instances.
     */
    @JvmField
    var chapterDialog: CatalogDialog? = null
    @JvmField
    var chapterSelector: ComicCatalogPanel? = null
    /**
     * Built in initData as bookId plus the binding's hash code; for example, "88" with hash 1024
     * gives "881024". It keys this screen's ComicReaderState entry, which onDestroy removes.
     */
    @JvmField
    var sessionId = ""
    @JvmField
    val polarisHolder = PolarisEntryHelper()
    /**
     * Holds the timing record and the handler list. Each handler is released and the list is
     * cleared in onDestroy.
     */
    @JvmField
    var perfTracker: ChapterHolder = ChapterHolder()
    @JvmField
    val comicStore = ReaderToolbarController()

    /**
     * Read once, when the fragment is constructed, from the "comic_catalog_v370" setting, with a
     * default ClickBackConfig when the setting is absent.
     */
    @JvmField
    val catalogEnabled: Boolean = (SsConfigManager.getValue(
        "comic_catalog_v370", ClickBackConfig()) as ClickBackConfig).enabled

    /**
     * Mutable so that catalogDataListener can refill it in place.
     */
    @JvmField
    var chapterList = mutableListOf<ComicCatalogItem>()

    /**
     * Listens for the single login action and then opens the comment editor in the reader client's
     * context. It does nothing while readerController is null, and onDestroy calls unregisterAll
     * on it.
     */
    @JvmField
    val actionReceiver = object : AbsBroadcastReceiver(
        *arrayOf("action_mine_login_account")
    ) {
        override fun handleAction(context: Context, intent: Intent, action: String) {
            when (action) {
                "action_mine_login_account" -> readerController?.let {
                    it.socialService.openCommentEditor(it.client.context)
                }
            }
        }
    }

    /**
     * Jumps to page 0 of the chosen chapter. For example, clicking chapter "c7" stores
     * ProgressData("c7", 0) as the new position, and then the catalog dialog is dismissed.
     */
    @JvmField
    val chapterClickListener = object : ComicCatalogPanel.ChapterClickListener {
        override fun onChapterClick(index: Int, chapterId: String) {
            val startPosition = ProgressData(chapterId, 0)
            comicClient?.comicProvider?.putPosition(startPosition, BasePageSource())
            chapterDialog?.dismiss()
            chapterDialog = null
            chapterSelector = null
        }
    }

    /**
     * Clearing before adding makes the list mirror the latest catalog delivery instead of piling
     * up duplicates across deliveries.
     */
    @JvmField
    val catalogDataListener = CatalogCallback {
        chapterList.clear()
        chapterList.addAll(it)
    }

    override fun getLayoutId() = R.layout.fragment_comic

    /**
     * When there are no arguments, the field defaults ("" and 0) stay in place.
     */
    override fun initView() {
        arguments?.let {
            bookId = it.getString("bookId", "")
            chapterId = it.getString("chapterId", "")
            pageIndex = it.getInt("pageIndex", defaultIndex)
        }
    }

    /**
     * Runs after initView, because the session below is built from bookId, chapterId and
     * pageIndex.
     */
    override fun initData() {
        activity?.let { activity ->
            binding?.let {
                // The empty-id case only logs here and asks the activity to finish.
                if (MonitorUtils.isEmptyString(bookId)) {
                    LogUtils2.errorLog(TAG, "comicId is null")
                    activity.finish()
                }

                // This hash ties sessionId to this particular binding instance, so two readers
                // opened on the same book get different keys.
                sessionId = bookId + it.hashCode()
                val comicUiEventListener = ComicUiEventListener(sessionId)

                comicUiEventListener.attachReaderView(it.layoutComicView)

                // The enter time recorded here is the base from which viewInitEndTime is measured
                // further down.
                perfTracker.timingRecord = ComicPerfState(bookId, SystemClock.elapsedRealtime())
                ComicPerformanceMonitor.startMonitor("comic_enter_perform")
                ComicPerformanceMonitor.startMonitor("comic_1_min_perform")

                if (IDistributionFlavorConfig.instance.isReaderBookDistributionEnable()) {
                    val chapterEndHelper = ComicChapterEndHelper()
                    // The contains check stops an equal chapter-end handler from being added to
                    // the shared list twice.
                    if (!perfTracker.getHandlers().contains(chapterEndHelper)) {
                        perfTracker.getHandlers().add(chapterEndHelper)
                    }
                }

                val comicInitProxy = ComicSession(
                    bookId,
                    chapterId,
                    pageIndex,
                    it.layoutComicView,
                    comicUiEventListener,
                    sessionId,
                    perfTracker
                )

                this.comicInitProxy = comicInitProxy
                val clientSetup = ComicClientSetup(activity, this, it)
                val context = comicInitProxy.comicLayout.context
                // When there is no comic id or no layout context, the session is marked
                // uninitialized. return@let leaves only the binding block, so no reader is built,
                // but the system UI, header padding and CommonLayout steps below still run.
                if (comicInitProxy.comicId == "" || context == null) {
                    LogUtils2.errorLog("ComicInitProxy", "book id is null or empty: ${comicInitProxy.comicId}")
                    comicInitProxy.initialized = false
                    return@let
                }
                comicInitProxy.initialized = true
                val comicConfig = ComicReaderConfig()
                // The frame controller, the progress loader and the listener registry all receive
                // the same chapterHolder, so they read and update one shared chapter state.
                val builder = ComicReader.Builder(context)
                    .setComicFrameController(ComicFrameController(comicInitProxy.comicLayout, comicInitProxy.chapterHolder))
                    .setAbsComicLoader(ComicProgressSession(comicInitProxy.comicId, comicInitProxy.chapterId, comicInitProxy.chapterIndex, comicInitProxy.stateKeyId, comicInitProxy.chapterHolder))
                    .setComicCatalogProvider(ComicChapterChangeProvider())
                    .setComicConfig(comicConfig)
                    .setPageScrollHandler(PageScrollHandler())
                    .setCatalogProxy(ComicDataHolder())
                    .setPageViewHolderProxy(ComicListenerRegistry(comicInitProxy.chapterHolder))
                    .setComicUiEventListener(comicInitProxy.uiListener)
                    .setComicPagingMachine(ComicInterceptorProvider())
                    .setComicLogger(LogcatLogger())
                    .setComicDecryptHandler(ComicDecryptor())
                val reader = builder.build()

                // The reader must be set on the layout before the next lines, because they
                // register forwarders through layout.comicClient.
                comicInitProxy.client = reader
                val layout = comicInitProxy.comicLayout
                layout.comicClient = reader
                // Two forwarders are registered, so raw data events reach both the layout itself
                // and its item views.
                layout.comicClient.rawDataObservable.register(LayoutEventForwarder<Any>(layout))
                layout.comicClient.rawDataObservable.register(ItemEventForwarder<Any>(layout))
                // The adapter is created before initializeView is given the reader. The page-turn
                // mode, fling and friction settings are then taken from the reader's config.
                layout.comicRecyclerView.adapter = layout.createAdapter()
                layout.comicRecyclerView.initializeView(reader)
                layout.comicRecyclerView.setPageTurnMode(reader.comicConfig.getPageTurnMode())
                layout.comicRecyclerView.eventListener = layout
                layout.comicRecyclerView.setMaxFlingVelocity(reader.comicConfig.getOrientation())
                layout.comicRecyclerView.setFriction(reader.comicConfig.getMinScale())
                layout.setupComicView(reader)

                // Runs only on the success path, so initialized is always true at this point.
                clientSetup.invoke(reader, comicInitProxy.initialized)

                val drawerLayout = it.drawerLayout
                // Locked closed, so a user swipe cannot open the drawer. DrawerLockListener
                // unlocks it while it is open and locks it again after it closes.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                drawerLayout.addDrawerListener(DrawerLockListener(drawerLayout))
            }
            // hideSystemUi runs even when the reader was not built, because it sits outside the
            // binding block.
            activity.window?.let { window ->
                hideSystemUi(window)
            }
            // Top padding equal to the status bar height keeps the header's content clear of the
            // status bar.
            binding?.headerNav?.setPadding(0, AppUtils.getStatusBarHeight(activity), 0, 0)
            binding?.let {
                // The drawer layout is wrapped inside a CommonLayout with an error-click listener,
                // and the wrapper is added to rootFrame rather than the drawer itself.
                val layout = CommonLayout.wrap(it.drawerLayout, ErrorViewClickListener(this))
                commonLayout = layout
                it.rootFrame.addView(layout)
                commonLayout?.status = 1
            }
            perfTracker.timingRecord?.let {
                // A negative value means the field is not set yet, so only the first call records
                // it. For example, enterTime 5000 and now 5420 store 420 ms.
                if (it.viewInitEndTime < 0) {
                    it.viewInitEndTime = SystemClock.elapsedRealtime() - it.enterTime
                }
            }
        }
        activity?.window?.let {
            // Styles the status bar only while the activity is neither finishing nor destroyed.
            if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                UiUtils.setLightStatusBar(it, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the Polaris entry visible and tells the AlveNix lite service that a reader was
        // entered, before any view work starts.
        ServiceLocator.get(IReadPolarisService::class.java).setPolarisVisible(true)
        ServiceLocator.get(IAlveNixLiteService::class.java).onEnterReader()
    }

    override fun onDestroy() {
        // Clears the header's host fragment reference before the fragment goes away.
        binding?.let {
            it.headerNav.setHostFragment(null)
        }
        readerController?.let { controller ->
            val dataObserverProxy = controller.client.rawDataObservable
            // Each observer is unregistered from the same rawDataObservable it was registered on.
            dataObserverProxy.unregister(controller.pageTurnListener)
            dataObserverProxy.unregister(controller.catalogListener)
            dataObserverProxy.unregister(controller.chapterListener)
            dataObserverProxy.unregister(controller.catalogSelectListener)

            // The state is looked up by the controller's stateKeyId, which is not necessarily
            // sessionId, and the two listeners are removed from its holder.
            val holder =
                ComicReaderState.getInstance(controller.stateKeyId).holder
            holder.originalContentEnd.listeners.remove(controller.chapterLoadListener)
            holder.originalContentStart.listeners.remove(controller.scaleListener)

            controller.socialService.onDestroy()
        }
        perfTracker.timingRecord?.let { record ->
            TaskCenterProxy.instance.removeFuture(record.comic1MinTask)
            val preloader = record.preloader
            preloader.executor.execute(ReportLoadFailRunnable(preloader))
            record.client = null
        }

        // Each handler is released before the list is cleared, so no handler outlives the screen.
        perfTracker.getHandlers().forEach { it.onRelease() }
        perfTracker.getHandlers().clear()

        readSession?.let {
            // Passes the tracked book id to the Polaris service while the screen closes.
            ServiceLocator.get(IReadPolarisService::class.java).setSchema(it.bookId)
        }
        ComicReaderState.instances.remove(sessionId)
        LogUtils2.infoLog("ComicReaderState", "remove sessionId: $sessionId")
        // The receiver and the event bus subscription are both removed before super.onDestroy.
        actionReceiver.unregisterAll()
        BusProvider.unregister(this)
        super.onDestroy()
        // Runs after super.onDestroy; Polaris task-listener removal also follows it.
        disposable?.dispose()
        polarisHolder.polarisService.removeTaskListener(polarisHolder.taskListener)
        LogUtils2.errorLog(TAG, "onDestroy :$this")
    }

    override fun onPause() {
        super.onPause()
        // Time is accounted only when a session exists and has a non-empty chapterId.
        readSession.let { session ->
            if (session != null && !session.chapterId.isNullOrEmpty()) {
                // The interval since the last resume is taken once and added to three counters.
                // For example, 3000 ms raises pendingStayTime, lastPausedTime and accumulatedTime
                // by 3000 each. After the flush, lastPausedTime is set back to 0.
                val duration = session.consumeInterval()
                session.pendingStayTime += duration
                session.lastPausedTime += duration
                session.accumulatedTime += duration
                session.flushStayTime()
                session.lastPausedTime = 0
                // The same interval is passed to the global read-time and comment-interval
                // records. The continue-reading progress is then saved and Polaris is refreshed.
                ReadInfoRecorder.getInstance().recordReadTime(session.bookId, duration, true)
                ReadInfoRecorder.getInstance().addCommentIntervalTime(session.bookId, duration)
                session.saveContinueReadProgress()
                ServiceLocator.get(IReadPolarisService::class.java).refreshPolaris()
            }
        }
        LogUtils2.errorLog(TAG, "onPause :$this")
    }

    override fun onResume() {
        super.onResume()
        readSession?.let {
            // Stamps the start of the next interval, which onPause drains through consumeInterval.
            it.resumeTimestamp = SystemClock.elapsedRealtime()
            ServiceLocator.get(IReadPolarisService::class.java)
                .showTip(it.bookId, it.chapterId, it.currentPosition, true)
        }
        readerController?.let {
            // Posts a BookState for the open comic and adds its id to the shown-book cache on each
            // resume.
            BusProvider.post(BookState(it.client.comicProvider.comicId, false))
            LocalCache.getInstance().shownBookIds.add(it.client.comicProvider.comicId)
        }
        LogUtils2.errorLog(TAG, "onResume :$this")
    }

    override fun onStop() {
        super.onStop()
        // Forwards onStop only when the attached Polaris view implements PlayerCallback.
        polarisHolder.polarisView?.let {
            if (it is PlayerCallback) {
                it.onStop()
            }
        }
    }

    /**
     * Works as a chain of interceptors checked in a fixed order: a visible download dialog, then
     * the shown header, then an expanded social panel, then the AlveNix back interceptor. It
     * returns true at the first one that handles the event. Otherwise it notifies the read tracker
     * of exit and returns false.
     */
    override fun isPreloadEnabled(): Boolean {
        binding?.headerNav?.downloadDialog?.let {
            if (it.isShown) {
                it.onShow()
                return true
            }
        }

        // While the header is shown, the reader config panel is passed to updateDefaultState and
        // the event counts as handled.
        if (isHeaderShown()) {
            binding?.let {
                it.headerNav?.readerConfig?.let { it1 -> AppUtils.updateDefaultState(it1) }
            }
            return true
        }

        readerController?.socialService?.let { socialService ->
            if (socialService.isExpanded()) {
                socialService.isCommentEnabled()
                return true
            }
        }

        val hostActivity = activity as? AbsActivity
        // The AlveNix interceptor is asked only when the host is an AbsActivity and a readSession
        // exists, and it is handed an action that finishes that activity.
        hostActivity?.let { activity ->
            if (readSession != null && ServiceLocator.get(IAlveNixLiteService::class.java)
                    .getBackInterceptor().intercept(activity, FinishActivityAction(activity))
            ) {
                return true
            }
        }

        if (hostActivity != null) {
            // The exit is reported only when no earlier step returned and the host is an
            // AbsActivity.
            readerController?.let {
                it.readTracker?.onExit()
            }
        }
        return false
    }

    /**
     * Checks the header's reader config panel, not the header itself, and yields false when the
     * binding is gone.
     */
    fun isHeaderShown(): Boolean {
        return (binding?.headerNav?.readerConfig?.isShown ?: false)
    }

    /**
     * Event-bus handler that attaches the Polaris entry into polaris_root at most once. It
     * unsubscribes as soon as the root already has a child or the entry has been attached. When
     * Polaris is hidden and nothing is attached, it stays subscribed and tries again on the next
     * event.
     */
    @Subscriber
    fun taskListUpdate(taskListUpdateEvent: TaskKeyUtil) {
        val enableProgressBarView = polarisHolder.polarisService.isPolarisShown
        val polarisRoot = binding?.layoutComicViewTopLayout?.findViewById<FrameLayout>(R.id.polaris_root)
        val hasAdded = (polarisRoot?.childCount ?: 0) > 0
        LogUtils2.infoLog(TAG, "taskListUpdateEvent, enableProgressBarView= %b, hasAdded= %b", enableProgressBarView, hasAdded)

        // Inside this local function, this is still the fragment, so it removes the fragment's own
        // bus registration.
        fun unregister() {
            BusProvider.unregister(this)
        }

        if (hasAdded) {
            unregister()
            return
        }
        if (enableProgressBarView) {
            // The entry is attached only while a context exists, but the unregister call after it
            // runs either way.
            context?.let { polarisHolder.attach(it, polarisRoot, bookId) }
            unregister()
        }
    }

    companion object {
        private const val TAG = "ComicFragment"

        val defaultIndex = 0

        @JvmStatic
        fun toggleBars(
            fragment: ComicFragment,
            reportClick: Boolean = true,
            keepSystemUiHidden: Boolean = false
        ): Boolean {
            val showingMask = (fragment.isFrameShown)()
            LogUtils2.infoLog("ComicFragment", "onHandlerBottomNavState isShowTopBar $showingMask")

            val host = fragment.activity ?: return true
            val bindings = fragment.binding ?: return true

            if (showingMask) {
                bindings.bottomNav.tipsView?.setVisibility(View.GONE)

                // These hide-bar system UI flags are applied only when keepSystemUiHidden is false
                // and a window exists.
                if (!keepSystemUiHidden && host.window != null) {
                    host.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                }

                // reportClick gates only the hide report. The show branch below always reports
                // "out".
                if (reportClick) {
                    Params().apply {
                        put("book_id", fragment.bookId)
                        put("clicked_content", "hidden")
                        put("genre", BookCategory.COMIC.value)
                    }.also { ReportManager.reportEvent("click_reader", it) }
                }

                fragment.readerController?.socialService?.clearState()
            } else {
                fragment.activity?.let {
                    UiUtils.setLightStatusBar(it.window, true)
                    // While the bars show, the content keeps its fullscreen, stable layout and the
                    // status bar is not hidden.
                    it.window?.decorView?.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        )
                }

                bindings.bottomNav.updatePageTurnUi()
                val bottom = bindings.bottomNav
                // The comment entry is reported only the first time the bottom bar shows
                if (!bottom.hasReportedComment) {
                    bottom.hasReportedComment = true
                    // The group id is the chapter id from the reader's current progress. It may be
                    // null when any link in the chain is missing.
                    val shownBookId = bottom.clientProvider?.getBookId()
                    val groupId = bottom.clientProvider?.getComicClient()
                        ?.comicProvider?.chapterInfo?.progress?.chapterId
                    Params().apply {
                        put("book_id", shownBookId)
                        put("group_id", groupId)
                        put("type", "chapter_comment")
                        put("position", "reader_config")
                    }.also { ReportManager.reportEvent("show_comment_module", it) }
                }

                Params().apply {
                    put("book_id", fragment.bookId)
                    put("clicked_content", "out")
                    put("genre", BookCategory.COMIC.value)
                }.also { ReportManager.reportEvent("click_reader", it) }

                fragment.readerController?.socialService?.refresh()
            }

            UiUtils.setLightStatusBar(host.window, true)

            bindings.headerNav?.let { header ->
                val headerAnimator = if (!showingMask) {
                    // When the header is hidden, it starts one full height above its slot and
                    // slides down; otherwise it starts from its current translation, which allows
                    // for an interrupted animation. For example, a 140 px header runs from -140 to
                    // 0.
                    val startY = if (!header.isShown) -header.measuredHeight.toFloat() else header.translationY
                    header.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(header, "translationY", startY, 0f)
                } else {
                    // Hiding moves the header up by its measured height. The listener receives
                    // showingMask, so it knows which direction finished.
                    ObjectAnimator.ofFloat(header, "translationY", -header.measuredHeight.toFloat())
                }
                AnimatorSet().apply {
                    play(headerAnimator)
                    duration = 300
                    start()
                    addListener(VisibilityAnimatorListener(header, showingMask))
                }
            }

            bindings.bottomNav?.let { footer ->
                val footerAnimator = if (!showingMask) {
                    // This mirrors the header animation with a positive offset, so the footer
                    // slides up from below its slot and hides by moving down.
                    val startY = if (!footer.isShown) footer.measuredHeight.toFloat() else footer.translationY
                    footer.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(footer, "translationY", startY, 0f)
                } else {
                    ObjectAnimator.ofFloat(footer, "translationY", footer.measuredHeight.toFloat())
                }
                AnimatorSet().apply {
                    play(footerAnimator)
                    duration = 300
                    start()
                    // The footer listener also receives a ComicVisibilityHandler built from the
                    // bindings, keepSystemUiHidden, the host and the fragment, cast to a Boolean
                    // callback.
                    addListener(
                        CallbackVisibilityListener(
                            footer,
                            showingMask,
                            ComicVisibilityHandler(bindings, keepSystemUiHidden, host, fragment) as (Boolean) -> Unit
                        )
                    )
                }
            }
            return true
        }

        @JvmStatic
        fun showGuideIfNeeded(fragment: ComicFragment) {
            val layout = fragment.commonLayout
            // Status 2 is set before the guide check, so it applies whether or not the guide
            // appears.
            layout?.status = 2

            val config = fragment.comicClient?.comicConfig
            val typedConfig = config as? ComicReaderConfig
            // The guide appears only with a ComicReaderConfig whose "comic_reader_has_show_guide"
            // preference is still false, and the bars are toggled before it is shown.
            if (typedConfig != null && !typedConfig.prefs.getBoolean("comic_reader_has_show_guide", false)) {
                toggleBars(fragment)
                fragment.context?.let { host ->
                    val pageTurnMode = fragment.comicClient?.comicConfig?.pageTurnMode
                    // Up-down page turning gets the scroll guide; any other mode, including null,
                    // gets the swipe guide.
                    val guideView: AbsComicGuideView = when (pageTurnMode) {
                        PageTurnMode.TURN_UP_DOWN -> ScrollComicGuideView(host)
                        else -> SwipeComicGuideView(host)
                    }
                    guideView.setGuideListener(GuideDismissListener(guideView))

                    val guideConfig = fragment.comicClient?.comicConfig as? ComicReaderConfig
                    val animatorSet = AnimatorSet()
                    val animators = ArrayList<Animator>()
                    // Builds two press cycles for the hand. Each cycle shrinks it to 0.9 over 400
                    // ms, then waits 100 ms and grows it back over 400 ms, so the sequence runs
                    // 1800 ms in total.
                    repeat(2) {
                        animators.add(ObjectAnimator.ofPropertyValuesHolder(
                            guideView.handView,
                            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f),
                            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f)
                        ).apply {
                            duration = 400
                            interpolator = CubicBezierInterpolator(0.66, 0.0, 0.34, 1.0)
                        })
                        animators.add(ObjectAnimator.ofPropertyValuesHolder(
                            guideView.handView,
                            PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f),
                            PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f)
                        ).apply {
                            duration = 400
                            interpolator = CubicBezierInterpolator(0.66, 0.0, 0.34, 1.0)
                            startDelay = 100
                        })
                    }
                    animatorSet.playSequentially(animators)
                    animatorSet.start()
                    guideView.guideComicView.setOnClickListener(ComicGuideClickListener(guideConfig, guideView))
                    guideView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Posting to the decor view adds the full-size guide on a later main-thread
                    // turn, not during the current call.
                    fragment.activity?.window?.let { window ->
                        (window.decorView as ViewGroup).post(GuideAttachRunnable(window.decorView as ViewGroup, guideView))
                    }
                }
            }
            // Clears the session's paused flag whether or not the guide was shown.
            fragment.readSession?.paused = false
        }
    }
}
