/*
 * Animator update listener that hands each animated Float to the FadeTarget's applyAnimatedValue,
 * leaving how the value is used to the target.
 */
package app.ui.anim

import android.animation.ValueAnimator
import app.util2.AppUtils

class FloatAnimListener(val host: ProfileSettingsView.FadeTarget) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = AppUtils.getAnimatedValueChecked(
            animator,
            "animator",
            "null cannot be cast to non-null type kotlin.Float"
        ) as Float
        host.applyAnimatedValue(value)
    }
}
