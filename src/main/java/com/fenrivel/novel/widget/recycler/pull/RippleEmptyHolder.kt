/*
 * Animates the empty holder at the end of a horizontally dragged list. As the drag distance
 * changes, onDrag widens a left gesture bar, pushes the right arrow outward and scrolls the given
 * root view so the ripple arrow follows the finger. It vibrates once the caller reports both the
 * vibrate flag and the threshold. showPullHint undoes all of this: it zeroes the bar width,
 * restores the arrow margin and position, and scrolls the root view back to x = 0 while keeping
 * its vertical scroll.
 */
package com.fenrivel.novel.widget.recycler.pull

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import app.image.LogUtils2
import app.util2.AppUtils
import ebooks.reader.mytopia.R
import kotlin.math.abs
import kotlin.math.min

class RippleEmptyHolder(
    parent: ViewGroup,
    view: View? = null,
    @LayoutRes layoutId: Int = R.layout.item_mall_horizon_ripple_empty_holder
) : HorizonDragRvAdapter.AbsEmptyHolder(
    view ?: LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
) {
    // Java callers pass which arguments keep their default: bit 2 the view, bit 4 the layout.
    constructor(parent: ViewGroup, view: View?, @LayoutRes layoutId: Int, defaultMask: Int) : this(
        parent,
        if ((defaultMask and 2) != 0) null else view,
        if ((defaultMask and 4) != 0) R.layout.item_mall_horizon_ripple_empty_holder else layoutId
    )

    private val rippleArrowView = itemView.findViewById<RippleArrowView>(R.id.ripple_arrow_view)

    private val rightArrowView = itemView.findViewById<RightDragArrowView>(R.id.right_arrow)
    private val animLeftView: View? = itemView.findViewById<View?>(R.id.anim_left_view)
    private val screenWidth = itemView.resources.displayMetrics.widthPixels
    /**
     * Null when the service is missing or is not a Vibrator; in that case the vibration in onDrag
     * is skipped.
     */
    private val vibrator = itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    override fun onDrag(
        moveDistance: Int,
        rootView: View,
        shouldVibrate: Boolean,
        thresholdReached: Boolean,
        finalPosition: Float
    ) {

        if (shouldVibrate && thresholdReached) {
            vibrator?.vibrate(80L)
        }

        val isFinalSizeMore = moveDistance > finalPosition
        // Bar width at exactly the threshold. For finalPosition 400 it is 50, which equals 400 / 8
        // from the below-threshold branch, so the width does not jump when the threshold is
        // crossed.
        val maxLineWidth = finalPosition.toInt() / 8  // 最大箭头线条的宽度
        // A drag of a quarter screen already saturates at 1. On a 1080 px screen a 135 px drag
        // gives 135 * 4 / 1080 = 0.5, and negative drags count by their size.
        val progress = min(abs(moveDistance) * 4.0f / screenWidth, 1f)  // 拉动比例
        LogUtils2.debugLogAlt(TAG, "animateView: percent = $progress")
        // 右侧箭头
        val mlp = rightArrowView.layoutParams as? ViewGroup.MarginLayoutParams
        if (mlp != null) {
            // The margin grows from 6dp at rest to 14dp at full progress.
            mlp.marginStart = (AppUtils.dpToPx(itemView.context, 8f) * progress + AppUtils.dpToPx(itemView.context, 6f)).toInt()
            rightArrowView.layoutParams = mlp
        }
        rightArrowView.setMoveSpace(moveDistance.toFloat())

        // 左侧手势指示动画
        var rippleOffset = rippleArrowView.getRippleOffset(moveDistance.toFloat()).toInt()

        var viewWidth = 0
        if (isFinalSizeMore) {  //手势已超过threshold，箭头的尺寸不再跟随手势进行变化，而是逐渐变化
            // Past the threshold the bar grows only 1 px per 24 px of extra drag. With
            // finalPosition 400, a 640 px drag gives (640 - 400) / 24 + 50 = 60.
            val maxLineWidthReplace = (moveDistance - finalPosition.toInt()) / 24 + maxLineWidth
            viewWidth = maxLineWidthReplace
        } else {
            // This is integer division, so a 200 px drag gives 25 and drags under 8 px give 0.
            val scaleValue = moveDistance / 8

            viewWidth = scaleValue
        }

        animLeftView?.let {
            val lp = it.layoutParams as LinearLayout.LayoutParams
            lp.width = viewWidth
            // The scroll offset includes the bar width. Without the left view, the root view
            // scrolls by the ripple offset alone.
            rippleOffset += viewWidth
            it.layoutParams = lp
        }

        rootView.scrollTo(rippleOffset, rootView.scrollY)
    }

    override fun showPullHint(rootView: View, reset: Boolean) {
        // 页面重置箭头动画
        animLeftView?.let {
            val lp = it.layoutParams
            lp.width = 0
            it.layoutParams = lp
        }
        val mlp = rightArrowView.layoutParams as? ViewGroup.MarginLayoutParams
        if (mlp != null) {
            mlp.marginStart = AppUtils.dpToPx(itemView.context, 6f)
            rightArrowView.layoutParams = mlp
        }
        rightArrowView.resetPosition(rightArrowView.basePosition)
        rippleArrowView.getRippleOffset(0f)
        rootView.scrollTo(0, rootView.scrollY)
    }

    companion object {
        private const val TAG = "RippleEmptyHolder"
    }
}
