/*
 * Lets a NestedScrollView hand the rest of its own fling to an inner RecyclerView once it reaches
 * the bottom of its content. fling reads the parent's private OverScroller by reflection and marks
 * a transfer as pending when the inner list can still scroll down. When onScrollChanged then
 * reaches the maximum scroll offset, it flings the inner list with the scroller's current
 * velocity, and InnerRvScrollListener clears both flags when that list goes idle.
 * onNestedPreScroll lets the outer view scroll first while the inner list's top is still below the
 * screen top. Nothing is transferred until setInnerRecyclerView supplies a list.
 */
package com.fenrivel.novel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.image.LogUtils2
import kotlin.math.abs
import kotlin.math.min

/**
 * Vertical scroll view that hands its remaining fling over to an inner RecyclerView.
 */
open class CommonVerticalScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs) {

    /**
     * Reused buffer for getLocationOnScreen, so no array is allocated per nested scroll.
     */
    private val locationArray by lazy { IntArray(2) }
    private var lastX = 0
    private var lastY = 0

    /**
     * Null until the first fling, and stays null if reflection fails, which keeps fling transfer
     * off.
     */
    private var scroller: OverScroller? = null

    /**
     * Set once the inner list has accepted the handed-over fling, so later scroll changes in the
     * same fling do not fling it again.
     */
    private var innerFlingStarted = false
    private var shouldTransferFling = false
    private val innerRvScrollListener by lazy { InnerRvScrollListener(this) }

    private var innerRecyclerView: RecyclerView? = null

    override fun fling(velocityY: Int) {
        super.fling(velocityY)

        if (scroller == null) {
            try {
                // NestedScrollView keeps its scroller private
                val declaredField = NestedScrollView::class.java.getDeclaredField("mScroller")
                declaredField.isAccessible = true
                scroller = declaredField.get(this) as OverScroller
            } catch (e: Exception) {
                LogUtils2.debugLog("CommonVerticalScrollView", "mScroller reflect err:$e")
            }
        }

        val canScrollDown = innerRecyclerView?.canScrollVertically(1) ?: false
        val childScrollDown = !canScrollDown
        // Transfer is armed only when the scroller was found and the inner list can still scroll
        // down.
        if (scroller != null && !childScrollDown) {
            shouldTransferFling = true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var xNew = 0
        var yNew = 0
        var moveX = 0
        var moveY = 0
        if (ev != null) {
            xNew = ev.x.toInt()
            yNew = ev.y.toInt()
            moveX = abs(lastX - xNew)
            moveY = abs(lastY - yNew)

            lastX = xNew
            lastY = yNew
        }
        // Deltas are measured against the previous event seen here; interception needs mostly
        // vertical movement as well as the parent's own decision.
        return super.onInterceptTouchEvent(ev) && moveY > moveX
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Reports every child fling as consumed without calling super, so the outer view never
        // starts a fling of its own from a child's leftover velocity.
        return true
    }


    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        if (dy > 0) {
            target.getLocationOnScreen(locationArray)
            val locationY = locationArray[1]
            resetFlingState()
            // Example: with the target's top at 120 px on screen and dy 30, the outer view
            // consumes and scrolls all 30; at 10 px it takes 10 and leaves 20 for the child.
            if (locationY > 0) {
                consumed[1] = min(locationY, dy)
                scrollBy(0, consumed[1])
            }
        }


    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)

    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val inner = innerRecyclerView ?: return

        val child: View = getChildAt(0) ?: return

        // Maximum scroll offset; for example, a child 3000 px tall in a 2000 px view gives 1000.
        val scrollBoundary = child.measuredHeight - measuredHeight

        val scroller = this.scroller
        if (scroller != null && t >= scrollBoundary && shouldTransferFling && !innerFlingStarted) {
            // once the bottom is reached, pass the remaining velocity to the inner list
            inner.removeOnScrollListener(innerRvScrollListener)
            inner.addOnScrollListener(innerRvScrollListener)
            if (inner.fling(0, scroller.currVelocity.toInt())) {
                innerFlingStarted = true
            } else {
                // The inner list refused the fling, so the pending transfer is dropped.
                shouldTransferFling = false
            }
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return super.onStartNestedScroll(child, target, axes, type)
    }


    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }

    fun resetFlingState() {
    }

    fun setInnerRecyclerView(rv: RecyclerView?) {
        if (rv != this.innerRecyclerView) {
            val logMessage = "setInnerRecyclerView rv=$rv"
            resetFlingState()
            // The old list loses the listener so that its idle state can no longer reset flags
            // meant for the new one.
            this.innerRecyclerView?.removeOnScrollListener(innerRvScrollListener)
            this.innerRecyclerView = rv

            innerFlingStarted = false
            shouldTransferFling = false
        }
    }


    class InnerRvScrollListener(private val outerScrollView: CommonVerticalScrollView) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only idle ends the handed-over fling; dragging or settling keeps the flags set.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                outerScrollView.innerFlingStarted = false
                outerScrollView.shouldTransferFling = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

}
