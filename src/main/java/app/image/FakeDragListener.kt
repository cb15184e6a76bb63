/*
 * Turns each frame of a float ValueAnimator into a ViewPager2 fake-drag step. The start and end
 * values decide when to begin or end the drag and cancel the animator. A shared FloatRef carries
 * the previous frame's value.
 */
package app.image

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class FakeDragListener(
    private val startValue: Float,
    private val beginAtStart: Boolean,
    private val pager: ViewPager2,
    private val endValue: Float,
    private val animator: ValueAnimator,
    private val reverse: Boolean,
    private val offsetRef: Ref.FloatRef
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val progress = valueAnimator.animatedValue as Float
        if (progress == startValue) {
            if (!beginAtStart) {
                pager.beginFakeDrag()
            }
            return
        }

        if (progress == endValue) {
            if (beginAtStart) {
                pager.endFakeDrag()
            }
            animator.cancel()
            return
        }

        // Drags by the change since the last frame. With offsetRef at 10 and progress at 25, the
        // pager moves 15, or -15 when reverse is set.
        val dragOffset =
            if (reverse) offsetRef.element - progress else progress - offsetRef.element
        pager.fakeDragBy(dragOffset)
        offsetRef.element = progress
    }
}
