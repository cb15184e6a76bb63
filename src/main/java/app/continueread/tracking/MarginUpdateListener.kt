/*
 * Animates two views' margins together: the first view keeps a fixed margin on three sides while
 * its bottom follows the value, and the second view follows the value on all sides.
 */
package app.continueread.tracking

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class MarginUpdateListener(
    private val view: View,
    private val margin: Int,
    private val endView: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val outer = margin
            val inner = it.animatedValue.toString().toInt()
            // With margin 8 and value 3, the first view gets 8, 8, 8 and a bottom margin of 3, and
            // the second gets 3 on every side.
            setMargins(outer, outer, outer, inner)
            view.layoutParams = this
        }
        (endView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val dp = it.animatedValue.toString().toInt()
            setMargins(dp, dp, dp, dp)
            endView.layoutParams = this
        }
    }
}
