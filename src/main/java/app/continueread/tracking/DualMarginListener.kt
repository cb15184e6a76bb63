/*
 * Gives two views identical margins on all four sides from one animated value, so both roots move
 * in step.
 */
package app.continueread.tracking

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class DualMarginListener(private val view: View, private val endView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        // The params casts are unchecked, so both views must have MarginLayoutParams or this
        // throws ClassCastException; a value of 4 sets 4px on every side.
        val margin = it.animatedValue.toString().toInt()

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(margin, margin, margin, margin)
            view.layoutParams = this
        }

        (endView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(margin, margin, margin, margin)
            endView.layoutParams = this
        }
    }
}
