/*
 * Drives a skeleton placeholder's shimmer from an animator. The alpha follows the animated value
 * up to 0.1 and then falls back faster, and updates stop once the layout is marked stopped.
 */
package app.skeleton

import android.animation.ValueAnimator
import com.fenrivel.novel.platform.baseres.widget.skeleton.SkeletonAlphaChangeFrameLayout

internal class SkeletonAlphaListener(private val layout: SkeletonAlphaChangeFrameLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (layout.stopped) {
            return
        }

        val alpha = animation.animatedValue as Float
        val toShowAlpha: Float
        // Above 0.1 the alpha turns back down at 1.5 times the rate
        if (alpha > 0.1f) {
            // Example: an animated value of 0.14 gives 0.1 − 0.04 × 1.5 = 0.04.
            toShowAlpha = 0.1f - (alpha - 0.1f) * 1.5f;
        } else {
            toShowAlpha = alpha
        }
        layout.setAlpha(toShowAlpha)
    }
}
