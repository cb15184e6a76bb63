/*
 * Displays comic pages in a zoomable RecyclerView that must be bound to a ComicReader through
 * initializeView before any method touching comicClient runs. Touches go first to the tap
 * detector, then, when drag-to-change-chapter applies, to a damped pull that moves the last page
 * and a chapter pane (horizontal) or every visible item (vertical); on release the views either
 * slide out while the list scrolls one page, or spring back. Every scroll passes through
 * InitializeViewScrollListener into handleScrolled, which reports the position, chooses who
 * handles scale gestures, refreshes the chapter panes and rebuilds the shared
 * PageDataPreloader.tasks map around the visible range. setPageTurnMode swaps the layout manager
 * and attaches or detaches the snap helper. Friction, fling velocity and scroll duration are
 * reached through reflection on RecyclerView internals.
 */
package com.belnevio.comic.lib.recycler

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.OverScroller
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.support.lib.util.android.kt.ext.getFieldByScope
import app.base.support.lib.util.android.kt.ext.getMethodByScope
import app.base.support.lib.util.android.kt.ext.logComicError
import app.base.support.lib.util.android.kt.ext.logComicLevel
import app.base.support.lib.util.android.kt.ext.logComicWarn
import app.base.support.lib.util.android.kt.ext.screenWidth
import app.base.support.lib.util.android.kt.ext.updateMargin
import app.comic.ComicReader
import app.comic.event.IndexedPageData
import app.comic.event.PageData
import app.comic.event.PageScrollArgs
import app.comic.event.PageTurnMode
import app.comic.event.ResetScaleArgs
import app.comic.event.ScaleEndEventArgs
import app.comic.event.ScaleStartEventArgs
import app.comic.listener.LayoutManagerFactory
import app.comic.listener.PageListener
import app.comic.listener.ToggleListener
import app.comic.listener.TouchListener
import app.comic.listener.ViewProvider
import app.comic.touch.PageTapHandler
import app.comic.touch.ScaleResetListener
import comic.ui.gesture.LongTapDetector
import comic.preload.DiskCacheCheckSubscriber
import comic.preload.PageDataPreloader
import comic.preload.PreloadTask
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.datasource.DataSource as DataSourceExecutor
import cache.file.FileCacheHelper
import app.util2.AppUtils
import com.belnevio.comic.lib.view.HolderScaleView
import com.belnevio.comic.lib.view.ScaleRecyclerView
import java.lang.reflect.Field
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * 漫画view
 *
 */
class ComicRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ScaleRecyclerView(context, attrs, defStyle) {

