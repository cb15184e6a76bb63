/*
 * Forwards each animated float value of a ValueAnimator to a callback, passing no view.
 */
package app.anim

import android.animation.ValueAnimator
import android.view.View

internal class FloatUpdateListener(val updateAction: (t: View?, value: Float) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        updateAction(null, anim.animatedValue as Float)
    }
}
