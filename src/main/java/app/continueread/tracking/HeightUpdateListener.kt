/*
 * Writes each animated value into the view's layout height, in pixels.
 */
package app.continueread.tracking

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class HeightUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val i = it.animatedValue.toString().toInt()
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            height = i
            view.layoutParams = this
        }
    }
}
