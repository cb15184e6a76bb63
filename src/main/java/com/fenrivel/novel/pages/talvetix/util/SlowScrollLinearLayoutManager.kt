/*
 * A linear layout manager whose smoothScrollToPosition runs the scroller it was given, or else a
 * SpeedScroller that stretches scroll time by a factor and moves the vertical stop by an offset.
 */
package com.fenrivel.novel.pages.talvetix.util

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.belnevio.fluency.monitor.recyclerview.layoutmanager.MonitorLinearLayoutManager

open class SlowScrollLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    private val scroller: RecyclerView.SmoothScroller? = null,
    private val speedFactor: Float = 10f,
    var offset: Int = 0
) : MonitorLinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * The masked form Java callers build it with: bit 8 drops scroller, bit 16 speedFactor and
     * bit 32 offset, each to its default.
     */
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean, scroller: RecyclerView.SmoothScroller?,
                speedFactor: Float, offset: Int, defaultMask: Int) : this(context, orientation, reverseLayout,
        if (defaultMask and 8 != 0) null else scroller,
        if (defaultMask and 16 != 0) 10f else speedFactor,
        if (defaultMask and 32 != 0) 0 else offset)

    class SpeedScroller(
        context: Context?,
        private val speedFactor: Float,
        private var offset: Int
    ) : LinearSmoothScroller(context) {

        // Vertical only: fits the child's decorated bounds plus margins into the padded area, then
        // subtracts offset, so with offset 20 a 100-pixel move becomes 80. Returns 0 with no
        // layout manager or no vertical scrolling.
        override fun calculateDyToMakeVisible(child: View, snapPreference: Int): Int {
            return layoutManager?.let { lm ->
                if (lm.canScrollVertically()) {
                    val lp = child.layoutParams as RecyclerView.LayoutParams
                    calculateDtToFit(
                        lm.getDecoratedTop(child) - lp.topMargin,
                        lm.getDecoratedBottom(child) + lp.bottomMargin,
                        lm.paddingTop,
                        lm.height - lm.paddingBottom,
                        snapPreference
                    ) - offset
                } else 0
            } ?: 0
        }

        // For example, a base time of 40 ms with factor 10 gives 400 ms; the product is cut to an
        // Int.
        override fun calculateTimeForScrolling(dx: Int): Int =
            (speedFactor * super.calculateTimeForScrolling(dx)).toInt()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // A supplied scroller is reused on every call with only its target reset; otherwise each
        // call makes a fresh SpeedScroller.
        val smoothScroller = scroller ?: SpeedScroller(recyclerView.context, speedFactor, offset)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
