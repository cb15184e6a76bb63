/*
 * Draws the strip over the top of a reader page: a back button, the chapter title, and a container
 * (polaris_root) for a progress view that settingsHolder creates. While the view is attached it
 * listens to the reader's event dispatcher. The first TimedPageArgs event fixes the layout for the
 * current page mode, and each such event decides visibility through the page draw helper and binds
 * the current page's name. LayerChangeArgs rebinds the strip when the chapter id changes. The
 * progress view is added either in init or on the first task-end event, depending on a cached
 * config flag. If settingsHolder is not attached yet, the view waits on the message bus for a
 * TaskListUpdateEvent before adding it.
 */
package com.fenrivel.novel.feature.bookreader.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import analytics.event.Params
import app.report2.ReportManager
import app.image.AppLog2
import app.image.ClickObservables
import app.image.ScreenUtils
import app.book.model.BookCategory
import app.reader.layout.ReaderViewUtils
import app.reader.bookdetail.BookDetailPageLineModel
import app.reader.page.InterceptablePage
import reader.page.data2.BookEndRecommendPageData
import reader.page.data2.ChapterLinePageData
import alvenix.page.task.TaskListUpdateEvent
import app.novel.bookreader.polaris.view.ExtendPolarisProgressView
import app.reader.core.ReaderContext
import app.settings.ssconfig.SsConfigManager
import app.config.model.OptEnableConfig2
import app.config.model.ReaderMainThreadConfig

import reader.ReaderClient
import reader.args.LayerChangeArgs
import reader.args.TimedPageArgs
import app.reader.dispatch.Listener
import app.reader.render.PageDrawer as DefaultPageDrawHelper
import reader.page.data.PageData
import com.belnevio.reader.lib.drawlevel.view.PageViewLayout
import app.ui.screen.UiUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.bookreader.R

import java.util.concurrent.TimeUnit

