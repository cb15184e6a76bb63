/*
 * Advances a ViewPager when the user lifts a finger at the end of a horizontal slide view. At the
 * same moment it animates the slide view's scroll position. The touch listener starts the
 * animation, and ScrollAnimListener applies each animated value to the slide view.
 */
package app.ui.slide

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager
import app.util2.AppUtils
import com.fenrivel.novel.pages.talvetix.widget.HorizontalSlideViewPager

class SlideTouchListener(
    val pager: HorizontalSlideViewPager,
    val viewPager: ViewPager
) : View.OnTouchListener {

    class ScrollAnimListener(val pager: HorizontalSlideViewPager) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val animatedValue = AppUtils.getAnimatedValueChecked(
                animator,
                "it",
                "null cannot be cast to non-null type kotlin.Float"
            ) as Float
            // The slide view is looked up again on each frame, and its scrollX takes the value
            // truncated to an Int.
            val scrollView = HorizontalSlideViewPager.slideViewOf(pager)
            scrollView.scrollX = animatedValue.toInt()
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // The listener acts only on a finger lift while the pager reports its page end reached; it
        // moves one page ahead with smooth scrolling.
        if (event?.actionMasked == MotionEvent.ACTION_UP && pager.isPageEndReached) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            // The animation runs from the current scrollX to containerMinWidth over 200 ms at
            // constant speed.
            val animator = ValueAnimator.ofFloat(
                HorizontalSlideViewPager.slideViewOf(pager).scrollX.toFloat(),
                pager.containerMinWidth.toFloat()
            )
            animator.addUpdateListener(ScrollAnimListener(pager))
            animator.interpolator = LinearInterpolator()
            animator.duration = 200
            // The animator is stored on the pager and started through that property.
            pager.scrollAnimator = animator
            pager.scrollAnimator?.start()
            // Returning true consumes the lift; every other event returns false and goes on to the
            // view's normal handling.
            return true
        }
        return false
    }
}
