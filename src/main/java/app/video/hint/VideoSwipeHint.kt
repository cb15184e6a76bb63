/*
 * Plays a one-time swipe hint. scheduleHint posts a task on the anchor view that, after 3 seconds,
 * slides the video view down by 60 dp over 300 ms while the anchor follows it and fades out. When
 * the animation ends, dismissHint removes the anchor from its parent and clears the reference. The
 * armed flag lets scheduleHint act once per instance. slideTask stays set only while the post is
 * pending, so dismissHint can tell whether the slide has already played.
 */
package app.video.hint

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.anim.CubicBezierInterpolator
import app.image.ScreenUtils
import app.player.callback.AppUtils
import com.fenrivel.baselib.base.BaseApplication

class VideoSwipeHint(@JvmField val videoView: View) {
    @JvmField
    val slideDistance = AppUtils.dpToPx(BaseApplication.getAppContext(), 60f)
    val screenHeight = ScreenUtils.getScreenHeight(BaseApplication.getAppContext())
    val edgeMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 2f)

    /**
     * Cleared by the first scheduleHint call that finds an anchor, and nothing in this class sets
     * it back.
     */
    var armed = true
    @JvmField
    var anchorView: View? = null
    var slideTask: Runnable? = null

    // Once per instance: after a delay, slides the video down and fades the anchor out.
    fun scheduleHint() {
        val anchor = anchorView
        if (anchor == null || !armed) return
        
        armed = false
        
        if (slideTask == null) {
            slideTask = Runnable {
                // Clearing the task as it runs marks the slide as played, so the later dismissHint
                // only removes the anchor and does not move the video a second time.
                slideTask = null
                val anchor = anchorView
                if (anchor == null) {
                    // nothing to play
                } else {
                    val startY = videoView.y
                    val targetY = videoView.y + slideDistance
                    val anchorStartY = anchor.y
                    val anim = ValueAnimator.ofFloat(startY, targetY)
                    anim.addUpdateListener(HintUpdateListener(this, anchor, anchorStartY, startY))
                    anim.addListener(HintAnimatorListener(this))
                    anim.duration = 300
                    anim.interpolator = CubicBezierInterpolator(0.42, 0.0, 0.58, 1.0)
                    anim.start()
                }
            }
        }
        
        // The task is posted on the anchor, so dismissHint must cancel it through that same anchor
        // view.
        slideTask?.let { anchor?.postDelayed(it, 3000) }
    }

    private class HintUpdateListener(
        private val hint: VideoSwipeHint,
        private val view: View,
        private val viewStartY: Float,
        private val videoStartY: Float
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val animValue = animation.animatedValue as Float
            hint.videoView.y = animValue
            // The anchor keeps its offset from the video. For example, halfway through the slide
            // (30 dp), the anchor has moved 30 dp and its alpha is 1 − 30/60 = 0.5.
            view.y = viewStartY + animValue - videoStartY
            view.alpha = 1f - (animValue - videoStartY) / hint.slideDistance
        }
    }

    private class HintAnimatorListener(private val hint: VideoSwipeHint) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) = hint.dismissHint()
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
    }

    fun dismissHint() {
        anchorView?.let { anchor ->
            slideTask?.let {
                anchor.removeCallbacks(it)
                // A task still pending means the slide never played, so the video jumps straight
                // to where the animation would have left it.
                videoView.y = videoView.y + slideDistance
            }
            anchor.parent?.let { parent ->
                if (parent is ViewGroup) {
                    parent.removeView(anchor)
                }
            }
        }
        
        anchorView = null
    }
}