class ReaderPageLayoutTopView(
    context: Context,
    val readerContext: ReaderContext,
    val client: ReaderClient
) : FrameLayout(context) {
    companion object {
        /**
         * hashCode() here is the companion object's hash, so every instance logs with the same
         * tag.
         */
        val TAG = "ReaderPageLayoutTopView:" + hashCode()

        // The result is cached on ReaderMainThreadConfig after the first lookup
        private fun isReaderMainThreadOptEnabled(): Boolean {
            val cached = ReaderMainThreadConfig.cachedEnable
            if (cached != null) {
                return cached
            }
            var config = ReaderMainThreadConfig()
            val abConfig = SsConfigManager.getValue(
                "fizzo_quality_reversal_2024",
                OptEnableConfig2()
            ) as OptEnableConfig2
            if (abConfig.optEnabled) {
                config = SsConfigManager.getValue(
                    "reader_main_thread_opt_v454",
                    config
                ) as ReaderMainThreadConfig
            }
            val enable = config.enable
            ReaderMainThreadConfig.cachedEnable = enable
            return enable
        }

        /**
         * Runs at most once per view: layoutApplied flips on the first call, so the page mode seen
         * on that first call decides the sizes for good.
         */
        private fun adjustLayout(view: ReaderPageLayoutTopView, pauseDrawing: Boolean) {
            if (view.layoutApplied) {
                return
            }
            view.layoutApplied = true
            val reader = view.client.readerConfig
            val concaveHeight = reader.concaveHeight
            val leftMargin = UiUtils.dpToPx(view.context, 29f)
            val topMargin = concaveHeight + UiUtils.dpToPx(view.context, 7f)
            // Up-down mode sizes the whole strip to header plus notch height, e.g. headerHeight
            // 120 px + concaveHeight 80 px gives 200 px, and the back row sits 80 px + 7dp from
            // the top, 29dp from the left.
            val newHeight = if (pauseDrawing) {
                val height = reader.headerHeight + concaveHeight
                view.layoutParams.height = height
                view.requestLayout()
                val backLayoutParams = view.findViewById<LinearLayout>(
                    R.id.ll_back_layout
                ).layoutParams as ViewGroup.MarginLayoutParams
                backLayoutParams.topMargin = topMargin
                backLayoutParams.leftMargin = leftMargin
                view.findViewById<LinearLayout>(R.id.ll_back_layout).requestLayout()
                height
            } else {
                // Page mode aligns the back row with the drawer's content rect, left = rect.left +
                // 5dp. The height is rect.top + 24dp, e.g. rect.top 150 px at density 3 gives 150
                // + 72 = 222 px.
                val rects = (view.client.drawer as DefaultPageDrawHelper).contentRect
                val backLayoutParams = view.findViewById<LinearLayout>(
                    R.id.ll_back_layout
                ).layoutParams as ViewGroup.MarginLayoutParams
                val padding = rects.left + UiUtils.dpToPx(view.context, 5f)
                // Layout params are reassigned only on a real change, because setting them
                // requests a new layout pass.
                if (topMargin != backLayoutParams.topMargin || padding != backLayoutParams.leftMargin) {
                    backLayoutParams.topMargin = topMargin
                    backLayoutParams.leftMargin = padding
                    view.findViewById<LinearLayout>(R.id.ll_back_layout)
                        .layoutParams = backLayoutParams
                }
                rects.top + UiUtils.dpToPx(view.context, 24f)
            }

            // The back tap target and the progress container get the same height, so both span the
            // band computed above.
            val backClickLayoutParams = view.findViewById<View>(R.id.back_click_area).layoutParams
            if (newHeight != backClickLayoutParams.height) {
                backClickLayoutParams.height = newHeight
                view.findViewById<View>(R.id.back_click_area).layoutParams =
                    backClickLayoutParams
            }
            val params = view.findViewById<FrameLayout>(R.id.polaris_root).layoutParams
            if (newHeight != params.height) {
                params.height = newHeight
                view.findViewById<FrameLayout>(R.id.polaris_root).layoutParams = params
            }
        }

        private fun bindPageData(
            view: ReaderPageLayoutTopView,
            pageData: PageData?,
            showChapterTitle: Boolean
        ) {
            // updateVisibility sets the title's visibility first; the block below may then
            // override it for detail pages.
            view.updateVisibility(true, pageData)
            // Comparing the current text first means a rebind with the same name leaves the
            // TextView untouched. A null page compares against null and then clears the title to
            // an empty string.
            if (view.findViewById<TextView>(R.id.tv_chapter_name).text.toString() != pageData?.name) {
                // Pages that are both InterceptablePage and BookDetailPageLineModel keep the title
                // INVISIBLE, which still reserves its space.
                if (pageData is InterceptablePage && pageData is BookDetailPageLineModel) {
                    view.findViewById<TextView>(R.id.tv_chapter_name).visibility = View.INVISIBLE
                } else {
                    view.findViewById<TextView>(R.id.tv_chapter_name).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_chapter_name).text = pageData?.name ?: ""
                }
            }
            val polarisView = view.polarisView
            if (polarisView != null) {
                // An ExtendPolarisProgressView gets onFinish() and is hidden on null or book-end
                // recommendation pages. Any other progress view is only invalidated.
                val polarisProgressView: ExtendPolarisProgressView? =
                    if (polarisView is ExtendPolarisProgressView) polarisView else null
                if (polarisProgressView != null) {
                    polarisProgressView.onFinish()
                    if (pageData == null || pageData is BookEndRecommendPageData) {
                        polarisProgressView.visibility = View.GONE
                    } else {
                        polarisProgressView.visibility = View.VISIBLE
                        polarisProgressView.invalidate()
                    }
                    return
                }
            }
            polarisView?.invalidate()
        }
    }

    /**
     * Set by addPolarisView; a non-null value is how setupPolarisView and taskListUpdate know the
     * view was already added.
     */
    var polarisView: View? = null

    /**
     * Always true, so in updateVisibility the hidden flag reduces to whether the page is
     * ChapterLinePageData.
     */
    private val showChapterName = true
    /**
     * Stays empty until a task-end event sees a page with a non-empty name; chapterChangeListener
     * does nothing until then.
     */
    private var chapterId: String = ""

    var attachedToWindow = false
        private set

    private val taskEndListener =
        object : Listener<TimedPageArgs> {
            override fun onEvent(args: TimedPageArgs) {
                AppLog2.debugLogAlt(TAG, "TaskEndArgs")
                var curPageData: PageData? = null
                // Up-down mode takes the page from frameController. Page mode binds only when the
                // parent is a PageViewLayout; with any other parent nothing is bound, but the
                // launch steps below still run.
                if (client.readerConfig.isUpDownPageMode()) {
                    adjustLayout(this@ReaderPageLayoutTopView, true)
                    curPageData = client.frameController.currentPageData
                    if (ReaderViewUtils.getPageDrawHelper(client).shouldHideInUpDownMode(
                            curPageData
                        )
                    ) {
                        // The early return skips the firstLaunch block, so deferred progress-view
                        // setup waits for the first event whose page is shown.
                        updateVisibility(false, curPageData)
                        return
                    }

                    bindPageData(this@ReaderPageLayoutTopView, curPageData, true)
                } else {
                    if (parent is PageViewLayout) {
                        adjustLayout(this@ReaderPageLayoutTopView, false)
                        curPageData = (parent as PageViewLayout).getPageData()
                        if (ReaderViewUtils.getPageDrawHelper(client).shouldHideInPageMode(
                                curPageData
                            )
                        ) {
                            updateVisibility(false, curPageData)
                            return
                        }

                        bindPageData(this@ReaderPageLayoutTopView, curPageData, false)
                    }
                }

                // With the opt flag on, init skipped setupPolarisView, and this first shown event
                // performs it instead.
                if (firstLaunch) {
                    AppLog2.debugLogAlt(TAG, "onReaderLaunchProcessEnd")
                    if (isReaderMainThreadOptEnabled()) {
                        setupPolarisView()
                    }
                }

                if (chapterId.isEmpty()) {
                    if (!curPageData?.name.isNullOrEmpty()) {
                        chapterId = curPageData?.chapterId ?: ""
                    }
                }
                firstLaunch = false
            }
        }

    private val chapterChangeListener =
        object : Listener<LayerChangeArgs> {
            override fun onEvent(args: LayerChangeArgs) {
                // Rebinds only after a chapter has been recorded and the new layer belongs to a
                // different chapter; the layer itself serves as the page data.
                if (chapterId.isNotEmpty() && chapterId != args.layer.chapterId) {
                    bindPageData(this@ReaderPageLayoutTopView, args.layer, client.readerConfig.isUpDownPageMode())
                    chapterId = args.layer.chapterId
                }
            }
        }

    private var layoutApplied = false
    private var firstLaunch = true

    init {
        inflate(context, ebooks.reader.mytopia.bookreader.R.layout.layout_reader_page_layout_top_view, this)
        findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
        findViewById<View>(R.id.back_click_area).setOnClickListener {
            // 若返回键未显示，则屏蔽掉后续所有流程
            if (!findViewById<ImageView>(R.id.iv_back).isShown) return@setOnClickListener
            readerContext.activity.onBackPressed()
            // 报表上报
            val bookId = readerContext.bookId
            // Read after onBackPressed, so it reflects whatever page frameController reports at
            // that moment.
            var isDetailPage: Boolean =
                client.frameController.currentPageData is BookDetailPageLineModel
            val params = Params()
            params.put("book_id", bookId)
            params.put("clicked_content", "reader_leave")
            params.put("genre", BookCategory.NOVEL.value)
            if (isDetailPage) {
                params.put("is_new_detail_page", 1)
            }
            ReportManager.onReport("click_reader", params)
        }
        // When the opt flag is on, setup is left to the first task-end event instead.
        if (!isReaderMainThreadOptEnabled()) {
            setupPolarisView()
        }
        applyTheme()
    }

    /**
     * Tints the title and back icon with highlightColor. The background becomes textColor unless
     * it is currently a transparent ColorDrawable, which is left in place.
     */
    fun applyTheme() {
        val color = client.readerConfig.highlightColor
        findViewById<TextView>(R.id.tv_chapter_name).setTextColor(color)
        val backIcon: Drawable =
            context.resources.getDrawable(ebooks.reader.mytopia.R.drawable.ic_reader_back_btn)
        DrawableCompat.setTint(backIcon, color)
        findViewById<ImageView>(R.id.iv_back).setImageDrawable(
            backIcon
        )
        if (background !is ColorDrawable || (background as ColorDrawable).color != Color.TRANSPARENT) {
            setBackgroundColor(client.readerConfig.textColor)
        }
    }


    /**
     * If the view already exists or settingsHolder is not attached, the instance registers on the
     * bus, and taskListUpdate later adds the view or just unregisters.
     */
    fun setupPolarisView() {
        if (polarisView != null || readerContext.settingsHolder?.isAttached() != true) {
            BusProvider.register(this)
        } else {
            addPolarisView()
        }
    }

    /**
     * Stays subscribed only while the progress view is missing and settingsHolder is still
     * unattached; otherwise it adds the view if needed and unregisters.
     */
    @Subscriber
    fun taskListUpdate(taskListUpdateEvent: TaskListUpdateEvent) {
        val enableProgressBarView = readerContext.settingsHolder?.isAttached() == true
        val hasAdded = polarisView != null
        AppLog2.infoLogAlt(TAG, "taskListUpdateEvent, enableProgressBarView= %b, hasAdded= %b", enableProgressBarView, hasAdded)
        val unregister = { BusProvider.unregister(this@ReaderPageLayoutTopView) }
        if (hasAdded) {
            unregister()
            return
        }
        if (enableProgressBarView) {
            addPolarisView()
            unregister()
        }
    }

    @SuppressLint("CheckResult")
    fun addPolarisView() {
        // A new view is requested from settingsHolder on every call, replacing any earlier
        // reference.
        polarisView = readerContext.settingsHolder?.createView(context, readerContext.bookId)
        val view = polarisView
        if (view != null) {
            val parent = view.parent
            // A view already inside polaris_root returns here, before the click subscription and
            // attachView. A view held by another parent is removed from it first.
            if (parent != null) {
                (parent as? ViewGroup)?.also {
                    if (it == findViewById<FrameLayout>(R.id.polaris_root)) {
                        return
                    }
                    it.removeView(view)
                }
            }
            // The extended progress view wraps its content at the bottom-end corner; any other
            // view spans the full width at 50dp tall.
            val layoutParams = if (view is ExtendPolarisProgressView) {
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        gravity = Gravity.BOTTOM or Gravity.END
                    }
            } else {
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dpToPixel(
                        BaseApplication.getInstance(),
                        50f
                    )
                )
            }
            findViewById<FrameLayout>(R.id.polaris_root).addView(view, layoutParams)
            // Taps on the container, throttled to the first one per 500 ms, ask settingsHolder to
            // remove the view.
            ClickObservables.clicks(findViewById<FrameLayout>(R.id.polaris_root))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    readerContext.settingsHolder?.removeView(view)
                }
            AppLog2.debugLogAlt(TAG, "addPolarisReadingProgressView, isAttachedToWindow:$attachedToWindow")
            // If the strip is already on screen, the view is attached now; otherwise
            // onAttachedToWindow attaches it later.
            if (attachedToWindow) {
                polarisView?.also {
                    readerContext.settingsHolder?.attachView(it)
                }
            }
        }
    }

    /**
     * Hiding sets only the strip to GONE and leaves the children as they were. When shown,
     * ChapterLinePageData hides both the back icon and the title, and any other page or null shows
     * both.
     */
    fun updateVisibility(visible: Boolean, pageData: PageData?) {
        visibility = if (visible) VISIBLE else GONE
        if (visible) {
            val closeBtnAndChapterViewHidden = !(pageData !is ChapterLinePageData && showChapterName)
            findViewById<ImageView>(R.id.iv_back).visibility =
                if (closeBtnAndChapterViewHidden) GONE else VISIBLE
            findViewById<TextView>(R.id.tv_chapter_name).visibility =
                if (closeBtnAndChapterViewHidden) GONE else VISIBLE
        }
    }

    /**
     * Listeners are registered only while attached, so events sent before attachment never reach
     * this view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        client.eventDispatcher.register(taskEndListener)
        client.eventDispatcher.register(chapterChangeListener)
        AppLog2.debugLogAlt(TAG, "onAttachedToWindow, mPolarisView:$polarisView")
        polarisView?.also {
            readerContext.settingsHolder?.attachView(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        client.eventDispatcher.unregister(taskEndListener)
        client.eventDispatcher.unregister(chapterChangeListener)
        // Drops any pending bus subscription from setupPolarisView, so no TaskListUpdateEvent adds
        // the progress view while detached.
        BusProvider.unregister(this)
        AppLog2.debugLogAlt(TAG, "${hashCode()} onDetachedFromWindow, mPolarisView:$polarisView")
        polarisView?.also {
            readerContext.settingsHolder?.detachView(it)
        }
    }

}
