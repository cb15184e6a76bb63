/*
 * Shrinks a view's bottom margin from a start value to zero as a 0 to 100 animator runs.
 */
package app.continueread.tracking

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class BottomMarginListener(private val params: ViewGroup.MarginLayoutParams?, private val startBottomMargin: Int, private val targetView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        // The value is read as a percentage, so 50 with a 40px start gives a bottom margin of
        // 20px, and 100 gives 0.
        val progress = (it.animatedValue as Int).toFloat() / 100f
        params?.bottomMargin = (startBottomMargin * (1 - progress)).toInt()
        targetView.layoutParams = params
    }
}