    /** The form with a defaults mask: bit 2 drops attrs, bit 4 drops defStyle. */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defaultsMask: Int) :
        this(context, if (defaultsMask and 2 != 0) null else attrs, if (defaultsMask and 4 != 0) 0 else defStyle)
    /**
     * True from the first move that starts pulling a chapter pane until a slide-out or spring-back
     * animation ends; ACTION_DOWN also clears it.
     */
    private var isChapterShowing = false
    /**
     * Last touch position, rounded to whole pixels, so each ACTION_MOVE gets its delta from the
     * previous event rather than from the down point.
     */
    private var lastTouchY = 0
    private var lastTouchX = 0
    /**
     * Fixed on the first horizontal pull move: dx < 0 clamps translations to [-maxDistance, 0],
     * otherwise to [0, maxDistance].
     */
    private var isDragToStart = false
    /**
     * Vertical counterpart of isDragToStart: dy < 0 on the first pull move clamps translationY to
     * [-maxDistance, 0].
     */
    private var isShowBottom = false
    /**
     * lateinit, so any access before initializeView throws UninitializedPropertyAccessException.
     */
    private lateinit var comicClient: ComicReader

    /** Binds the view to its reader: the settings and events the view reads come from it, and its scrolls go to it. */
    fun initializeView(client: ComicReader) {
        comicClient = client
        // Each scroll reaches handleScrolled, which reports the page now shown to the reader.
        addOnScrollListener(InitializeViewScrollListener(this))
        // A scale reset (page change, mode switch) also brings the zoomed list back to 1.
        client.rawDataObservable.register(ScaleResetListener<Any>(this))
    }

    var eventListener: TouchListener? = null

    /**
     * A confirmed single tap goes to PageTapHandler, which calls eventListener by where the tap lands.
     * It hears only the touches that reach onTouchEvent: one that a child view takes stays with it.
     */
    private val tapDetector = LongTapDetector(context, object : LongTapDetector.LongTapListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // A new PageTapHandler is built for each confirmed tap; returning true marks the tap
            // as handled.
            PageTapHandler(this@ComicRecyclerView).invoke(e)
            return true
        }
    })

    /** The laid-out height; a zoom sets scaleY and leaves it as it was. */
    val originalHeight get() = height
    /**
     * Set only by updateChapterViews from the last visible item's ViewProvider; its measured width
     * is maxDistance in horizontal mode.
     */
    var changeChapterHorizontalView: View? = null
        private set
    /**
     * Set only by updateChapterViews; its measured height is maxDistance in vertical mode.
     */
    var changeChapterVerticalView: View? = null
        private set
    /**
     * When null, setPageTurnModeInternal returns at once and nothing about the mode changes.
     */
    var layoutManagerProvider: LayoutManagerFactory? = null
    /**
     * One instance is reused: attached for paged modes and detached by attaching to null in
     * TURN_UP_DOWN.
     */
    private val pagerSnapHelper = PagerSnapHelper()
    /**
     * A CopyOnWriteArrayList, so iterating it never throws ConcurrentModificationException while
     * listeners are added or removed.
     */
    var mOverScrollListeners = CopyOnWriteArrayList<PageListener>()
        private set

    /** The same list as mOverScrollListeners, under the field name the Java layouts read. */
    @JvmField
    val overScrollListeners: CopyOnWriteArrayList<PageListener> = mOverScrollListeners
    /**
     * Raised when slideViewOut or animateBackTo starts and lowered in its onAnimationEnd; with
     * several animators running, the first one to end lowers it.
     */
    @JvmField
    var isAnimating2 = false
    /**
     * Raised by scrollByAnimated and lowered by InitializeViewScrollListener once the scroll state
     * returns to idle.
     */
    @JvmField
    var isSmoothScrolling = false
    private var tempRect = Rect()

    /**
     * Farthest a view may be dragged: the pane's measured width in horizontal mode or its height
     * in vertical mode, read on every call, and 0 when that pane is null.
     */
    private val maxDistance: Float
        get() {
            return if (
                comicClient.comicConfig.isHorizontalScroll()
            ) {
                changeChapterHorizontalView?.measuredWidth?.toFloat()
                    ?: return 0f
            } else {
                changeChapterVerticalView?.measuredHeight?.toFloat()
                    ?: return 0f
            }

        }
    /**
     * Floor for the drag damping factor, so a pull keeps moving even near maxDistance.
     */
    private val minFactor
        get() = comicClient.comicConfig.getMinDragFactor()
    /**
     * Release distance past which the chapter change fires: maxDistance 300 gives 250, while
     * maxDistance 40 gives 0, so then any non-zero pull triggers.
     */
    private fun getTriggerDistance() = (maxDistance - 50f).coerceAtLeast(0f)
    /**
     * Installs the layout manager for the mode and wires snapping and scale handling to match;
     * setPageTurnMode wraps it to keep the position.
     */
    private fun setPageTurnModeInternal(mode: PageTurnMode) {
        val lm = layoutManagerProvider?.createLayoutManager(mode) ?: return

        layoutManager = lm

        // Paged modes snap one page at a time; after a page settles, onPageSelected publishes
        // ResetScaleArgs so the zoom returns to 1.
        if (mode != PageTurnMode.TURN_UP_DOWN) {
            // 非纵向模式才需要 SnapHelper
            pagerSnapHelper.attachToRecyclerView(this)

            addOnScrollListener(
                RecyclerViewPageChangeListenerHelper(
                    pagerSnapHelper,
                    object : PageChangeCallback {
                        override fun onPageSelected(previous: Int, current: Int) {
                            // 切换页面时重置缩放
                            comicClient.rawDataObservable.publish(ResetScaleArgs(comicClient))
                        }
                        override fun onScrolled2(recyclerView: RecyclerView, dx: Int, dy: Int) {}
                        // updateScaleHandling acts only once the list is idle and horizontal, so
                        // calling it on every state change is harmless mid-scroll.
                        override fun onScrollStateChanged2(recyclerView: RecyclerView, newState: Int) {
                            updateScaleHandling()
                        }
                    }
                ))
            // Read back through getIsPageTurnModeHorizontal in onTouchEvent and in the preload
            // direction test of handleScrolled.
            setPageTurnModeHorizontal(true)
            //动过位置后重设水平滚动模式的兼容缩放
            resetHorizontalScale()
        } else {
            setPageTurnModeHorizontal(false)
            // In vertical mode the list always takes the scale events itself, unlike horizontal
            // mode where updateScaleHandling decides per page.
            comicClient.frameController.getComicRecyclerView().setIsHandleScaleEvent(true)
            // 纵向模式不设置 snapHelper
            comicClient.rawDataObservable.publish(ResetScaleArgs(comicClient))
            pagerSnapHelper.attachToRecyclerView(null)
        }
    }
    /**
     * Read from the config on each call, so a config change takes effect without rebinding.
     */
    override fun isScaleEnabled(): Boolean {
        return comicClient.comicConfig.isScaleEnabled()
    }

    /**
     * Counterpart of disableNestedScrolling: restores the chapter panes when not zoomed,
     * re-enables horizontal scrolling in horizontal mode and publishes ScaleEndEventArgs with the
     * current scale.
     */
    override fun enableNestedScrolling() {
        isNestedScrollingEnabled = true
        // 启用嵌套滑动的逻辑
        if (!isScaled()) {
            //如果未缩放则才进行显示
            updateChapterViews()
        }
        if (comicClient.comicConfig.isHorizontalScroll()) {
            setCanHorizontallyScroll(true)
        }
        comicClient.rawDataObservable.publish(ScaleEndEventArgs(comicClient, this, currentScale))
    }

    /**
     * Hides both chapter panes and, in horizontal mode, stops horizontal scrolling before
     * publishing ScaleStartEventArgs with the current scale.
     */
    override fun disableNestedScrolling() {
        isNestedScrollingEnabled = false
        // 禁用嵌套滑动的逻辑
        changeChapterHorizontalView?.visibility = View.GONE
        changeChapterVerticalView?.visibility = View.GONE
        if (comicClient.comicConfig.isHorizontalScroll()) {//仅水平方向滑动才更新
            setCanHorizontallyScroll(false)
        }
        comicClient.rawDataObservable.publish(ScaleStartEventArgs(comicClient, this, currentScale))
    }

    /**
     * PageDataPreloader.tasks is reached statically, so detaching closes the data source of every
     * preload task in it and leaves the map empty for the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PageDataPreloader.tasks.forEach {
            it.value.dataSource?.close()
        }
        logComicLevel(Log.INFO, PageDataPreloader.TAG, "[ComicPreLoad] closeAllComicPreLoad")
        // 清空
        PageDataPreloader.tasks.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        tapDetector.onTouchEvent(e)
        if (getIsPageTurnModeHorizontal() && !isBlock) {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Adding 0.5 before toInt rounds a non-negative coordinate to the nearest
                    // pixel: 10.6 becomes 11, 10.4 becomes 10.
                    lastPageTouchX = (e.getX(0) + 0.5f).toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val xMovePix = (e.getX(0) + 0.5f).toInt()
                    val dx = xMovePix - lastPageTouchX
                    lastPageTouchX = xMovePix
                    dispatchHolderScroll(fristBlockView, dx, false)
                }
            }
        }

        // 缩放中，不处理
        if (isScaled() || !comicClient.comicConfig.isDragChangeChapterEnabled()) {
            return super.onTouchEvent(e)
        } else if (!isShowNext() && !isShowPre()) {
            return super.onTouchEvent(e)
        }
        val isHorizontal = comicClient.comicConfig.isHorizontalScroll()

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = (e.getX(0) + 0.5f).toInt()
                lastTouchY = (e.getY(0) + 0.5f).toInt()
                // Every gesture starts with no pane pulled, so the pull direction is chosen again
                // on its first qualifying move.
                isChapterShowing = false
            }

            MotionEvent.ACTION_MOVE -> {
                val x = (e.getX(0) + 0.5f).toInt()
                val y = (e.getY(0) + 0.5f).toInt()
                val dx = x - lastTouchX
                val dy = y - lastTouchY
                lastTouchX = x
                lastTouchY = y
                logComicWarn(
                    "dx=" + dx + " dy=" + dy + " showNext=" + isShowNext() + " showPre=" + isShowPre()
                )
                // A horizontal pull is possible only when exactly one page is visible and a
                // horizontal pane exists.
                if (isHorizontal && firstIndex == lastIndex && changeChapterHorizontalView != null) {
                    // The four cases map direction to chapter: in left-to-right reading a left
                    // drag pulls the next chapter and a right drag the previous one, mirrored for
                    // right-to-left; once a pane is showing, moves in either direction continue
                    // the pull.
                    if (!isChapterShowing && !(
                                dx < 0 && comicClient.comicConfig.isLeftToRight() && isShowNext()
                                        || dx > 0 && comicClient.comicConfig.isRightToLeft() && isShowNext()
                                        || dx < 0 && comicClient.comicConfig.isRightToLeft() && isShowPre()
                                        || dx > 0 && comicClient.comicConfig.isLeftToRight() && isShowPre()
                                )
                    ) {
                        // 未出现章节页，且滑动方向不会拖出前后章节页，交给RecyclerView处理
                        return super.onTouchEvent(e)
                    }
                    logComicWarn("intercepter move x")
                    if (!isChapterShowing) {
                        isChapterShowing = true
                        isDragToStart = dx < 0
                    }
                    // 拖得越远阻尼越大，最小不低于 minFactor
                    val factor = (
                        1.0f - abs(changeChapterHorizontalView?.translationX ?: 0f) / maxDistance
                    ).coerceAtLeast(minFactor)
                    val dealt = (dx * factor).toInt()
                    // The page and the pane get the same delta so they move as one; translateView
                    // clamps each to its side.
                    translateView(lastMainView, dealt, true)
                    translateView(changeChapterHorizontalView, dealt, true)
                    updateChapterArrow(changeChapterHorizontalView, true)
                    // Consuming the move keeps RecyclerView from scrolling the list during the
                    // pull.
                    return true
                } else if (!isHorizontal && changeChapterVerticalView != null && (
                        isChapterShowing ||
                                dy < 0 && isShowNext() && lastMainViewBottom <= bottomY ||
                                dy > 0 && isShowPre() && firstMainViewTop >= getY()
                        )
                ) {
                    logComicWarn("intercepter move y")
                    if (!isChapterShowing) {
                        isChapterShowing = true
                        isShowBottom = dy < 0
                        logComicWarn(
                            "isShowChapterView = " + isChapterShowing +
                                    " isShowBottom = " + isShowBottom
                        )
                    }
                    // Every visible item is moved by the same delta, so the last item's
                    // translationY measures how far the pull has gone; in vertical mode the pane
                    // itself is not translated.
                    val factor = (
                        1.0f - abs(lastItemView?.translationY ?: 0f) / maxDistance
                    ).coerceAtLeast(minFactor)
                    val dealt = (dy * factor).toInt()
                    // findViewByPosition can return null for a position, which translateView
                    // simply ignores.
                    for (i in firstIndex..lastIndex) {
                        translateView(layoutManager?.findViewByPosition(i), dealt, false)
                    }
                    updateChapterArrow(changeChapterVerticalView, false)
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                // Without a pull this is a normal release, so RecyclerView's own fling handling
                // runs.
                if (!isChapterShowing) {
                    return super.onTouchEvent(e)
                }
                if (comicClient.comicConfig.isHorizontalScroll()) {
                    val dealtX = lastMainView?.translationX ?: 0f
                    // A pull that ended back at zero needs no animation; the event is still
                    // consumed.
                    if (dealtX == 0f) {
                        return true
                    }
                    logComicWarn("up translationX = $dealtX")
                    // Past the trigger the list scrolls one full width against the drag's sign
                    // while both views slide off; below it they spring back to 0.
                    if (abs(dealtX) >= getTriggerDistance()) {
                        //translate to next or pre
                        val duration = computeFlingDuration(dealtX.toInt(), 0)
                        // A positive translation (dragged right) scrolls by -width toward lower
                        // positions; a negative one scrolls by +width.
                        smoothScrollBy(if (dealtX > 0) -width else width, 0)
                        slideViewOut(lastMainView, dealtX, duration, true, true)
                        // The pane slides with a stronger acceleration (factor 2) than the page,
                        // which uses the default interpolator.
                        slideViewOut(changeChapterHorizontalView, dealtX, duration, true, false)
                    } else {
                        //translate back
                        animateBackTo(lastMainView, dealtX, true)
                        animateBackTo(changeChapterHorizontalView, dealtX, true)
                    }
                } else {
                    // Reads the first item's offset when a previous chapter can show and the last
                    // item's otherwise.
                    val dealtY = if (isShowPre()) {
                        firstItemView?.translationY ?: 0f
                    } else {
                        lastItemView?.translationY ?: 0f
                    }
                    if (dealtY == 0f) {
                        return true
                    }
                    logComicWarn("up translationY = $dealtY")
                    if (abs(dealtY) >= getTriggerDistance()) {
                        val duration = computeFlingDuration(0, dealtY.toInt())
                        // Positive dealtY (dragged down) scrolls one list height up, negative
                        // scrolls one height down.
                        smoothScrollBy(0, if (dealtY > 0) -height else height)
                        for (i in firstIndex..lastIndex) {
                            slideViewOut(
                                layoutManager?.findViewByPosition(i),
                                dealtY,
                                duration,
                                false,
                                true
                            )
                        }
                    } else {
                        for (i in firstIndex..lastIndex) {
                            animateBackTo(layoutManager?.findViewByPosition(i), dealtY, false)
                        }
                    }
                }
                // The release is always consumed after a pull, so RecyclerView does not fling on
                // top of the slide or spring-back.
                return true
            }
        }
        // Reached by cancels, extra pointers and moves that matched no pull branch.
        return super.onTouchEvent(e)
    }

    /**
     * Tells a pane that implements ToggleListener whether releasing now would change chapter:
     * onToolbarToggle at or past the trigger distance, onLoadingChange below it, each given
     * isShowPre().
     */
    fun updateChapterArrow(view: View?, isHorizontal: Boolean) {
        if (view is ToggleListener) {
            val percent = if (isHorizontal) {
                view.translationX
            } else {
                // In vertical mode the items move, not the pane, so the last item's offset stands
                // for the pull.
                lastItemView?.translationY ?: 0f
            }
            if (abs(percent) >= getTriggerDistance()) {
                view.onToolbarToggle(isShowPre())
            } else {
                view.onLoadingChange(isShowPre())
            }
        }

    }

    /**
     * The list's bottom edge in its parent's coordinates, compared with lastMainViewBottom before
     * a vertical pull may start.
     */
    val bottomY: Float get() = y + height

    /** bottomY under the name the layout manager reads it by. */
    fun getBottomPosition(): Float = bottomY

    /** Whether the current gesture pulls out the chapter pane to change chapter. */
    fun isChangingChapter(): Boolean = isChapterShowing

    /**
     * True when the item at lastIndex exists, is not preloading and is downloaded per the
     * provider's delegate; getOrNull makes an empty list or an out-of-range index give false.
     */
    fun isShowNext(): Boolean {
        val provider = comicClient.comicProvider
        val next = comicAdapter.dataList.getOrNull(lastIndex)
        return next != null &&
                !provider.delegate.isPreloading(next) &&
                provider.delegate.isDownloaded(next)
    }

    /**
     * True when the item at firstIndex exists, is not cached and is page-ready per the provider's
     * delegate; an empty list gives false.
     */
    fun isShowPre(): Boolean {
        val provider = comicClient.comicProvider
        val pre = comicAdapter.dataList.getOrNull(firstIndex)
        return pre != null &&
                !provider.delegate.isCached(pre) &&
                provider.delegate.isPageReady(pre)
    }

    /**
     * Animates a view from its current offset to a full width or height in the same direction,
     * then puts its translation back to 0 and clears the animating and pulled flags.
     */
    fun slideViewOut(
        target: View?,
        distance: Float,
        duration: Int,
        isHorizontal: Boolean,
        isCurrentPage: Boolean
    ) {

        if (target == null) {
            return
        }
        // 标记动画正在进行
        isAnimating2 = true

        // Example: distance -260 with width 1080 animates translationX from -260 to -1080.
        val targetDistance = if (isHorizontal) width else height
        val animator = ObjectAnimator.ofFloat(
            target,
            if (isHorizontal) "translationX" else "translationY",
            distance,
            if (distance < 0) -targetDistance.toFloat() else targetDistance.toFloat()
        )
        animator.duration = duration.toLong()
        animator.interpolator = if (isCurrentPage) AccelerateInterpolator() else {
            AccelerateInterpolator(2f)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (isHorizontal) {
                    target.translationX = 0f
                } else {
                    target.translationY = 0f
                }
                // 标记动画结束
                isAnimating2 = false
                isChapterShowing = false

            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * 按可见比例更新可见项的刷新标记
     */
    fun updateItemVisibility() {
        // Compares each visible item's rectangle with the list's rectangle and sets or clears the
        // holder's needsRefresh flag by the overlap share.
        val scrollBounds = Rect(left, top, right, bottom)
        val refreshPercentage = comicClient.comicConfig.getPageRefreshPercentage()
        val visibilityPercentage = comicClient.comicConfig.getVisibilityPercentage()
        for (i in firstIndex..lastIndex) {
            val holder = findViewHolderForAdapterPosition(i) as? ComicViewHolder ?: continue
            // 计算item在屏幕上的区域
            val itemBounds = Rect(
                holder.itemView.left,
                holder.itemView.top,
                holder.itemView.right,
                holder.itemView.bottom
            )
            // Items 1 px or smaller are skipped, which also keeps the area in the ratio's
            // denominator above zero.
            if (holder.itemView.width > 1 && holder.itemView.height > 1) {
                // 计算item与列表区域重叠部分占整个item的比例
                val visibleRatio =
                    if (scrollBounds.top <= itemBounds.bottom && itemBounds.top <= scrollBounds.bottom &&
                        scrollBounds.left <= itemBounds.right && itemBounds.left <= scrollBounds.right
                    ) {
                        val overlapTop = maxOf(scrollBounds.top, itemBounds.top)
                        val overlapBottom = minOf(scrollBounds.bottom, itemBounds.bottom)
                        val overlapRight = minOf(scrollBounds.right, itemBounds.right)
                        val overlapLeft = maxOf(scrollBounds.left, itemBounds.left)
                        // Overlap area over item area: an item 1000 by 2000 overlapping 1000 by
                        // 500 gives 0.25.
                        val ratio = (overlapRight - overlapLeft) * 1.0f * (overlapBottom - overlapTop) /
                                ((itemBounds.right - itemBounds.left) * 1.0f * (itemBounds.bottom - itemBounds.top))
                        if (ratio > 1.0f) 0f else ratio
                    } else {
                        0f
                    }
                // Two thresholds give hysteresis: the flag turns on above refreshPercentage and
                // off only below visibilityPercentage; between them it stays as it was.
                if (visibleRatio > refreshPercentage) {
                    if (!holder.needsRefresh) {
                        holder.needsRefresh = true
                    }
                } else if (visibleRatio < visibilityPercentage && holder.needsRefresh) {
                    holder.needsRefresh = false
                }
            }
        }
    }

    /**
     * 更新滚动处理逻辑。
     * 水平模式下滚动停止时，检查最后一个完全可见项是否可自行缩放，据此设置是否接管缩放事件。
     */
    fun updateScaleHandling() {
        // 如果滚动状态不为停止，则直接返回，不进行处理
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE || !comicClient.comicConfig.isHorizontalScroll()) {
            return
        }
        //滚动完成时的位置
        val completelyItem = (layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
        // 根据最后一个完全可见项的位置获取其视图
        val completelyView = if (completelyItem != null) {
            layoutManager?.findViewByPosition(completelyItem)
        } else {
            null
        }

        // 检查完全可见项的视图是否为HolderScaleView的实例
        if (completelyView is HolderScaleView) {
            // 如果是，则当前文档项可以进行缩放
            // 不接管缩放事件
            comicClient.frameController.getComicRecyclerView().setIsHandleScaleEvent(false)
        } else {
            // 不能缩放，接管缩放事件
            comicClient.frameController.getComicRecyclerView().setIsHandleScaleEvent(true)
        }
    }

    /**
     * Fully visible position for which resetHorizontalScale last ran; -1 before the first report.
     */
    private var lastReportedIndex = -1
    private var lastCompletelyVisibleIndex = -1
    /**
     * Visible range recorded at the last preload decision; read back through frameController's
     * view to tell whether the edges moved.
     */
    var preLoadFirstPosition = -1
    var preLoadLastPosition = -1
    /**
     * Run for every scroll, and with changedToPosition true after a jump; the order is scale
     * reset, position report, scale handling, chapter panes, then preloading.
     */
    fun handleScrolled(recyclerView: RecyclerView, dx: Int, dy: Int, changedToPosition: Boolean) {
        //处理当前完全显示滚动 index
        val completelyItem =
            (layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: -1
        lastCompletelyVisibleIndex = completelyItem
        // The zoom is reset only when the fully visible page changes, so small scrolls within one
        // page keep it.
        if (completelyItem != lastReportedIndex && completelyItem != -1) {
            lastReportedIndex = completelyItem
            resetHorizontalScale()//动过位置后重设水平滚动模式的兼容缩放
        }
        comicClient.pageScrollHandler
            .dispatch(PageScrollArgs(comicClient, recyclerView, dx, dy, firstIndex, lastIndex))

        updateScaleHandling()
        logComicWarn(
            "onScrolled firstIndex=" + firstIndex +
                    " lastIndex=" + lastIndex
        )
        updateChapterViews()
        if (!changedToPosition) {
            val view = fristBlockView
            if (view != null) {
                val holder = getChildViewHolder(view) as? ComicViewHolder
            }
        }

        // 预加载
        val client = comicClient
        // Layout passes with dx = dy = 0 skip preloading unless the position was changed directly.
        if ((changedToPosition || dx != 0 || dy != 0) && client.comicConfig.isPreloadEnabled()) {
            val view = client.frameController.getComicRecyclerView()
            // 位置未变化时不重复预加载
            if ((dx <= 0 && dy <= 0 || view.preLoadLastPosition != view.lastIndex) &&
                (dx >= 0 && dy >= 0 || view.preLoadFirstPosition != view.firstIndex)
            ) {
                view.preLoadFirstPosition = view.firstIndex
                view.preLoadLastPosition = view.lastIndex
                logComicLevel(
                    Log.INFO,
                    PageDataPreloader.TAG,
                    "[ComicPreLoad] dx: $dx dy: $dy isChangeToPosition: $changedToPosition"
                )
                // A null preload count ends here, after the range has already been recorded.
                val preloadCount = client.comicConfig.getPreloadCount() ?: return
                // Forward window starts just after the last visible page: lastIndex 5 with count 3
                // gives [6, 9), capped at the list size.
                var downi = view.lastIndex + 1
                var size = preloadCount.value + downi
                if (changedToPosition) {
                    if (downi < 0) {
                        downi = 0
                    }
                    if (size > view.comicAdapter.dataList.size) {
                        size = view.comicAdapter.dataList.size
                    }
                } else if ((client.comicConfig.getPageTurnMode() != PageTurnMode.TURN_LEFT || dx <= 0) &&
                    (view.getIsPageTurnModeHorizontal() || dy <= 0) &&
                    (client.comicConfig.getPageTurnMode() != PageTurnMode.TURN_RIGHT || dx >= 0)
                ) {
                    // 未向后翻页时预加载之前的页面
                    downi = view.firstIndex - 1 - preloadCount.value
                    if (downi < 0) {
                        downi = 0
                    }
                    val size2 = preloadCount.value
                    val preLoadFirst = view.preLoadFirstPosition
                    size = downi + if (size2 > preLoadFirst) {
                        preLoadFirst
                    } else {
                        size2
                    }
                } else {
                    if (downi < 0) {
                        downi = 0
                    }
                    if (size > view.comicAdapter.dataList.size) {
                        size = view.comicAdapter.dataList.size
                    }
                }

                // 仅保留预加载范围内的任务
                val keptTasks = LinkedHashMap<String, PreloadTask>()
                for (v in view.comicAdapter.dataList.subList(downi, size)) {
                    if (v is IndexedPageData) {
                        val e = PageDataPreloader.tasks[v.description]
                        if (e == null) {
                            keptTasks[v.description] = PreloadTask()
                        } else {
                            keptTasks[v.description] = e
                        }
                    }
                }

                // Tasks leaving the window have their data sources closed before the map is
                // replaced, so no request outlives its entry.
                PageDataPreloader.tasks.entries.forEach {
                    if (keptTasks[it.key] == null) {
                        it.value.dataSource?.close()
                    }
                }

                // Clearing and refilling keeps the same map object and leaves it in window order,
                // since a LinkedHashMap keeps insertion order.
                PageDataPreloader.tasks.clear()
                PageDataPreloader.tasks.putAll(keptTasks)

                for (j in downi until size) {
                    if (j < 0 || j >= view.comicAdapter.dataList.size) {
                        //剔除后期滚动后获取不到数据
                        break
                    }
                    if (view.comicAdapter.dataList[j] !is IndexedPageData) {
                        continue
                    }
                    val pageData = view.comicAdapter.dataList[j] as IndexedPageData
                    // 已有进行中的任务时跳过
                    if (PageDataPreloader.tasks.containsKey(pageData.description)) {
                        val entry = PageDataPreloader.tasks[pageData.description]
                        if (entry?.dataSource != null) {
                            continue
                        }
                    }
                    // The page's description serves both as its image URI and as its key in the
                    // task map.
                    val imageUri = Uri.parse(pageData.description)

                    // A page already decoded in memory needs no preload, so its task is closed and
                    // removed.
                    if (FileCacheHelper.getImagePipeline().isInBitmapMemoryCache(imageUri)) {
                        logComicLevel(
                            Log.INFO,
                            PageDataPreloader.TAG,
                            "[ComicPreLoad]  pageData:${pageData.index} exist in MemoryCache"
                        )
                        PageDataPreloader.tasks[pageData.description]?.let {
                            it.dataSource?.close()
                            PageDataPreloader.tasks.remove(pageData.description)
                        }
                    } else {
                        val imagePipeline = FileCacheHelper.getImagePipeline()
                        // Fresco answers the disk-cache check asynchronously through a
                        // DataSource<Boolean>; the subscriber gets the result on the single
                        // preload thread.
                        val dataSource = imagePipeline.isInDiskCache(ImageRequest.fromUri(imageUri))

                        // 构建Subscriber
                        val subscriber = DiskCacheCheckSubscriber(pageData, client)

                        // 执行检查
                        val diskExecutor = diskCheckExecutor
                        (dataSource as DataSourceExecutor<Boolean>).subscribe(subscriber, diskExecutor)
                    }
                }
            } else {
                // No edge moved in the motion's direction, so only the recorded range is refreshed
                // for the next comparison.
                view.preLoadFirstPosition = view.firstIndex
                view.preLoadLastPosition = view.lastIndex
            }
        }
    }
    fun setData(dataList: List<PageData>) {
        comicAdapter.submitData(dataList)
    }

    /**
     * Walks up to RecyclerView, reads its private mViewFlinger and calls setFriction on each
     * OverScroller field of that object, which changes how fast flings slow down; any failure is
     * printed and ignored.
     */
    fun setFriction(friction: Float) {
        try {
            // 在运行时获取ViewFlinger 类
            var recyclerClass: Class<*> = javaClass
            var hasViewFlinger = false
            // getDeclaredField sees only fields of that exact class, so the walk must stop at
            // RecyclerView where mViewFlinger is declared.
            while (recyclerClass != Any::class.java) {
                if (recyclerClass == RecyclerView::class.java) {
                    hasViewFlinger = true
                    break
                }
                recyclerClass = recyclerClass.superclass
            }
            if (!hasViewFlinger) return
            val ff: Field = recyclerClass.getDeclaredField("mViewFlinger")
            ff.isAccessible = true
            val ff_impl = Class.forName("androidx.recyclerview.widget.RecyclerView\$ViewFlinger")
            val fff_impl = ff.get(this)

            // 获取OverScroller字段并设置摩擦力
            val fields = ff_impl.getDeclaredFields()
            for (field in fields) {
                if (field.getType() == OverScroller::class.java) {
                    field.setAccessible(true)
                    val overScroller = field.get(fff_impl)
                    val cls: Class<*> = OverScroller::class.java
                    val setFriction =
                        cls.getDeclaredMethod("setFriction", Float::class.javaPrimitiveType)
                    setFriction.invoke(overScroller, friction)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overwrites RecyclerView's private mMaxFlingVelocity, the cap on fling speed; any failure is
     * printed and ignored.
     */
    fun setMaxFlingVelocity(maxFlingValue: Int) {
        try {
            var recyclerClass: Class<*> = javaClass
            var hasViewFlinger = false
            while (recyclerClass != Any::class.java) {
                if (recyclerClass == RecyclerView::class.java) {
                    hasViewFlinger = true
                    break
                }
                recyclerClass = recyclerClass.superclass
            }
            if (!hasViewFlinger) return
            val ff: Field = recyclerClass.getDeclaredField("mMaxFlingVelocity")
            ff.isAccessible = true
            ff.set(this, maxFlingValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Keeps the first visible page across a mode switch; position 0, which is also the fallback
     * without a LinearLayoutManager, skips the scroll.
     */
    fun setPageTurnMode(pageTurnMode: PageTurnMode) {
        // 记录当前首个可见位置
        val currentItem = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

        setPageTurnModeInternal(pageTurnMode)

        // 恢复位置
        if (currentItem > 0) {
            scrollToPosition(currentItem)
        }
    }

    // 遍历可见项的 ViewHolder，当前不返回阻塞视图
    val fristBlockView: View?
        get() {
            for (i in firstIndex..lastIndex) {
                (layoutManager as? LinearLayoutManager)?.findViewByPosition(i)
                    ?.let {
                        getChildViewHolder(it) as? ComicViewHolder
                    }
            }
            return null
        }
    companion object {
        /** One thread shared by every page's disk-cache check. */
        private val diskCheckExecutor = AppUtils.newSingleThreadExecutor("PageDataPreloader")

        /** The reader the view was bound to in initializeView. */
        @JvmStatic
        fun getComicClient(recyclerView: ComicRecyclerView): ComicReader = recyclerView.comicClient

        /** dispatchHolderScroll for the layout manager, with a defaults mask: bit 4 drops isBlock. */
        @JvmStatic
        fun scrollHolderStatic(recyclerView: ComicRecyclerView, view: View?, dx: Int, isBlock: Boolean, defaultsMask: Int): Boolean {
            return recyclerView.dispatchHolderScroll(view, dx, if (defaultsMask and 4 != 0) false else isBlock)
        }
    }

    private var lastPageTouchX = 0
    fun dispatchHolderScroll(view: View?, dx: Int, isBlock: Boolean = false): Boolean {
        if (view == null) {
            return false
        }
        val holder = getChildViewHolder(view) as ComicViewHolder

        return false
    }


    /**
     * Setting it sends a synthetic ACTION_CANCEL at (0, 0) through dispatchTouchEvent, ending any
     * gesture in progress for this view and its children; onTouchEvent checks it before horizontal
     * page tracking.
     */
    @get:JvmName("getIsBlock")
    @set:JvmName("setIsBlock")
    var isBlock = false
        set(value) {
            field = value
            dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    0f,
                    0f,
                    0
                )
            )
        }
    /**
     * Sum of the last item's y, its main view's y within it and that view's height: 1200 + 0 + 800
     * gives 2000.
     */
    val lastMainViewBottom get() = (lastItemView?.y ?: 0f) + (lastMainView?.y ?: 0f) + (lastMainView?.height ?: 0)

    val firstMainViewTop get() = (firstItemView?.y ?: 0f) + (firstMainView?.y ?: 0f)

    /**
     * Items that are not a ViewProvider have no main view, so this and lastMainView give null for
     * them.
     */
    val firstMainView get() = (firstItemView as? ViewProvider)?.getMainView()

    val lastMainView get() = (lastItemView as? ViewProvider)?.getMainView()

    val lastItemView get() = (layoutManager as? LinearLayoutManager)?.findViewByPosition(lastIndex)

    val firstItemView get() = (layoutManager as? LinearLayoutManager)?.findViewByPosition(firstIndex)

    /**
     * Falls back to 0 without a LinearLayoutManager; with nothing visible RecyclerView returns -1,
     * and loops over firstIndex..lastIndex then visit only -1 and find no view.
     */
    val lastIndex get() = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0

    val firstIndex get() = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

    /**
     * A plain cast: it throws when the adapter is missing or of another type.
     */
    val comicAdapter get() = adapter as AbsComicAdapter

    /**
     * Horizontal mode only: animates the zoom from currentScale back to 1.0, and only while
     * zoomed.
     */
    fun resetHorizontalScale() {
        if (comicClient.comicConfig.isHorizontalScroll() && isScaled()) {
            // 恢复到原始缩放
            animateZoom(
                currentScale,
                1.0f,
                x,
                0f,
                y,
                0f
            )
        }
    }

    /**
     * Animates an offset from distance to 0 with ValueAnimator's default duration, writing it
     * through ViewTranslationUpdateListener and clearing the animating and pulled flags at the
     * end.
     */
    fun animateBackTo(view: View?, distance: Float, isHorizontal: Boolean) {
        if (view == null) {
            return
        }
        // 标记动画正在进行
        isAnimating2 = true
        val animator = ValueAnimator.ofFloat(distance, 0f)
        animator.addUpdateListener(ViewTranslationUpdateListener(isHorizontal, view))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // 标记动画结束
                isAnimating2 = false
                isChapterShowing = false
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Adds the delta and clamps to the pull's side. Example: pulling toward start with maxDistance
     * 300, translationX -280 plus -40 gives -320, clamped to -300.
     */
    fun translateView(view: View?, dealt: Int, isHorizontal: Boolean) {
        if (view == null) {
            return
        }
        if (isHorizontal) {
            view.translationX = if (isDragToStart) {
                (view.translationX + dealt).coerceIn(-maxDistance, 0f)
            } else {
                (view.translationX + dealt).coerceIn(0f, maxDistance)
            }
        } else {
            val translation = if (isShowBottom) {
                logComicWarn("isShowBottom=" + isShowBottom + " maxDistance=" + maxDistance)
                (view.translationY + dealt).coerceIn(-maxDistance, 0f)
            } else {
                (view.translationY + dealt).coerceIn(0f, maxDistance)
            }
            view.translationY = translation
        }
        logComicWarn(
            "dealt=" + dealt + " isHorizontal=" + isHorizontal + " translationX=" + view.translationX +
                    " translationY=" + view.translationY
        )
    }

    interface PageChangeCallback {
        /**
         * 页面选择回调
         * @param previous 上一页位置
         * @param current 当前页位置
         */
        fun onPageSelected(previous: Int, current: Int)
        fun onScrollStateChanged2(recyclerView: RecyclerView, newState: Int)
        fun onScrolled2(recyclerView: RecyclerView, dx: Int, dy: Int)
    }

    /**
     * RecyclerView 滚动监听器帮助类
     * 基于 SnapHelper 实现页面切换监听，通过回调接口通信
     */
    inner class RecyclerViewPageChangeListenerHelper(
        private val snapHelper: PagerSnapHelper,
        private val callback: PageChangeCallback?
    ) : RecyclerView.OnScrollListener() {
        /**
         * Starts at -1, so the first idle state always reports onPageSelected(-1, current).
         */
        private var lastPosition = -1
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 获取当前 snap 后的位置
            val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
            // With no snap view the position falls back to 0.
            val currentPosition = snapView?.let { recyclerView.layoutManager!!.getPosition(it) } ?: 0
            callback?.let {
                it.onScrollStateChanged2(
                    recyclerView,
                    newState
                )
                // A page counts as selected only when the scroll is idle and the snapped position
                // differs from the last one reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition != currentPosition) {
                    // 回调页面切换事件
                    it.onPageSelected(lastPosition, currentPosition)
                    lastPosition = currentPosition
                }
            }
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            callback?.let {
                // 滑动中状态
                it.onScrolled2(recyclerView, dx, dy)
            }
        }
    }
    /**
     * Hides both panes, then, if not zoomed and allowed, takes a fresh pane from the chosen item's
     * ViewProvider, places it by margins and shows it; horizontal mode needs exactly one visible
     * page.
     */
    fun updateChapterViews() {
        val isHorizontal = comicClient.comicConfig.isHorizontalScroll()
        if (isScaled()) {
            return
        }
        if (!isHorizontal || isHorizontal && firstIndex == lastIndex) {
            changeChapterHorizontalView?.visibility = View.GONE
            changeChapterVerticalView?.visibility = View.GONE
            if (!comicClient.comicConfig.isDragChangeChapterEnabled()) {
                // 是否启用下拉到下一章，上拉到上一章，未启用不处理
                return
            }
            if (!isShowPre() && !isShowNext()) {
                // 没有前后一章可显示
                return
            }
            // Horizontal mode always uses the last visible item; vertical uses the first when a
            // previous chapter can show, else the last.
            val index = if (isHorizontal) lastIndex else {
                if (isShowPre()) firstIndex else lastIndex
            }
            val view = (layoutManager as LinearLayoutManager).findViewByPosition(
                index
            ) as? ViewProvider

            val chapterView = view?.getView(isHorizontal)

            if (isHorizontal) {
                changeChapterHorizontalView = chapterView
            } else {
                changeChapterVerticalView = chapterView
            }
            if (chapterView != null) {
                if (isHorizontal) {
                    changeChapterHorizontalView?.let {
                        // Next chapter in left-to-right or previous chapter in right-to-left
                        // pushes the pane a full screen width; other cases pass the negative pane
                        // width from changeChapterHandler.
                        if (comicClient.comicConfig.isLeftToRight() && isShowNext()) {
                            it.updateMargin(it.context.screenWidth)
                        } else if (comicClient.comicConfig.isRightToLeft() && isShowPre()) {
                            it.updateMargin(it.context.screenWidth)
                        } else {
                            it.updateMargin(-comicClient.changeChapterHandler.getChapterViewWidth(true))
                        }
                    }
                } else {
                    changeChapterVerticalView?.let {
                        if (isShowPre()) {
                            // 父布局关闭子视图裁剪
                            var parent = (changeChapterVerticalView?.parent as? ViewGroup)
                            parent?.clipChildren = false
                            parent = parent?.parent as? ViewGroup
                            parent?.clipChildren = false
                            it.updateMargin(null, -comicClient.changeChapterHandler.getChapterViewHeight(false))
                        } else {
                            val lastMainView = lastMainView
                            it.updateMargin(null, lastMainView?.height ?: 0)
                        }
                    }
                }
                // Shown only after its margins are set, so it never appears at its old place; the
                // pane is then told the scroll state with isShowPre().
                chapterView.visibility = View.VISIBLE//最后开启
                (chapterView as? ToggleListener)?.onScrollStateChange(isShowPre())
            }
        }
    }

    /**
     * Forwards every onScrolled to handleScrolled with changedToPosition false, and clears
     * isSmoothScrolling when the list becomes idle.
     */
    class InitializeViewScrollListener(private val owner: ComicRecyclerView) :
        RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 平滑滚动完成时重置标记
            if (newState == RecyclerView.SCROLL_STATE_IDLE && owner.isSmoothScrolling) {
                owner.isSmoothScrolling = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 委托滚动处理逻辑
            owner.handleScrolled(recyclerView, dx, dy, false)
        }
    }


    /**
     * Writes each animated value to translationX or translationY; the Float cast requires the
     * animator to come from ValueAnimator.ofFloat.
     */
    class ViewTranslationUpdateListener(
        private val isHorizontal: Boolean,
        private val target: View
    ) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animator: ValueAnimator) {
            // 根据方向更新视图位移
            if (isHorizontal) {
                target.translationX = animator.animatedValue as Float
            } else {
                target.translationY = animator.animatedValue as Float
            }
        }
    }

    /**
     * 平滑滚动指定的像素偏移量，并标记为平滑滚动中
     */
    fun scrollByAnimated(@Px xOffset: Int, @Px yOffset: Int) {
        // Flag set before the scroll starts, so InitializeViewScrollListener can clear it when the
        // scroll reaches idle.
        isSmoothScrolling = true
        smoothScrollBy(xOffset, yOffset)
    }

    /**
     * Calls RecyclerView.ViewFlinger's private computeScrollDuration(dx, dy, 0, 0) through
     * reflection; each failure is logged and the result falls back to 0. If mViewFlinger cannot be
     * read, the invoke on null throws, is caught, and 0 is returned.
     */
    fun computeFlingDuration(dx: Int, dy: Int): Int {
        // 反射获取 ViewFlinger
        val viewFlinger = try {
            val field = getFieldByScope(RecyclerView::class.java, "mViewFlinger", 2)
            field.isAccessible = true
            field.get(this)
        } catch (e: Throwable) {
            logComicError(
                "ReflectUtils",
                "fail to get " + "mViewFlinger" + " of " + RecyclerView::class.java + " with " + this +
                        " and scope " + 2 + " because " + e.message
            )
            null
        }
        // computeScrollDuration takes four ints: the two distances followed by two velocities,
        // passed as 0.
        val parameterTypes = arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
        val viewFlingerClass = try {
            Class.forName("androidx.recyclerview.widget.RecyclerView\$ViewFlinger")
        } catch (e: Throwable) {
            logComicError(
                "ReflectUtils",
                "fail to invoke method " + "computeScrollDuration" + " of " +
                        "androidx.recyclerview.widget.RecyclerView\$ViewFlinger" + " because " + e.message
            )
            null
        }
        // 反射调用 computeScrollDuration
        val duration = if (viewFlingerClass == null) {
            null
        } else {
            try {
                val method = getMethodByScope(viewFlingerClass, "computeScrollDuration", parameterTypes, 2)
                method.isAccessible = true
                method.invoke(viewFlinger, dx, dy, 0, 0)
            } catch (e: Throwable) {
                logComicError(
                    "ReflectUtils",
                    "fail to invoke method computeScrollDuration of " + viewFlingerClass +
                            " with scope 2 because " + e.message
                )
                null
            }
        }
        // 反射失败默认返回 0
        return duration as? Int ?: 0
    }
}
