/*
 * Runs the reader's in-book menu dialog. It builds the top and bottom navigation bars, reusing
 * preloaded layouts when the preload cache holds them, wires the bottom bar's catalog, comment and
 * night-mode actions, and recolours every part when the reader theme changes. The init block does
 * all setup in a fixed order: touch slop, top layout, comment count, bookshelf check, first-entry
 * guide overlays, download guide, ReaderMenuController, touch and click handlers, then event and
 * broadcast registration, whose teardown it puts in dismissListener. dispatchTouchEvent lets a
 * drag that starts outside the bars pass through to the page below, fading the dialog and closing
 * it on release. Back and dismiss close one open bottom sub-panel per call before closing the
 * dialog itself.
 */
package com.fenrivel.novel.feature.bookreader.menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belnevio.reader.lib.pager.FramePager
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.shape.ShapeConstraintLayout
import com.fenrivel.novel.feature.audio.IAudio
import com.fenrivel.novel.feature.bookdownload.IBookDownload
import com.fenrivel.novel.feature.bookreader.R
import com.fenrivel.novel.feature.bookreader.ReaderActivity
import com.fenrivel.novel.feature.bookreader.guide.ReaderDownloadGuide
import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase
import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewNormal
import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewScroll
import com.fenrivel.novel.feature.bookreader.guide.ReaderUnderlineGuideView
import com.fenrivel.novel.feature.download.IDownload
import com.fenrivel.novel.pages.detail.BookDetailActivity
import ebooks.reader.mytopia.R as AppR
import ebooks.reader.mytopia.bookreader.R as BookReaderR
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.anim.CubicBezierInterpolator
import lib.app.common.env.AppEnv
import analytics.event.Params as ReportArgs
import app.resource.Resource
import app.report2.ReportManager
import app.image.LogUtils2 as LogWrapper
import lib.app.common.util.setGone
import app.activity.ActivityRecordManager as ActivityRecorder
import app.audio.event.AudioPlayDetailFinishEvent as AudioPlayDetailEvent
import app.reader.core.ReaderContext
import lib.app.novel.detail.BookDetailManager
import app.book.model.BookKind as BookScene
import app.book.model.BookCategory as GenreType
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager as BookshelfManager
import lib.app.novel.reader.audio.model.AudioBook
import lib.app.novel.reader.comment.ChapterCommentHelper
import lib.app.novel.reader.comment.CommentCount
import app.reader.layout.ReaderViewUtils as ReaderExtKt
import lib.app.novel.reader.impl.guide.ReaderGuideState as ReaderModel
import lib.app.novel.reader.impl.event.MenuHideEvent
import lib.app.novel.reader.impl.event.UnderlineReadyEvent
import lib.app.novel.reader.impl.menu.MenuDownloadHelper
import lib.app.novel.reader.impl.menu.ReaderMenuController
import app.reader.bookdetail.BookDetailPageLineModel as BookDetailPageData
import lib.app.novel.reader.impl.preload.CommonConcurrentPreloadHelper
import lib.app.novel.reader.impl.theme.ReaderThemeHelper
import reader.underline.UnderlineData
import lib.infra.common.settings.service.registry.ServiceManager
import app.settings.ssconfig.SsConfigManager
import app.config.model.ReadingTimeConfig as DownloadExpandConfig
import app.config.model.ReaderMainThreadConfig as MainThreadOptConfig
import app.config.model.OptEnableConfig2 as QualityReversalConfig
import app.config.model.GroupConfig6 as ReaderHotZoneConfig
import app.config.model.ReaderDownloadExpandConfig as ReaderMenuV2Config
import app.config.model.SearchEnableConfig as ReaderPressOptConfig
import app.config.model.AbGroupConfig as ReaderUnderlineConfig
import app.theme.color.ThemeColors
import app.network.NetworkUtils
import lib.reader.sdk.core.action.ChapterJumpEvent
import reader.args.ReaderEventArgs as ReaderEvent
import lib.reader.sdk.core.event.EventReceiver
import lib.reader.sdk.core.event.config.ConfigChangeListener
import app.reader.dispatch.config.ConfigDispatcher
import app.reader.menu.download.AddBookshelfConsumer
import app.reader.menu.download.CatalogClickFunction
import app.reader.menu.download.CommentClickFunction
import app.reader.menu.download.NightModeClickFunction
import lib.reader.sdk.core.model.source.MenuSource
import lib.reader.sdk.core.ui.dialog.AbsReaderDialog
import lib.reader.sdk.core.util.WindowUtils
import lib.shared.base.ktx.ext.dp2px
import app.player.callback.AppUtils.getStatusBarHeight
import lib.shared.base.ktx.ext.invokeMethod

/**
 * Open so subclasses can override onMenuDismissed. isFirstEnterMenu chooses between the
 * first-entry guide and book-detail prompt on one side and the download guide on the other.
 * framePager is only handed on to ReaderMenuController.
 */
