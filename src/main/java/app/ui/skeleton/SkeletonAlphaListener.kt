/*
 * Drives a skeleton view's alpha from an animator, and ignores frames once the view's stopped flag
 * is set.
 */
package app.ui.skeleton

import android.animation.ValueAnimator
import com.fenrivel.novel.pages.talvetix.skeleton.MallSkeletonScrollView

class SkeletonAlphaListener(val skeletonView: MallSkeletonScrollView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (skeletonView.stopped) return
        // The cast needs a Float animator; for example, 0.05 stays 0.05, while 0.15 maps to 0.05 ×
        // -1.5 + 0.1 = 0.025.
        val animatedValue = animator.animatedValue as Float
        // Rises to 0.1 and then fades back down faster
        val newAlpha = if (animatedValue > 0.1f) {
            (animatedValue - 0.1f) * -1.5f + 0.1f
        } else {
            animatedValue
        }
        skeletonView.alpha = newAlpha
    }
}
