/*
 * Forwards each animated float value of a ValueAnimator to a callback, together with the view
 * given at construction.
 */
package app.anim

import android.animation.ValueAnimator
import android.view.View

internal class ViewFloatUpdateListener(val updateAction: (t: View?, value: Float) -> Unit,
                                       val targetView: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        updateAction(targetView, anim.animatedValue as Float)
    }
}
