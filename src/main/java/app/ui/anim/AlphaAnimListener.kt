/*
 * Animator update listener that copies each animated Float straight into the alpha of the
 * FadeTarget's view on every frame.
 */
package app.ui.anim

import android.animation.ValueAnimator
import app.util2.AppUtils

class AlphaAnimListener(val host: ProfileSettingsView.FadeTarget) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = AppUtils.getAnimatedValueChecked(
            animator,
            "it",
            "null cannot be cast to non-null type kotlin.Float"
        ) as Float
        host.targetView().alpha = value
    }
}