@SuppressLint("CheckResult", "ClickableViewAccessibility")
open class ReaderMenuDialog(
    val readerContext: ReaderContext,
    private val isFirstEnterMenu: Boolean,
    private val framePager: FramePager
) : AbsReaderDialog(readerContext.activity, readerContext.bookInfo) {

    @JvmField var isFirstShow = false
    /**
     * Handed to ReaderMenuController when init creates it, so changing it afterwards has no effect
     * on that controller.
     */
    @JvmField var isDebugMode = false
    /**
     * Set from outside; hidden by dismissDetailAction and recoloured by applyDetailTheme, both of
     * which do nothing while it is null.
     */
    @JvmField var detailLayout: ShapeConstraintLayout? = null

    @JvmField var isMenuVisible = true
    /**
     * Set on each ACTION_DOWN when the touch misses the top bar, the bottom menu, the bookshelf
     * button and the global player. Later events of the same gesture are forwarded to the activity
     * only while it is true.
     */
    private var isTouchOutside = false
    /**
     * Becomes true once an outside touch moves more than touchSlop from downPoint. It decides
     * whether release closes the dialog or cancels the page's gesture.
     */
    private var isDragging = false
    /**
     * Ensures the fade-out and navigation bar restyle run once per drag. It is reset on every
     * ACTION_DOWN.
     */
    private var isWindowDimmed = false
    /**
     * Handed to ReaderMenuController so that it can hide the go-to-detail layout without holding
     * the view itself.
     */
    private val dismissDetailAction: () -> Unit = {
        LogWrapper.i("BookGoDetail", "dismiss DetailViewLayout")
        detailLayout?.setGone()
    }
    /**
     * Lazy so the lookup runs only once the dialog content exists. The same holds for topNav
     * below.
     */
    private val contentLayout: FrameLayout by lazy { findViewById<FrameLayout>(BookReaderR.id.menu_dialog_content) }
    private val topNav: ViewGroup by lazy { findViewById<ViewGroup>(BookReaderR.id.menu_nav_top_layout) }
    /**
     * The first access gives the bottom view readerClient and this dialog. Every use goes through
     * bottomMenu(), so the view is wired before any of its own methods run.
     */
    private val bottomNavLazy: AbsReaderMenuBottomView by lazy {
        val view = findViewById<AbsReaderMenuBottomView>(BookReaderR.id.menu_nav_bottom_layout)
        view.readerClient = readerClient
        view.mReaderMenuDialog = this
        view
    }
    /**
     * Device touch slop capped at 25 px in init; used to tell a drag from a tap in
     * dispatchTouchEvent.
     */
    private var touchSlop = 0
    /**
     * Position of the last ACTION_DOWN. It is stored after that event is handled and measured
     * against on each ACTION_MOVE.
     */
    private val downPoint = PointF()
    /**
     * Book-detail request started in init. dismiss disposes it and sets it to null;
     * setSubscription can replace it.
     */
    private var mSubscription: Disposable? = null
    /**
     * One scratch rect reused for every hit test, so no Rect is allocated per touch event.
     */
    private val visibleRect = Rect()
    /**
     * Rebuilt by each updateUnderlineGuide call whose conditions pass. UnderlineMoveTask moves it
     * into the bottom view, and its own listener detaches it on dismissal.
     */
    private var underlineGuideView: ReaderUnderlineGuideView? = null
    /**
     * Hidden by bookshelfReceiver once this book is added to the shelf. While it is non-null it
     * counts as inside the menu for touch handling, and applyThemeColors gives it a themed
     * background.
     */
    @JvmField var bookshelfView: View? = null
    @JvmField var backIcon: ImageView? = null
    @JvmField var moreText: TextView? = null
    /**
     * Only while this is set does applyThemeColors recolour the tip text and its arrow. Message
     * 1001 fades it out.
     */
    @JvmField var bookshelfTipView: View? = null
    /**
     * Main-looper handler. What 1001 hides bookshelfTipView and plays a 200 ms fade from opaque to
     * clear on it. dismiss removes a pending 1001. onGuideSkipped clears every queued message and
     * callback here, a pending 1001 included.
     */
    @JvmField val hideHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1001 -> {
                    bookshelfTipView?.let {
                        it.visibility = View.GONE
                        val anim = AlphaAnimation(1F, 0F)
                        anim.duration = 200L
                        it.startAnimation(anim)
                    }
                }
            }
        }
    }

    /**
     * Added to the ConfigDispatcher near the end of init and removed in dismissListener. Font
     * changes are only logged.
     */
    private val readerSettingListener = object : ConfigChangeListener {
        override fun onFontStyleChanged(fontFamily: String) {
            LogWrapper.info("ReaderMenuDialog onFontStyleChanged fontName = %s.", fontFamily)
        }

        override fun onLineSpaceChanged(newLineSpaceIndex: Int) {
            // Only makes sure the lazy bottom view exists and is wired; nothing else is redrawn
            // here.
            bottomMenu()
            LogWrapper.i(LogWrapper.DEFAULT_TAG, "ReaderMenuDialog onLineSpaceChanged")
        }
    }

    @JvmField var guideView: ReaderGuideViewBase? = null

    private var audioBook: AudioBook? = null

    private var downloadGuideHelper: MenuDownloadHelper? = null

    /**
     * Registered with LocalBroadcastManager for "reader_add_bookshelf" at the end of init and
     * unregistered in dismissListener. When the "bookId_list" extra holds this book's id, the
     * add-to-bookshelf button is hidden. Example: list ["a", "b"] with bookId "b" hides it; a
     * missing list changes nothing.
     */
    private val bookshelfReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            if (TextUtils.isEmpty(intent.action)) {
                return
            }
            when (intent.action) {
                "reader_add_bookshelf" -> {
                    // Every entry is compared, so a duplicate id simply hides the already hidden
                    // button again.
                    intent.getStringArrayListExtra("bookId_list")?.let {
                        it.forEach {
                            if (bookId == it) {
                                bookshelfView?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Bound to the activity lifecycle in init and removed in dismiss. An update is used only when
     * its chapterId equals the current page's chapterId.
     */
    private val commentCountObserver = Observer<Resource<CommentCount>> {
        if (chapterId != it.data?.chapterId) return@Observer
        if (it.isSuccess()) {
            val commentCountResponse = it.data

            // A success with no data or no count shows 0 comments.
            val count = commentCountResponse?.count ?: 0L

            bottomMenu().updateCommentCount(count)

            LogWrapper.i("ReaderMenuDialog", "receive ChapterCommentCountLiveData success :${it.data}")
        } else if (it.isFailed()) {
            LogWrapper.e("ReaderMenuDialog", "receive ChapterCommentCountLiveData failed")
        }
    }

    /**
     * Stamps startTime for the cost log at the end of init. createContentView stamps it as well,
     * so the log measures from whichever of the two ran last.
     */
    override fun getLayoutId(): Int {
        startTime = SystemClock.elapsedRealtime()
        return BookReaderR.layout.reader_menu_dialog_content_v2
    }

    /**
     * Hands out the menu layout that CommonConcurrentPreloadHelper built ahead of time, or null
     * when none is waiting. With the main-thread option on, the layout comes from the per-book
     * cache; otherwise it comes from one shared slot. Either way the slot is set to null, so each
     * preloaded layout is used at most once.
     */
    override fun createContentView(): View? {
        var menuDialogLayout: View? = null
        startTime = SystemClock.elapsedRealtime()

        val activity = ownerActivity
        val bookId = (activity as? ReaderActivity)?.getReaderContext()?.bookId ?: ""

        // Worked out once and kept in the static cachedValue. The main-thread config is read from
        // settings only when the QualityReversalConfig switch is enabled; otherwise the default
        // MainThreadOptConfig decides. Later dialogs reuse the stored result.
        if (MainThreadOptConfig.cachedValue == null) {
            MainThreadOptConfig.cachedValue = MainThreadOptConfig().let {
                if (SsConfigManager.getValue("fizzo_quality_reversal_2024", QualityReversalConfig()).isEnabled()) {
                    SsConfigManager.getValue("reader_main_thread_opt_v454", it)
                } else {
                    it
                }
            }.isEnabled()
        }
        val useMainThreadOpt = MainThreadOptConfig.cachedValue!!
        menuDialogLayout = if (useMainThreadOpt) {
            CommonConcurrentPreloadHelper.getCache(bookId)?.let {
                it.menuLayout.apply {
                    it.menuLayout = null
                }
            }
        } else {
            CommonConcurrentPreloadHelper.menuDialogLayout.apply {
                CommonConcurrentPreloadHelper.menuDialogLayout = null
            }
        }
        // A preloaded view may still be attached to a parent. It has to be detached before the
        // dialog can take it as content.
        removeFromParent(menuDialogLayout)
        LogWrapper.debug(
            "ReaderModule-PreloadHelper",
            "init readerMenu, menuDialogLayout=$menuDialogLayout，" +
                    " cost：${SystemClock.elapsedRealtime() - startTime}ms"
        )

        return menuDialogLayout
    }

    /**
     * Closes at most one open bottom sub-panel and returns, unless isDismissing (set by
     * onMenuDismissed) forces a full close. Example: with a panel open and isDismissing false, the
     * panel hides and the dialog stays; the next call closes the dialog. After super.dismiss it
     * undoes what show and init set up: bus registration, the pending tip fade, the download
     * listener, the host's menu callback, the comment observer and the detail request.
     */
    override fun dismiss() {
        if (tryHideBottomMenu() && !isDismissing) {
            return
        }

        // Cleared before super.dismiss, so the next dismiss of a reused dialog again starts by
        // closing sub-panels.
        isDismissing = false

        super.dismiss()

        BusProvider.unregister(this)
        hideHandler.removeMessages(1001)

        // The helper exists only when ReaderMenuV2Config was enabled in init, so only then is
        // there a listener to remove.
        this.downloadGuideHelper?.let {
            ServiceManager.getService(IDownload::class.java).removeDownloadListener(it.downloadListener)
        }
        readerContext.getHost().invokeMethod("onMenuDismiss")
        val commentHelper = readerContext.commentProvider?.getCommentHelper()
        // The observer is removed only when isObserveEnable() is true; init observed when
        // isChapterCommentEnable() was true.
        if (commentHelper != null && commentHelper.isObserveEnable()) {
            commentHelper.getCommentCountLiveData().removeObserver(commentCountObserver)
        }
        mSubscription?.dispose()
        mSubscription = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (SsConfigManager.getValue("reader_press_opt_v310", ReaderPressOptConfig()).isEnabled()) {
            if (guideView != null && !guideView!!.isDismissed && guideView!!.isShown) {
                return super.dispatchTouchEvent(ev)
            }
            if (ev.action == MotionEvent.ACTION_DOWN) {
                isWindowDimmed = false
                val rawX: Int = ev.x.toInt()
                val rawY: Int = ev.y.toInt()
                topNav.getGlobalVisibleRect(visibleRect)
                // Outside means the touch misses the top bar's visible rect and bottomMenu()
                // reports it outside the bottom bar.
                isTouchOutside = !visibleRect.contains(rawX, rawY)
                        && (bottomMenu().isTouchOutside(rawX, rawY)
                        && !visibleRect.contains(rawX, rawY))
                // The bookshelf button and the bottom menu's global player container count as part
                // of the menu, even though they lie outside both bars.
                if (isTouchOutside) {
                    val shelfView = bookshelfView
                    if (shelfView != null) {
                        shelfView.getGlobalVisibleRect(visibleRect)
                        if (visibleRect.contains(rawX, rawY)) {
                            isTouchOutside = false
                        }
                    }
                    if (isTouchOutside) {
                        bottomMenu().findViewById<View>(AppR.id.global_player_layout_container)?.let {
                            it.getGlobalVisibleRect(visibleRect)
                            if (visibleRect.contains(rawX, rawY)) {
                                isTouchOutside = false
                            }
                        }
                    }
                }
                isDragging = false
                if (isTouchOutside) {
                    // The page under the menu gets the start of the gesture now, so that a later
                    // drag reads as one continuous gesture.
                    ownerActivity?.dispatchTouchEvent(ev)
                }
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                // A move beyond touchSlop on either axis turns the outside touch into a drag.
                // Example: touchSlop 25 and a down at (100, 100); a move to (110, 130) has dy 30 >
                // 25, so it drags.
                if (isTouchOutside && (Math.abs(ev.x - downPoint.x) > touchSlop || Math.abs(ev.y - downPoint.y) > touchSlop)) {
                    // On the first drag step the dialog's decor view turns fully transparent, and
                    // both windows' navigation bars are set dark when the theme is 5. The page
                    // then shows through while the finger is still down.
                    if (!isWindowDimmed && window != null) {
                        window?.apply {
                            decorView.alpha = 0F
                            WindowUtils.setNavigationBarDark(this, readerClient.config.theme == 5)
                        }
                        WindowUtils.setNavigationBarDark(ownerActivity?.window, readerClient.config.theme == 5)
                        isWindowDimmed = true
                    }
                    isDragging = true
                }
                // Moves reach the activity only after the drag starts; before that, the page has
                // seen just the down event.
                if (isTouchOutside && isDragging) {
                    ownerActivity?.dispatchTouchEvent(ev)
                }
            } else {
                // Release or cancel. After a drag, the dialog closes, the final event goes to the
                // page and MenuHideEvent is posted. After a tap, the page gets a synthesized
                // ACTION_CANCEL, so it drops the gesture whose down it received, and the dialog's
                // own views handle the tap.
                if (isTouchOutside) {
                    val activity = ownerActivity
                    if (activity != null) {
                        if (isDragging) {
                            WindowUtils.dismissDialog(this)
                            activity.dispatchTouchEvent(ev)
                            BusProvider.post(MenuHideEvent())
                        } else {
                            val newEvent = MotionEvent.obtain(
                                ev.downTime, ev.eventTime,
                                MotionEvent.ACTION_CANCEL, ev.x, ev.y, ev.metaState
                            )
                            activity.dispatchTouchEvent(newEvent)
                            // obtain() hands out a pooled event, which is returned once it has
                            // been dispatched.
                            newEvent.recycle()
                        }
                    }
                }
            }
            // Recorded after the branches above, so ACTION_MOVE events measure their distance from
            // this point.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                downPoint.set(ev.x, ev.y)
            }
            // The dialog also gets every event, forwarded or not.
            return super.dispatchTouchEvent(ev)

        }

        return super.dispatchTouchEvent(ev)
    }


    /**
     * Forces creation and wiring of the lazy bottom view once the base dialog reports the menu
     * ready.
     */
    override fun onMenuReady() {
        bottomMenu()
    }

    private fun bottomMenu() = bottomNavLazy

    override fun onThemeUpdate() {
        applyTheme()
    }

    /** Closes every open sub panel of the bottom menu, topmost first. */
    fun hideSubPanels() {
        while (tryHideBottomMenu()) {
        }
    }

    /**
     * True when hideSubPanel(false) closed a panel. dismiss, onBackPressed, hideSubPanels and the
     * content touch listener use it to close panels one level at a time.
     */
    private fun tryHideBottomMenu(): Boolean {
        return bottomMenu().hideSubPanel(false)
    }

    /**
     * Null while readerClient is null; otherwise the id from the reader's book info.
     */
    val bookId: String?
        get() = readerClient?.let { ReaderExtKt.getBookInfo(it).bookId }

    /**
     * Chapter of the page shown now; null when there is no current page.
     */
    val chapterId: String?
        get() = readerClient?.frameController?.getCurrentPage()?.chapterId

    /**
     * Reports use the current chapter id as the group id.
     */
    fun getGroupId(): String? = chapterId

    /**
     * Writes the theme into the reader config first, because applyTheme reads it back through
     * themeId.
     */
    fun setBackgroundTheme(theme: Int) {
        readerClient.readerConfig.setTheme(theme)
        applyTheme()
    }

    /** The bottom menu panel (getBottomView) under the name the reader activity asks for it by. */
    fun getMenuPanel(): AbsReaderMenuBottomView = bottomMenu()

    /** readerContext under the name the menu's Java click handlers read it by. */
    @JvmField val readerContext3: ReaderContext = readerContext

    /**
     * The catalog button: the menu closes and the catalog opens (onMenuDismissed, which the
     * reader's menu dialog overrides to open it).
     */
    fun openCatalog(view: View?) = onMenuDismissed(view)

    /** The add-to-bookshelf button of the menu (null until it is added), as its error handler shows it again. */
    fun getAddBookshelfView(): View? = bookshelfView

    /** Sets mSubscription, as the menu's reset task clears it. */
    fun setSubscription(subscription: Disposable?) {
        mSubscription = subscription
    }

    /**
     * The same view that getMenuPanel returns.
     */
    fun getBottomView(): AbsReaderMenuBottomView {
        return bottomMenu()
    }

    fun getContentContainer(): FrameLayout {
        return contentLayout
    }

    fun getTopContainer(): ViewGroup {
        return topNav
    }

    /**
     * Sets isDismissing so that the dismiss reached from here closes the dialog even while a
     * sub-panel is open. Overrides must call super, or the menu would stay up behind whatever they
     * open.
     */
    @CallSuper
    open fun onMenuDismissed(activity: View?) {

        isDismissing = true

        WindowUtils.dismissDialog(this)
    }


    /**
     * Back closes one open sub-panel and stops there. With none open, it passes back to a
     * ReaderActivity owner and then dismisses; that dismiss finds no panel to close and closes the
     * dialog.
     */
    override fun onBackPressed() {

        if (tryHideBottomMenu()) return

        val activity = ownerActivity
        (activity as? ReaderActivity)?.onBackPressed()
        dismiss()
    }

    /**
     * 音频详情结束时，若正在阅读的章节与播放的章节不同，则跳转到播放的章节。
     * */
    @Subscriber
    fun onAudioPlayDetailFinished(event: AudioPlayDetailEvent) {
        LogWrapper.i("ReaderMenuDialog", "onAudioPlayDetailFinished:$event")

        // Skipped unless the event asks for a sync and belongs to this book.
        if (!event.shouldSync || bookId != event.bookId) return

        with(readerClient) {
            val chapterList = frameController.getVisibleLines()
            // In scroll mode the chapter is the parent page of the first visible line, falling
            // back to the first visible page. In page mode it is the current page.
            val currentReadingChapterId = if (config.isScrollMode()) {
                if (chapterList.isNotEmpty() && chapterList[0].parentPage != null) {
                    chapterList[0].parentPage
                } else {
                    frameController.getFirstVisiblePage()
                }
            } else {
                frameController.getCurrentPage()
            }

            // Jumps only when the chapters differ. The played chapter's index is wrapped in a
            // ChapterJumpEvent tagged with MenuSource and dispatched on the reader's event bus.
            if (currentReadingChapterId?.chapterId != event.chapterId) {
                indexProvider.getChapterIndex(event.chapterId)
                    .let { IdGenerator ->
                        ChapterJumpEvent(
                            readerClient,
                            event.bookId,
                            IdGenerator,
                            0
                        ).apply {
                            source = MenuSource()
                            readerClient.eventBus.dispatch(this)
                        }
                    }
            }
        }
    }

    override fun show() {
        super.show()
        BusProvider.register(this)
        readerContext.getHost().invokeMethod("onMenuShow")
    }

    // The more button opens the book's feedback panel (MoreMenuClickListener).
    private fun onMoreClick() {
        app.reader.menu.download.MoreMenuClickListener(this).onClick(findViewById(R.id.llMoreButton))
    }

    @Subscriber
    fun onUnderlineReady(e: UnderlineReadyEvent) {
        updateUnderlineGuide()
    }

    /**
     * Shows the underline guide only when all of these hold: the current page's chapter has
     * UnderlineData marks, the underline config group is above 0, the first-entry guide is not
     * visible, the TTS guide is enabled and its guide or tip has been shown, and the underline
     * guide has not been shown. Each passing call builds a new guide view and attaches it to the
     * bottom view after two posts.
     */
    fun updateUnderlineGuide() {
        // Despite their names, isEndingPage holds whether the underline guide was already shown,
        // and isScrollMode holds the TTS guide state.
        val isEndingPage = ReaderModel.underlineGuideShown

        val isGuideVisible = guideView?.visibility == View.VISIBLE
        val isScrollMode = ReaderModel.ttsGuideEnabled && (ReaderModel.ttsGuideShown || ReaderModel.ttsTipShown)
        // A null chapter id makes hasUses false, so no guide is built.
        val hasUses =
            readerClient.frameController.getCurrentPage()?.chapterId?.let { chapterId ->
                val allChapterComments = readerClient.frameController.getMarkManager().getMarks(
                    chapterId,
                    UnderlineData::class.java
                )
                val underlineEnabled =
                    SsConfigManager.getValue("v454_reader_underline", ReaderUnderlineConfig()).getGroup() > 0
                !isGuideVisible && underlineEnabled && allChapterComments.isNotEmpty() && isScrollMode && !isEndingPage
            } ?: false

        if (!hasUses) return

        underlineGuideView = ReaderUnderlineGuideView(context).apply {
            // On dismissal the listener hides the guide and removes it from its parent. Any
            // exception raised doing so is swallowed.
            setListener(UnderlineGuideListener {
                try {
                    val guide = this@ReaderMenuDialog.underlineGuideView
                    if (guide?.visibility == View.VISIBLE) {
                        guide.visibility = View.GONE

                        val viewGroup = guide.parent
                        if (viewGroup is ViewGroup) {
                            viewGroup.removeView(this@ReaderMenuDialog.underlineGuideView)
                        }
                    }
                } catch (ignored: Exception) {
                }
            })
        }

        // Posted so that the bottom view's item count is read after the current layout pass.
        bottomMenu().post {
            val wm = context
                .applicationContext
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager?

            val size = Point()
            wm?.defaultDisplay?.getSize(size)
            // Half the width of one bottom item, which is the centre of the first item. Example: a
            // 1080 px display with 5 items gives 1080 / 5 / 2 = 108 px, using integer division.
            val oneItemWidth = size.x / bottomMenu().bottomViewCount / 2

            underlineGuideView?.apply {
                readerConfig = ReaderExtKt.getReaderConfig(readerClient)

                (arrowView.layoutParams as? FrameLayout.LayoutParams)
                    ?.apply {
                        // The arrow starts 35 dp left of the first item's centre.
                        marginStart = oneItemWidth - dp2px(BaseApplication.getAppContext(), 35)
                        arrowView.layoutParams = this
                    }
            }

            // -1 is MATCH_PARENT, so the guide covers the whole bottom view.
            underlineGuideView?.layoutParams = ViewGroup.LayoutParams(-1, -1)
            // Posted again so the move runs after the sizing above. UnderlineMoveTask removes
            // before adding, so the view never gets a second parent.
            bottomMenu().post(UnderlineMoveTask(this))
        }
    }

    /**
     * Colours the bookshelf button, back icon, more text and, while bookshelfTipView is set, the
     * tip bubble and its arrow. Theme 5 uses the icon colour at full alpha for the back icon and
     * more text; other themes use the menu icon colour.
     */
    fun applyThemeColors() {
        bookshelfView?.run {
            val bubbleLightRes = this@ReaderMenuDialog.context.resources
            // Both gradient stops get the same colour for the theme: 2 yellow, 3 green, 4 blue, 5
            // dark, and light for any other value. The result is a flat colour.
            background = GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                intArrayOf(
                    bubbleLightRes.getColor(
                        when (readerClient.config.theme) {
                            2 -> AppR.color.casual_AddBook_Yelloy
                            3 -> AppR.color.casual_AddBook_Green
                            4 -> AppR.color.casual_AddBook_Blue
                            5 -> AppR.color.casual_AddBook_Dark
                            else -> AppR.color.casual_AddBook_Light
                        }
                    ),
                    bubbleLightRes.getColor(
                        when (readerClient.config.theme) {
                            2 -> AppR.color.casual_AddBook_Yelloy
                            3 -> AppR.color.casual_AddBook_Green
                            4 -> AppR.color.casual_AddBook_Blue
                            5 -> AppR.color.casual_AddBook_Dark
                            else -> AppR.color.casual_AddBook_Light
                        }
                    )
                )
            ).apply {
                // A 100 px radius rounds the button's ends.
                cornerRadius = 100F
            }
        }
        val currentTheme = readerClient.config.theme
        backIcon?.run {
            if (currentTheme == 5) {
                ReaderThemeHelper.tintImage(this, ReaderThemeHelper.getIconColor(currentTheme, 1F))
            } else {
                ReaderThemeHelper.tintImage(this, ReaderThemeHelper.getMenuIconColor(currentTheme))
            }
        }

        moreText?.run {
            if (currentTheme == 5) {
                setTextColor(ReaderThemeHelper.getIconColor(currentTheme, 1F))
            } else {
                setTextColor(ReaderThemeHelper.getMenuIconColor(currentTheme))
            }
        }

        if (bookshelfTipView != null) {
            val tipTextView = findViewById<TextView>(BookReaderR.id.tv_menu_addbookshelf_tips)
            tipTextView?.run {
                if (currentTheme == 5) {
                    setTextColor(ContextCompat.getColor(this@ReaderMenuDialog.context, AppR.color.color_888888))
                } else {
                    setTextColor(ThemeColors.getThemeColor(currentTheme))
                }

                setBackgroundResource(ReaderThemeHelper.getBubbleBackground(currentTheme))
            }

            val arrowView = findViewById<ImageView>(BookReaderR.id.arrow_down)
            arrowView?.run {
                ReaderThemeHelper.tintImage(this, ReaderThemeHelper.getArrowColor(currentTheme))
            }
        }
    }

    /**
     * Does nothing while detailLayout is null. Otherwise it sets the shape colour, a shadow in the
     * theme colour at 8% alpha, the label colour and an icon tint.
     */
    fun applyDetailTheme(themeId: Int) {
        detailLayout?.run {
            updateShape(ThemeColors.getThemeColor(themeId))
            val param = shadowParam
            param.shadowColor =
                ThemeColors.getThemeColorWithAlpha(themeId, 0.08f)
            this.applyShadow(param)
            findViewById<TextView>(BookReaderR.id.tv_go_detail).setTextColor(
                ReaderThemeHelper.getIconColor(themeId, 1f)
            )
            findViewById<ImageView>(BookReaderR.id.iv_go_detail).setColorFilter(
                ThemeColors.getThemeColorWithAlpha(themeId, 1f), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Bar styling runs only while the owner activity is neither finishing nor destroyed. The
     * navigation bar turns black, status bar icons are light unless themeId is 5, and the status
     * bar takes the reader background at full alpha. Then the top bar, its buttons and the bottom
     * bar are recoloured, followed by the global player, presenter and download helper, and last
     * applyThemeColors and applyDetailTheme.
     */
    fun applyTheme() {

        window?.let {
            val ownerActivity = ownerActivity
            if (ownerActivity != null && !ownerActivity.isFinishing && !ownerActivity.isDestroyed) {
                WindowUtils.setNavigationBarColor(
                    window, Color.BLACK, 0xFF
                )
                WindowUtils.setStatusBarLight(
                    it, themeId != 5
                )
                val backgroundColor = readerClient.config.getBackgroundColor()
                it.addFlags(0x80000000.toInt())
                it.clearFlags(0x04000000)
                it.statusBarColor = WindowUtils.applyAlpha(backgroundColor, 0xFF)
            }
        }

        topNav.setBackgroundColor(readerClient.config.getBackgroundColor())
        findViewById<ImageView>(R.id.ivBackButton).apply {
            setImageDrawable(
                ReaderThemeHelper.getTintedDrawable(
                    AppR.drawable.icon24_arrow_light,
                    themeId
                )
            )
        }
        findViewById<ImageView>(R.id.ivMoreButton).apply {
            setImageDrawable(
                ReaderThemeHelper
                    .getTintedDrawable(AppR.drawable.icon24_more_light, themeId)
            )
        }

        findViewById<TextView>(BookReaderR.id.tvMoreButton)?.run {
            setTextColor(readerClient.config.getDefaultColor())
        }

        bottomMenu().refreshColors(themeId)

        val currentActivity = ActivityRecorder.getInstance().getCurrentActivity()
        if (currentActivity is ReaderActivity) {
            // Only when the current activity is a ReaderActivity. menuPresenter is null until init
            // creates it, so earlier calls skip the player and presenter update.
            menuPresenter?.let {
                val id = themeId
                val audioPlayBph = ServiceManager.getService(IAudio::class.java).getGlobalPlayer()
                audioPlayBph?.updateTheme(id, ReaderThemeHelper.getPlayerColor(id))
                it.onThemeChanged()
            }
            downloadGuideHelper?.onThemeChanged()
        }

        applyThemeColors()
        applyDetailTheme(themeId)
    }

    /**
     * Created near the end of init with this dialog's views and audioBook.
     */
    private var menuPresenter: ReaderMenuController? = null
    /**
     * Reads the reader config on every access, so it reflects setBackgroundTheme at once. Java
     * callers see it as menuThemeId().
     */
    @get:JvmName("menuThemeId") val themeId: Int
        get() = currentTheme()

    /** The reader's current theme (1 white, 2 yellow, 3 green, 4 blue, 5 night). */
    private fun currentTheme(): Int = readerClient.readerConfig.getTheme()

    /**
     * Base time for the preload cost logs; set by getLayoutId and createContentView.
     */
    private var startTime: Long = 0L
    /**
     * Set by onMenuDismissed so that dismiss skips closing sub-panels; dismiss clears it.
     */
    @JvmField var isDismissing = false

    init {
        // Caps the slop at 25 px. Example: a device slop of 32 becomes 25, and 16 stays 16.
        with(ViewConfiguration.get(context)) {
            val scaledTouchSlop = this.scaledTouchSlop
            touchSlop = if (scaledTouchSlop > 25) {
                25
            } else {
                scaledTouchSlop
            }
        }

        findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            onBackPressed()
        }

        // ReaderMenuV2Config chooses which top layout the bar shows.
        val topContentView = if (ReaderMenuV2Config.isEnabled()) {
            BookReaderR.layout.reader_menu_top_content_v2
        } else {
            BookReaderR.layout.reader_menu_top_content_v1
        }
        val startTime = SystemClock.elapsedRealtime()
        // A preloaded top layout is used only when its layout id matches the chosen one. The cache
        // slot is cleared either way. Example: the cache holds v1 while V2 is enabled, so v2 is
        // inflated and the cached v1 is dropped.
        val preloadCache = CommonConcurrentPreloadHelper.getCache(readerContext.bookId)
        val cachedTopLayout =
            preloadCache?.let {
                it.topLayout.apply { it.topLayout = null }
            }
        val menuTopLayout =
            if (cachedTopLayout == null || preloadCache?.topLayoutId != topContentView) {
                LayoutInflater.from(context).inflate(topContentView, null, false)
            } else {
                cachedTopLayout
            }
        removeFromParent(menuTopLayout)
        LogWrapper.debug(
            "ReaderModule-PreloadHelper",
            "initTopNavLayout cost ${SystemClock.elapsedRealtime() - startTime}ms"
        )
        findViewById<FrameLayout>(R.id.flTopContent).addView(menuTopLayout)
        findViewById<LinearLayout>(R.id.llMoreButton).setOnClickListener {
            onMoreClick()
        }
        bottomMenu().setOnClickListener {
            onBottomClick()
        }

        // Comment counts are observed only when chapter comments are enabled. The
        // show_comment_module report is sent only on first entry.
        val commentHelper: ChapterCommentHelper? = readerContext.commentProvider?.getCommentHelper()
        val hasChapterComment: Boolean = commentHelper != null && commentHelper.isChapterCommentEnable()
        if (hasChapterComment) {
            commentHelper?.getCommentCountLiveData()?.observe(readerContext.activity, commentCountObserver)
            if (isFirstEnterMenu) {
                val cs: String? = bookId
                val gs: String? = chapterId
                ReportManager.onReport(
                    "show_comment_module", ReportArgs().apply {
                        put("book_id", cs)
                        put("group_id", gs)
                        put("type", "chapter_comment")
                        put("position", "reader_config")
                    }
                )
            }
        }
        //true: 展示评论
        bottomMenu().setupBottomBar(ownerActivity, hasChapterComment, { CatalogClickFunction(this@ReaderMenuDialog).invoke(it) }, { CommentClickFunction(this@ReaderMenuDialog).invoke(it) }, { NightModeClickFunction(this@ReaderMenuDialog).invoke(it) })

        // Shelf membership is checked asynchronously. AddBookshelfConsumer gets the result on the
        // main thread, and errors are ignored.
        BookshelfManager.getService().isInBookshelf(bookId, BookScene.READ)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddBookshelfConsumer<Boolean>(this), { })

        bookId?.let {
            audioBook = ServiceManager.getService(IAudio::class.java).getAudioBookHelper()?.getAudioBook(it)
        }

        // Only on first entry. If the TTS guide is off, the guide always shows. If it is on, the
        // guide shows only for a book with TTS: always while the TTS guide is unseen, otherwise
        // when TtsGuideHelper says so. Example: first entry, TTS guide on, TTS book, guide already
        // seen and the helper returns false gives false.
        val showGuide = if (isFirstEnterMenu) {
            if (ReaderModel.ttsGuideEnabled) {
                bookId?.let {
                    audioBook = ServiceManager.getService(IAudio::class.java).getAudioBookHelper()?.getAudioBook(it)
                    if (ServiceManager.getService(IAudio::class.java).getAudioBookHelper()?.isTtsEnable(audioBook) == true) {
                        if (!ReaderModel.ttsGuideShown) {
                            true
                        } else {
                            ServiceManager.getService(IAudio::class.java).getTtsGuideHelper()?.shouldShowGuide(
                                ReaderModel.ttsTipShown,
                                ReaderExtKt.getBookInfo(readerClient).getBookType()
                            ) == true
                        }
                    } else {
                        false
                    }
                } ?: false
            } else {
                true
            }
        } else {
            false
        }

        if (showGuide) {
            // pageTurnMode 4 gets the scroll-mode guide; any other mode gets the normal one.
            guideView =
                if (ReaderExtKt.getReaderConfig(readerClient).pageTurnMode == 4) ReaderGuideViewScroll(
                    context
                ) else ReaderGuideViewNormal(context)

            if (!showGuide) {
                guideView?.ttsReaderGuide = true
            }
            // Every way out of the guide runs onGuideSkipped: its dismissal, the close button, and
            // taps on the left or right area.
            val r = Runnable { onGuideSkipped() }
            guideView?.setListener(object : ReaderGuideViewBase.GuideListener {
                override fun onGuideShown() {

                }

                override fun onGuideDismissed() {
                    r.run()
                }
            })

            guideView?.let {
                val readerConfig = ReaderExtKt.getReaderConfig(readerClient)
                it.readerConfig = readerConfig
                val menuTopView = it.handView
                // With the TTS guide enabled, the close button and TTS layout are hidden, and
                // showTtsGuide runs if that guide is still unseen. Otherwise the hand view pulses.
                if (ReaderModel.ttsGuideEnabled) {
                    it.closeButton.visibility = View.GONE
                    it.ttsGuideLayout.visibility = View.GONE
                    if (!ReaderModel.ttsGuideShown) {
                        it.showTtsGuide()
                    }
                } else {
                    if (menuTopView != null) {
                        // Two pulses play in sequence. Each shrinks to 0.9 over 400 ms and grows
                        // back over 400 ms after a 100 ms delay, which is 2 × 900 = 1800 ms in
                        // all.
                        val animatorSet = AnimatorSet()
                        val animatorList = mutableListOf<Animator>()
                        for (i in 0 until 2) {
                            val shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(
                                menuTopView,
                                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f),
                                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f),
                            ).apply {
                                duration = 400
                                interpolator = CubicBezierInterpolator(0.66, 0.0, 0.34, 1.0)
                            }
                            animatorList.add(shrinkAnimator)
                            val expendAnimator = ObjectAnimator.ofPropertyValuesHolder(
                                menuTopView,
                                PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f),
                                PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f),
                            ).apply {
                                duration = 400
                                interpolator = CubicBezierInterpolator(0.66, 0.0, 0.34, 1.0)
                                startDelay = 100
                            }
                            animatorList.add(expendAnimator)
                        }
                        animatorSet.playSequentially(animatorList)
                        animatorSet.start()
                    }
                }
                val weightToLeft: Float
                val weightToMiddle: Float
                val widthToLeftRight: Int
                val hotZoneV448 = SsConfigManager.getValue("reader_hot_zone_v448", ReaderHotZoneConfig())
                // Sets the guide's tap zones. Group 1 splits them into equal thirds. Group 2 gives
                // each side a fixed 108 dp and lets the middle take the rest. Any other group
                // weights them 0.38, 0.24 and 0.38. The left and right zones share the same
                // values.
                when (hotZoneV448.getGroup()) {
                    1 -> {
                        weightToLeft = 1f
                        weightToMiddle = 1f
                        widthToLeftRight = 0
                    }
                    2 -> {
                        weightToLeft = 0f
                        weightToMiddle = 1f
                        widthToLeftRight = dp2px(BaseApplication.getAppContext(), 108)
                    }
                    else -> {
                        weightToLeft = 0.38f
                        weightToMiddle = 0.24f
                        widthToLeftRight = 0
                    }
                }
                it.findViewById<View>(BookReaderR.id.left_guide)?.run {
                    (layoutParams as? LinearLayout.LayoutParams)?.apply {
                        width = widthToLeftRight
                        weight = weightToLeft
                        layoutParams = this
                    }
                }
                it.findViewById<View>(BookReaderR.id.right_guide)?.run {
                    (layoutParams as? LinearLayout.LayoutParams)?.apply {
                        width = widthToLeftRight
                        weight = weightToLeft
                        layoutParams = this
                    }
                }
                it.findViewById<View>(BookReaderR.id.middle_guide)?.run {
                    (layoutParams as? LinearLayout.LayoutParams)?.apply {
                        weight = weightToMiddle
                        layoutParams = this
                    }
                }

                it.closeButton.setOnClickListener {
                    r.run()
                }
                it.leftArea.setOnClickListener {
                    r.run()
                }
                it.rightArea.setOnClickListener {
                    r.run()
                }

                // Recomputed here, because showGuide can be true with no TTS check made at all.
                it.ttsEnable = (bookId?.let {
                    audioBook = ServiceManager.getService(IAudio::class.java).getAudioBookHelper()?.getAudioBook(it)
                    ServiceManager.getService(IAudio::class.java).getAudioBookHelper()?.isTtsEnable(audioBook)
                } ?: false)

                // -1 is MATCH_PARENT, so the guide fills the decor view it is added to.
                it.layoutParams = ViewGroup.LayoutParams(-1, -1)
            }

            // Added in a post, so the guide joins the dialog's decor view after the current layout
            // pass.
            window?.decorView?.let { decorView ->
                val group = decorView as ViewGroup
                group.post {
                    guideView?.let { group.addView(it) }
                }
            }

            if (!showGuide) {
                hideHandler.postDelayed(r, 8000)
            }
        }

        // Checked after the first-entry guide, whose visibility blocks it; onGuideSkipped checks
        // again once that guide is hidden.
        updateUnderlineGuide()

        // Only when the menu is not opened for the first time. The checks run in order: the debug
        // setting forces the guide; then the guide must be unseen, no book must have been
        // downloaded, the network must be Wi-Fi, reading time and chapter count must be reached,
        // and the config group must be 1. Each rejection logs its reason.
        if (!isFirstEnterMenu) {
            val canShowDownloadGuide =
                if (AppEnv.getSettings().debugDownloadGuide) {
                    LogWrapper.i("ReaderMenuDialog", "show download guide in debug mode!")
                    true
                } else if (ReaderModel.downloadGuideShown) {
                    LogWrapper.i(
                        "ReaderMenuDialog",
                        "not show download guide cause the download guide has shown!"
                    )
                    false
                } else if (ServiceManager.getService(IBookDownload::class.java).hasDownloadedBook()) {
                    LogWrapper.i(
                        "ReaderMenuDialog",
                        "not show download guide cause the user has downloaded book before!"
                    )
                    false
                } else if (!NetworkUtils.isWifi(BaseApplication.getAppContext())) {
                    LogWrapper.i(
                        "ReaderMenuDialog",
                        "not show download guide cause it's not WiFi environment!"
                    )
                    false
                } else {
                    val configParams = SsConfigManager.getValue(
                        "detail_download_expand_v454",
                        DownloadExpandConfig()
                    )
                    val readTimeMs = configParams.getReadMinutes()
                    // readTimeMs holds getReadMinutes() and goes in with 60000L; the log reports
                    // the value as minutes.
                    if (readerContext.readingRecorder?.isReadTimeReached(
                            readTimeMs,
                            60000L
                        ) != true
                    ) {
                        LogWrapper.i(
                            "ReaderMenuDialog",
                            "not show download guide cause reading time is not reach $readTimeMs min!"
                        )
                        false
                    } else {
                        val chapterCount = SsConfigManager.getValue(
                            "detail_download_expand_v454",
                            DownloadExpandConfig()
                        ).getChapterCount()
                        if (readerContext.readingRecorder?.isChapterCountReached(chapterCount) != true) {
                            LogWrapper.i(
                                "ReaderMenuDialog",
                                "not show download guide cause chapter count is not reach $chapterCount!"
                            )
                            false
                        } else {
                            if (SsConfigManager.getValue(
                                    "detail_download_expand_v454",
                                    DownloadExpandConfig()
                                ).getGroup() == 1
                            ) {
                                true
                            } else {
                                "not show download guide cause is not experiment group!".let {
                                    LogWrapper.i(
                                        "ReaderMenuDialog",
                                        it
                                    )
                                }
                                false
                            }
                        }
                    }
                }
            if (canShowDownloadGuide) {
                // The guide view exists only with ReaderMenuV2Config enabled. It is added to the
                // dialog's decor view in a post.
                if (ReaderMenuV2Config.isEnabled()) {
                    val downloadGuideView = ReaderDownloadGuide(context).apply {
                        this@ReaderMenuDialog.window?.decorView?.let { decorView ->
                            val group = decorView as ViewGroup
                            group.post {
                                group.addView(this)
                            }
                        }
                    }


                    downloadGuideView.let {
                        val readerConfig = ReaderExtKt.getReaderConfig(readerClient)
                        // 添加 Margin
                        it.contentView?.let { downloadArrowView ->
                            (downloadArrowView.layoutParams as FrameLayout.LayoutParams).apply {
                                // Moves the arrow below the status bar and sets the pivot 107 dp
                                // from its left edge, at the top.
                                topMargin += getStatusBarHeight(downloadArrowView.context)
                                downloadArrowView.layoutParams = this
                                downloadArrowView.pivotX = dp2px(BaseApplication.getAppContext(), 107).toFloat()
                                downloadArrowView.pivotY = 0f
                            }
                        }
                        val iconView = it.findViewById<ImageView>(BookReaderR.id.iv_download_arrow_up)
                        val readerTheme = readerConfig.theme
                        if (iconView != null) {
                            ReaderThemeHelper.tintImage(iconView, ReaderThemeHelper.getArrowColor(readerTheme))
                        }
                        val bubbleView = it.findViewById<TextView>(BookReaderR.id.tv_menu_download_tips)
                        if (bubbleView != null) {
                            bubbleView.setBackgroundResource(ReaderThemeHelper.getBubbleBackground(readerTheme))
                        }
                        // Fades in over 200 ms after a 300 ms delay. On end the view is made
                        // visible and downloadGuideShown is recorded, so the guide does not show
                        // again.
                        val alphaAnimator =
                            ObjectAnimator.ofFloat(it.contentView, View.ALPHA, 0f, 1f).apply {
                                interpolator = LinearInterpolator()
                                duration = 200L
                                startDelay = 300L
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}
                                    override fun onAnimationEnd(animation: Animator) {
                                        it.visibility = View.VISIBLE
                                    }

                                    override fun onAnimationCancel(animation: Animator) {}
                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        ReaderModel.downloadGuideShown = true
                                    }
                                })
                            }
                        alphaAnimator.start()
                        // Hidden 3000 ms after the fade starts, whatever state the animation is
                        // in.
                        it.postDelayed({ it.visibility = View.GONE }, 3000L)
                    }

                }

            }
        }

        // Built after the bottom bar and guides are set up. It gets dismissDetailAction to hide
        // the detail layout.
        menuPresenter = ReaderMenuController(
            readerClient,
            readerContext,
            framePager,
            contentLayout,
            topNav,
            bottomMenu(),
            audioBook,
            isDebugMode,
            this,
            dismissDetailAction
        )


        if (ReaderMenuV2Config.isEnabled()) {
            // dismiss removes the listener of this helper from the download service.
            downloadGuideHelper = MenuDownloadHelper(readerClient, this)
        }
        // The book detail is fetched only on first entry, when the previous activity is not
        // BookDetailActivity, no global playback is running and the current page is not a detail
        // page. Results come back on the main thread, errors are ignored, and dismiss disposes the
        // request.
        if (!isFirstEnterMenu) {
            LogWrapper.i("BookGoDetail", "don't need to show with isFirstEnterMenu = false")
        } else if (ActivityRecorder.getInstance().getPreviousActivity() is BookDetailActivity) {
            LogWrapper.i("BookGoDetail", "don't need to show with bookDetail is pre activity")
        } else if (ServiceManager.getService(IAudio::class.java).getGlobalPlayer()?.isPlaying() == true) {
            LogWrapper.i("BookGoDetail", "don't need to show with tts is working")
        } else if (readerClient.frameController.getCurrentPage() is BookDetailPageData) {
            LogWrapper.i("BookGoDetail", "don't need to show with current page is BookDetailPage")
        } else {
            bookId?.let {
                mSubscription = BookDetailManager.getService().getBookDetail(it, BookScene.READ)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { onFinally() }
                    .subscribe({ info ->
                        onLoaded(info)
                    }, {

                    })
            }
        }

        LogWrapper.debug(
            "ReaderModule-PreloadHelper",
            "initReaderMenuCost:${SystemClock.elapsedRealtime() - this.startTime}ms"
        )

        // Runs after menuPresenter exists, so the presenter and the global player get the theme
        // too.
        applyTheme()

        // A touch down on the content closes one sub-panel. Returning false lets the click
        // listener below still fire.
        contentLayout.let { layout ->
            layout.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    tryHideBottomMenu()
                }
                return@setOnTouchListener false
            }

            // A tap on the content closes the dialog, posts MenuHideEvent only while the bottom
            // menu is not shown, and reports click_reader. is_new_detail_page is added when the
            // current page is a detail page.
            layout.setOnClickListener(View.OnClickListener {
                WindowUtils.dismissDialog(this)

                if (!bottomMenu().isShown) {
                    BusProvider.post(MenuHideEvent())
                }

                val bookId = this@ReaderMenuDialog.bookId
                val isNewDetailPage = isDetailPage(this@ReaderMenuDialog)

                ReportManager.onReport(
                    "click_reader",
                    ReportArgs().apply {
                        put("book_id", bookId)
                        put("clicked_content", "hidden")
                        put("genre", GenreType.NOVEL.value)

                        if (isNewDetailPage) {
                            put("is_new_detail_page", 1)
                        }
                    }
                )
            })
        }

        // Any ReaderEvent on the reader's event bus closes the menu.
        val readerEventReceiver = object : EventReceiver<ReaderEvent> {
            override fun onReceive(event: ReaderEvent) {
                WindowUtils.dismissDialog(this@ReaderMenuDialog)
            }
        }

        readerClient.eventBus.register(readerEventReceiver)

        // Undoes the registrations made in init: the event receiver, the settings listener and the
        // bookshelf receiver.
        dismissListener = DialogInterface.OnDismissListener {
            readerClient.eventBus.unregister(readerEventReceiver)
            (readerClient.configObservable as ConfigDispatcher).removeListener(readerSettingListener)
            arrayOf(bookshelfReceiver).forEach {
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(it)
            }
        }

        // Forces the lazy bottom view to be created and wired before the settings listener can
        // call into it.
        bottomMenu()
        (readerClient.configObservable as ConfigDispatcher).addListener(readerSettingListener)
        val bottomContainer = findViewById<FrameLayout>(BookReaderR.id.menu_bottom_container)
        bottomContainer.viewTreeObserver.addOnGlobalLayoutListener {

        }
        // The filter gets every non-empty action in the list, and the receiver is registered once
        // for all of them.
        arrayOf("reader_add_bookshelf").let {
            if (it.isNotEmpty()) {
                val receiver = bookshelfReceiver
                val actions = it
                IntentFilter().apply {
                    for (i in actions) {
                        if (!(TextUtils.isEmpty(i))) {
                            addAction(i)
                        }
                    }
                    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(receiver, this)
                }
            }
        }
    }

    /**
     * A null view, a view with no parent, or one whose parent is not a ViewGroup is left
     * unchanged.
     */
    fun removeFromParent(view: View?) {
        if (view?.parent != null) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    private fun onFinally() {
    }

    /**
     * Hides the guide and clears every pending message and callback on hideHandler, a queued tip
     * fade included. It then rechecks the underline guide, which a visible guide blocked.
     */
    private fun onGuideSkipped() {
        guideView?.setVisibility(View.GONE)
        hideHandler.removeCallbacksAndMessages(null)
        updateUnderlineGuide()
    }

    private fun onLoaded(info: Any?) {
    }

    private fun onBottomClick() {
    }

    /**
     * True only when the current page is a BookDetailPageData. The JVM name keeps it apart from
     * the companion's static isDetailPage.
     */
    @JvmName("isDetailPageOf")
    private fun isDetailPage(dialog: ReaderMenuDialog): Boolean {
        with(dialog.readerClient.frameController) {
            if (getCurrentPage() is BookDetailPageData) {
                return true
            }
        }
        return false
    }

    /**
     * Removes the underline guide before adding it to the bottom view, so addView never sees a
     * view that already has a parent.
     */
    class UnderlineMoveTask(private val dialog: ReaderMenuDialog) : Runnable {
        override fun run() {
            with(dialog) {
                bottomNavLazy.removeView(underlineGuideView)
                bottomNavLazy.addView(underlineGuideView)
            }
        }
    }

    /**
     * Adapts a Runnable to GuideListener; only dismissal runs it.
     */
    class UnderlineGuideListener(private val runnable: Runnable) : ReaderGuideViewBase.GuideListener {
        override fun onGuideShown() {

        }

        override fun onGuideDismissed() {
            runnable.run()
        }
    }

    companion object {
        const val DEFAULT_ID = 0

        @JvmStatic
        fun isDetailPage(dialog: ReaderMenuDialog): Boolean = dialog.isDetailPage(dialog)

        /** isDetailPage under the name the catalog button's handler asks it by. */
        @JvmStatic
        fun isNewDetailPage(dialog: ReaderMenuDialog): Boolean = dialog.isDetailPage(dialog)

    }
}
