/*
 * Plays a delayed slide-away of a guide view. Three seconds after startSlideAnimation, the content
 * view moves down 28dp, and the guide view follows it while fading out. The extra view is shifted
 * by the same step on each frame. Callers must set guideView and parentContainer first, because
 * without them the start call does nothing. When the animation ends, the footer and badge views
 * become visible, and release detaches the guide view, clears every view reference and sets
 * canStart to true again.
 */
package app.guide.slide

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.anim.CubicBezierInterpolator
import app.image.ScreenUtils
import app.player.callback.AppUtils
import com.fenrivel.baselib.base.BaseApplication

class SlideGuideHelper {
    companion object {

    }

    @JvmField
    val slideDistance = AppUtils.dpToPx(BaseApplication.getAppContext(), 28.0f)
    val statusBarHeight = ScreenUtils.getScreenHeight(BaseApplication.getAppContext())
    val shadowOffset = AppUtils.dpToPx(BaseApplication.getAppContext(), 2.0f)
    /**
     * Set to false once a run is posted, so repeat calls cannot queue a second runnable; only
     * release sets it back to true.
     */
    var canStart = true
    var slideRunnable: Runnable? = null

    fun hasNoGuideView(): Boolean {
        return guideView == null
    }

    var guideView: View? = null
    var parentContainer: ViewGroup? = null
    var contentView: View? = null
    var extraView: View? = null
    var footerView: View? = null
    var badgeView: View? = null

    // 开始滑动动画
    fun startSlideAnimation() {
        if (parentContainer == null) return
        if (hasNoGuideView() || !canStart) return
        canStart = false
        // The runnable reads the view positions when it runs, not when it is posted, so layout
        // changes during the three-second delay are taken into account.
        if (slideRunnable == null) {
            slideRunnable = Runnable {
                val guideStartY = guideView?.y ?: 0f
                val startY = contentView?.y ?: 0f
                val endY = startY + slideDistance
                var extraLastSy = startY
                val slideAnimator = ValueAnimator.ofFloat(startY, endY).apply {
                    addUpdateListener { animator ->
                        val currentY = animator.animatedValue as Float
                        contentView?.y = currentY
                        // The guide view keeps its own starting offset and moves by the same
                        // distance as the content.
                        guideView?.y = guideStartY + currentY - startY
                        // Fades linearly with distance travelled: 14dp into the 28dp slide gives 1
                        // - 0.5 = 0.5, and the end gives 0.
                        val alpha = 1 - ((currentY - startY) / slideDistance)
                        guideView?.alpha = alpha

                        // Moves by the change since the previous frame rather than setting an
                        // absolute y, so the extra view keeps its own position relative to the
                        // content.
                        val topOffset = currentY - extraLastSy
                        extraLastSy = currentY
                        extraView?.apply {
                            y += topOffset
                        }
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            footerView?.visibility = View.VISIBLE
                            badgeView?.visibility = View.VISIBLE
                            // Runs only after the animation ends. A cancelled animation skips
                            // this, so references stay set and canStart stays false.
                            release()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    duration = 300
                    interpolator = CubicBezierInterpolator(0.42, 0.0, 0.58, 1.0)
                }
                slideAnimator.start()
            }
        }
        guideView?.apply {
            postDelayed(slideRunnable, 3000)
        }
    }

    /**
     * Removes a still-pending runnable, detaches the guide view from its parent and nulls all
     * fields, so the next start needs the views set again.
     */
    fun release() {
        guideView?.apply {
            removeCallbacks(slideRunnable)
            val topCussView = this
            if (topCussView?.parent is ViewGroup) {
                val viewParent = topCussView.parent as ViewGroup
                viewParent.removeView(topCussView)
            }
        }
        parentContainer = null
        contentView = null
        extraView = null
        footerView = null
        badgeView = null
        slideRunnable = null

        guideView = null
        canStart = true
    }
}
