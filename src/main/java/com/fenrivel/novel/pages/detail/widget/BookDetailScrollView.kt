/*
 * Runs a vertical scroll view for a book detail page that reports how far the content has scrolled
 * past a header area. Once the content is scrolled to its end, an upward finger drag stretches the
 * first child's bottom margin up to a cap. onMeasure, onScrollChanged and the optional
 * interceptor's callback set the shared flags isAtBottom and isPullEnabled. dispatchTouchEvent
 * reads those flags to grow or shrink the margin. On release or cancel the margin always returns
 * to zero, and onDragReleased fires only if the drag had passed 85% of the cap.
 */
package com.fenrivel.novel.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.image.LogUtils2
import app.image.ScreenUtils
import app.player.callback.AppUtils
import com.fenrivel.novel.widget.CommonVerticalScrollView
import ebooks.reader.mytopia.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The first child must carry MarginLayoutParams, because every drag step casts its layoutParams to
 * that type.
 */
class BookDetailScrollView(context: Context, attrs: AttributeSet?): CommonVerticalScrollView(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
        private const val TAG = "BookDetailScrollView"
        /**
         * The share of maxDragHeight the margin must reach for a release to count; with a 50dp cap
         * that is 42.5dp.
         */
        private const val THRESHOLD_RATIO = 0.85f
    }

    /**
     * scroll是否可以滚动
     */
    private var isScrollable = false

    /**
     * 是否正在手指 触摸拖动中
     */
    private var isTouching = false

    /**
     * 是否允许向上滑动拖动
     */
    private var isPullEnabled = false

    /**
     * 是否超过了拖动阈值
     */
    private var isOverDragThreshold = false

    /**
     * 手指是否在垂直方向拖动
     */
    private var isVerticalDragging = false

    /**
     * 是否已滑到底部
     */
    private var isAtBottom = false

    /**
     * 记录是否有点在屏幕上
     */
    private var isPointerDown = false

    private var downPointerIndex = 0
    /**
     * Holds the index of the most recently pressed extra finger; ACTION_MOVE reads its y only
     * while isPointerDown is set.
     */
    var activePointerIndex = 0

    private var bookDetailEventListener: BookDetailEventListener? = null

    /**
     * 处理滚动事件的接口
     */
    private var swipeToTopInterceptor: SwipeToTopScrollInterceptor? = null

    /**
     * 拖动层是否可见
     */
    private var isDragOverlayVisible = false

    @JvmField var isPendingLayout = false
    /**
     * Lets onMeasure recompute the scroll flags only when the child's measured height changes.
     */
    private var lastChildMeasuredHeight = 0

    /**
     * Distance from the scroll end, 120dp, within which the view counts as being at the bottom.
     */
    private var bottomThreshold = 0

    /**
     * 上一次触摸的位置
     */
    private var lastTouchY = 0f
    private var lastTouchX = 0f

    /**
     * 拖动总高度
     */
    private var maxDragHeight = 0f

    /**
     * 计算滚动比例所用的高度
     */
    @JvmField var topWatchHeight = 0

    /**
     * 上一次 滚动的比例值
     */
    private var lastScrollFraction = -1f

    /**
     * 拖动时的 比例有效位数
     */
    private val ratioFormat: DecimalFormat = DecimalFormat(
        "0.##",
        DecimalFormatSymbols(Locale.ENGLISH)
    ).apply {
        // FLOOR truncates fractions to two decimals, so 0.987 becomes "0.98". The English symbols
        // keep a dot separator, so the formatted text can be parsed back with toFloat.
        roundingMode = RoundingMode.FLOOR
    }

    /**
     * 上一次拖动的比例
     */
    private var lastDragFraction = -1f

    init {
        // Header scroll distance: banner height plus two top margins, minus the title bar and
        // status bar. If this comes out at zero or less, onScrollChanged skips progress reporting
        // entirely.
        topWatchHeight = resources.getDimensionPixelOffset(R.dimen.bookdetail_banner_height) +
                resources.getDimensionPixelOffset(R.dimen.bookdetail_scription_margintop) +
                resources.getDimensionPixelOffset(R.dimen.bookdetail_bookname_margintop) -
                resources.getDimensionPixelOffset(R.dimen.bookdetail_titlebar_height) - ScreenUtils.getStatusBarHeight(context)
        // Upper bound for the stretched bottom margin, also used as the denominator of the drag
        // fraction.
        maxDragHeight = AppUtils.dpToPx(context, 50F).toFloat()
        bottomThreshold = AppUtils.dpToPx(context, 120f)
    }

    /**
     * Watches every touch event before super handles it, so drag state updates even when a child
     * consumes the gesture; the event is always passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                lastTouchY = ev.y
                lastTouchX = ev.x
                downPointerIndex = ev.actionIndex
            }
            MotionEvent.ACTION_MOVE -> {
                // Follows the extra finger while one is down; getY throws IllegalArgumentException
                // for a stale index, and the code then falls back to the primary pointer.
                val mY = try {
                    if (isPointerDown) {
                        ev.getY(activePointerIndex)
                    } else {
                        ev.y
                    }
                } catch (e: IllegalArgumentException) {
                    LogUtils2.infoLogAlt(TAG, "ACTION_MOVE $e")
                    ev.y
                }

                // Latches a vertical drag only when at the bottom and the finger moved upward by
                // more than 2px and more vertically than horizontally. The latch stays set until
                // up or cancel.
                if (!isVerticalDragging) {
                    val yMove: Float = abs((mY - lastTouchY))
                    val xMove: Float = abs((ev.x - lastTouchX))
                    val isVerticalMove = mY < lastTouchY && yMove > xMove
                    if (isAtBottom && isVerticalMove) {
                        if (yMove > 2F) {
                            isVerticalDragging = true
                        }
                    }
                }
                if (isPullEnabled) {
                    setDragOverlayVisible(isVerticalDragging)
                    // Positive when the finger moves up. Moves over 10px are damped to 40%, so 20
                    // becomes 8. Moves of 1 to 10px become 30% but at least 1, so 5 becomes 1.
                    // Downward moves apply in full, so the margin shrinks quickly.
                    var dealtY = -(mY - lastTouchY).toInt()
                    if (dealtY != 0) {
                        dealtY = if (dealtY > 10) {
                            (dealtY * 0.4f).toInt()
                        } else if (dealtY > 0) {
                            max((dealtY * 0.3f).toInt(), 1)
                        } else {
                            dealtY
                        }
                        val child = getChildAt(0)
                        val params = child.layoutParams as MarginLayoutParams

                        // Clamps the margin to 0..maxDragHeight. With a 150px cap, 140 + 8 gives
                        // 148; since 148 is at least 127.5, the drag counts as over the threshold.
                        val targetMargin = max(0, min(params.bottomMargin + dealtY, maxDragHeight.toInt()))

                        if (targetMargin != params.bottomMargin) {
                            isOverDragThreshold = targetMargin >= maxDragHeight * THRESHOLD_RATIO

                            params.bottomMargin = targetMargin
                            requestLayout()
                            // Example: 148 / 150 = 0.9866, which is reported as 0.98.
                            val fraction = ratioFormat.format(targetMargin / maxDragHeight).toFloat()
                            dispatchDragFraction(fraction)
                        }
                    }
                }
                // Stored on every move so that the next delta measures only the latest step.
                lastTouchX = ev.x
                lastTouchY = mY
            }
            MotionEvent.ACTION_UP -> {
                // Captured first, because resetDragState clears isOverDragThreshold.
                val wasOverThreshold = isOverDragThreshold

                isTouching = false
                isVerticalDragging = false

                if (wasOverThreshold) {
                    bookDetailEventListener?.onDragReleased()
                }
                setDragOverlayVisible(false)
                resetDragState()
            }

            MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                isVerticalDragging = false
                setDragOverlayVisible(false)
                resetDragState()
            }
        }

        // Masks the action because POINTER_DOWN and POINTER_UP carry the pointer index in their
        // upper bits.
        when (ev?.action?.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                isPointerDown = true
                // 记录新按下手指的index
                activePointerIndex = ev.actionIndex
                try {
                    lastTouchY = ev.getY(activePointerIndex)
                } catch (e: IllegalArgumentException) {
                    LogUtils2.infoLogAlt(TAG, "ACTION_POINTER_DOWN $e")
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                isPointerDown = false
                try {
                    // Switches tracking to a remaining finger: if index 0 lifted, it uses index 1,
                    // otherwise index 0.
                    lastTouchY = ev.getY(if (ev.actionIndex == 0) 1 else 0)
                } catch (e: IllegalArgumentException) {
                    LogUtils2.infoLogAlt(TAG, "ACTION_POINTER_UP $e")
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Collapses the margin only if it is not already zero, so an untouched layout gets no extra
     * pass and no repeated zero fraction.
     */
    private fun resetDragState() {
        isOverDragThreshold = false
        val child = getChildAt(0)
        val params = child.layoutParams as MarginLayoutParams

        if (params.bottomMargin != 0) {
            params.bottomMargin = 0
            requestLayout()
            dispatchDragFraction(0f)
        }
    }

    /**
     * Skipped during a touch so that requestLayout calls made while dragging cannot flip the flags
     * mid-gesture. Content that does not exceed the view's height cannot scroll, so pulling is
     * enabled at once. Scrollable content at scrollY 0 clears both flags. Scrollable content
     * elsewhere keeps its flags.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!isTouching) {
            val height = getChildAt(0)?.measuredHeight ?: 0
            if (height != lastChildMeasuredHeight) {
                lastChildMeasuredHeight = height
                val isScrollable = height > measuredHeight

                this@BookDetailScrollView.isScrollable = isScrollable
                if (!this@BookDetailScrollView.isScrollable) {
                    isAtBottom = true
                    isPullEnabled = true
                } else if (scrollY == DEFAULT_VALUE) {
                    isAtBottom = false
                    isPullEnabled = false
                }
            }
        }
    }

    /**
     * While pulling with a stretched margin, takes the whole vertical nested scroll and scrolls
     * this view itself, so the nested child does not move.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        if (!isPullEnabled || dy == 0) {
            return
        }
        val child = getChildAt(0)
        val params = child.layoutParams as MarginLayoutParams
        if (params.bottomMargin != 0) {
            consumed[1] = dy
            scrollBy(0, dy)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val child = getChildAt(0)
        val h = child?.measuredHeight ?: 0
        val oMeasuredHeight = measuredHeight
        // How far the content can scroll: the child's height minus this view's height.
        val scrollMovableHeight = h - oMeasuredHeight

        if (topWatchHeight > 0) {
            // Example with topWatchHeight 300: t = 150 gives 0.5, so 0.5 is reported; t = 400
            // gives 1, so 0 is reported. A value is sent only when it changes, flagged as
            // scrolling down when t grew.
            val scrollFraction = when {
                t > topWatchHeight -> 1f
                t <= 0 -> 0f
                else -> {
                    val fraction = t.toFloat() / topWatchHeight.toFloat()
                    ratioFormat.format(fraction).toFloat()
                }
            }
            if (scrollFraction != lastScrollFraction) {
                bookDetailEventListener?.onDragProgress(1f - scrollFraction, t > oldt)
                lastScrollFraction = scrollFraction
            }
        }

        if (isScrollable) {
            // While the interceptor claims the scroll, bottom tracking is skipped here; the
            // interceptor can feed positions back through the callback registered in
            // setSwipeToTopScrollInterceptor.
            if (swipeToTopInterceptor?.shouldIntercept() == true) {
                return
            }
            handleScrollPosition(scrollMovableHeight, t)
        }
    }

    /**
     * 处理滚动位置
     *
     * @param scrollMovableHeight 可滚动的高度
     * @param currentScrollY      当前滚动的位置
     */
    private fun handleScrollPosition(scrollMovableHeight: Int, currentScrollY: Int) {
        // isAtBottom turns on within 120dp of the end, but pulling unlocks only at the exact end.
        // With 2000px movable and a 360px threshold, y = 1700 sets isAtBottom, while only y = 2000
        // enables pulling.
        val isAtBottomNow = (scrollMovableHeight - currentScrollY) <= bottomThreshold
        if (isAtBottom != isAtBottomNow) {
            isAtBottom = isAtBottomNow
        }

        if (!isPullEnabled) {
            // 滚动到底部才允许拖动
            if (currentScrollY >= scrollMovableHeight) {
                isPullEnabled = true
            }
            // 处理蒙版显示逻辑
            if (isTouching) {
                // During a touch, the overlay shows only when at the bottom and a vertical drag
                // has been latched.
                if (isAtBottom) {
                    setDragOverlayVisible(isVerticalDragging)
                } else {
                    setDragOverlayVisible(false)
                }
            }
        } else if (currentScrollY < scrollMovableHeight) {
            // Scrolling back above the end turns pulling off again.
            isPullEnabled = false
        }
    }

    /**
     * 分发拖动比例变化
     */
    private fun dispatchDragFraction(fraction: Float) {
        // Sends only changed values; the initial -1 guarantees the first real fraction goes out.
        if (lastDragFraction != fraction) {
            bookDetailEventListener?.onDragFractionChanged(fraction)
            lastDragFraction = fraction
        }
    }
    /**
     * 设置拖动遮罩层的可见性
     */
    private fun setDragOverlayVisible(visible: Boolean) {
        // Notifies only on an actual change of visibility.
        if (isDragOverlayVisible != visible) {
            isDragOverlayVisible = visible
            bookDetailEventListener?.onOverlayVisibilityChanged(visible)
        }
    }

    fun setBookDetailEventListener(listener: BookDetailEventListener) {
        // Holds a single listener; each call replaces the previous one.
        this.bookDetailEventListener = listener
    }

    /**
     * 设置swipeToTop滚动拦截器
     */
    fun setSwipeToTopScrollInterceptor(interceptor: SwipeToTopScrollInterceptor) {
        this.swipeToTopInterceptor = interceptor
        // Routes the interceptor's scroll reports into the same bottom and pull logic that
        // onScrollChanged uses.
        interceptor.setScrollChangeListener { scrollMovableHeight, scrollY ->
            handleScrollPosition(scrollMovableHeight, scrollY)
        }
    }
    /**
     * onDragProgress receives 1 minus the scroll fraction, so it reads 1 at the top and 0 once
     * past topWatchHeight.
     */
    interface BookDetailEventListener {
        /**
         * 释放触发
         */
        fun onDragReleased()

        /**
         * 拖动遮罩层可见性变化
         */
        fun onOverlayVisibilityChanged(visible: Boolean)

        /**
         * 拖动长度比例变化回调
         * @param fraction 拖动比例，范围0-1使用的是 margin 逻辑
         */
        fun onDragFractionChanged(fraction: Float)

        /**
         * 滚动高度比例变化回调
         * @param fraction 滚动高度比例，范围0-1使用的是 scrollY逻辑
         */
        fun onDragProgress(fraction: Float, isScrollingDown: Boolean)
    }

    /**
     * 滚动到顶部的拦截器接口
     */
    interface SwipeToTopScrollInterceptor {
        /**
         * 设置滚动变化监听
         */
        fun setScrollChangeListener(listener: (scrollMovableHeight: Int, scrollY: Int) -> Unit)

        /**
         * 是否拦截
         */
        fun shouldIntercept(): Boolean
    }
}
