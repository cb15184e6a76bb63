/*
 * Runs the two-way transition between an expanded and a shrunk panel. expand() and shrink() each
 * cancel the running set first, then start one AnimatorSet that animates margins, corner radii,
 * heights and alphas of both panel roots and of mEndContainer in parallel. Update listeners in
 * this package do the per-frame work, and the end-container listeners read indicatorView back from
 * this object. The animating flag and runningAnimators are shared state: they are set when a set
 * starts and cleared in its end callback, which also calls updateLayout() and hide() on the panel
 * that is going away.
 */
package app.continueread.tracking

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.anim.CubicBezierInterpolator
import app.continueread.popup.BaseContinueReadView
import app.player.callback.AppUtils
import ebooks.reader.mytopia.continueread.R

class ContinueReadAnimator(
    val expandPanel: BaseContinueReadView,
    val shrinkPanel: BaseContinueReadView,
    val mEndContainer: View,
    val indicatorView: View?
) {

    /**
     * Stays true from the start of expand() or shrink() until the group's end callback runs;
     * cancelAnimators() does nothing while it is false.
     */
    @JvmField var animating = false
    /**
     * Holds the top-level set started by the latest expand() or shrink(). It is emptied on cancel
     * or when that set ends.
     */
    val runningAnimators = mutableListOf<Animator>()

    fun cancelAnimators() {
        if (!animating) return
        // Cancelling a started set fires its end callback, which clears runningAnimators, so the
        // loop iterates a copy to avoid changing the list mid-loop.
        val copyList = mutableListOf<Animator>()
        copyList.addAll(runningAnimators)
        runningAnimators.clear()
        copyList.forEach {
            it.cancel()
        }
    }

    fun expand() {
        val expandView = expandPanel.rootView
        val shrinkView = shrinkPanel.rootView
        // Cancelling an in-flight set runs its end callback, so the panel the previous transition
        // was leaving gets updateLayout() and hide() before this transition begins.
        cancelAnimators()
        animating = true
        val interpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
        //animator expand
        val to = AppUtils.dpToPx(expandView.context, 8f)
        // Each frame keeps the expanded root's left, top and right margins at 8dp, and moves its
        // bottom margin and all four of the shrunk root's margins from 0 to 8dp.
        val outerAniObj = ValueAnimator.ofInt(0, to).apply {
            addUpdateListener(MarginUpdateListener(expandView, to, shrinkView))
        }
        // The duration and interpolator set on this set apply to every child played in it,
        // including the corner and height animators, which grow both roots from 48dp to 80dp high.
        val outerAniGroup = AnimatorSet().setDuration(400).apply {
            setInterpolator(interpolator)
            play(outerAniObj)
                .with(expandView.createCornerAnimator(true))
                .with(expandView.createHeightAnimator(false))
                .with(shrinkView.createCornerAnimator(true))
                .with(shrinkView.createHeightAnimator(false))
        }
        val dismissNextAnim = ObjectAnimator.ofFloat(shrinkView, View.ALPHA, 1f, 0f).setDuration(200).apply {
            startDelay = 100
            setInterpolator(interpolator)
        }
        // 32dp is both the end value and the divisor passed as size, so the indicator's alpha runs
        // from 0 to 1 over the 400ms.
        val h = AppUtils.dpToPx(mEndContainer.context, 32f)
        val innerObj = ValueAnimator.ofInt(0, h).apply {
            duration = 400
            setInterpolator(interpolator)
            addUpdateListener(ExpandUpdateListener(mEndContainer, this@ContinueReadAnimator, h))
        }

        // Delayed fade-out of the shrunk panel
        val hideView = shrinkPanel.rootView
        val hideInterpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
        val hideAnim = ObjectAnimator.ofFloat(hideView, View.ALPHA, 1f, 0f).setDuration(200)
        hideAnim.setInterpolator(hideInterpolator)
        val hideGroup = AnimatorSet()
        hideGroup.play(hideAnim)
        hideGroup.startDelay = 100

        // All four parts start together; the group ends at 400ms, since the 100ms delay plus the
        // 200ms fade finishes earlier.
        val group = AnimatorSet().apply {
            play(outerAniGroup)
                .with(dismissNextAnim)
                .with(hideGroup)
                .with(innerObj)
        }
        hideGroup.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                expandPanel.show(false)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        group.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                runningAnimators.clear()
                shrinkPanel.updateLayout()
                shrinkPanel.hide()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        group.start()
        // The set is added after start(); cancelAnimators() can only reach sets held in this list.
        runningAnimators.add(group)
    }

    /** shrink under the name ContinueReadImpl calls it by. */
    fun collapse() = shrink()

    /**
     * Reverses expand(). Both roots' corners go from 8dp to 0, the expanded root shrinks from 80dp
     * to 48dp and fades out, the shrunk root fades in while its bottom margin slides from 20dp to
     * 0, and the end container's margins fall back to 0.
     */
    fun shrink() {
        val expandView = expandPanel.rootView
        val shrinkView = shrinkPanel.rootView
        cancelAnimators()
        animating = true
        val interpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
        //animator shrink
        val from = AppUtils.dpToPx(expandView.context, 8f)
        val margin = 0
        // DualMarginListener gives both roots the same margin on all four sides each frame,
        // falling from 8dp to 0.
        val innerAniObj = ValueAnimator.ofInt(from, margin).apply {
            addUpdateListener(DualMarginListener(expandView, shrinkView))
        }
        val innerAniGroup = AnimatorSet().setDuration(400).apply {
            setInterpolator(interpolator)
            play(innerAniObj)
                .with(shrinkView.createCornerAnimator(false))
                .with(expandView.createCornerAnimator(false))
                .with(expandView.createHeightAnimator(true))
        }
        // The fade starts 100ms in and lasts 300ms, so it ends at 400ms along with the margin and
        // corner parts.
        val dismissNextAnim = ObjectAnimator.ofFloat(expandView, View.ALPHA, 1f, 0f).setDuration(300).apply {
            startDelay = 100
            setInterpolator(interpolator)
        }
        val h = AppUtils.dpToPx(mEndContainer.context, 32f)
        val innerObj = ValueAnimator.ofInt(h, 0).apply {
            duration = 400
            setInterpolator(interpolator)
            addUpdateListener(CollapseUpdateListener(mEndContainer, this@ContinueReadAnimator, h))
        }

        // Delayed fade-in of the shrunk panel while its bottom margin goes to zero
        val showView = shrinkPanel.rootView
        val showInterpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
        val showAnim = ObjectAnimator.ofFloat(showView, View.ALPHA, 0f, 1f).setDuration(200)
        showAnim.setInterpolator(showInterpolator)
        // Runs 0 to 100 as a percentage, which BottomMarginListener turns into a bottom margin
        // falling from 20dp to 0.
        val bottomMarginAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 400
            setInterpolator(showInterpolator)
            // The params are read once here, before the set starts. If the root's params are not
            // MarginLayoutParams, null is passed on.
            val params = showView.layoutParams as? ViewGroup.MarginLayoutParams
            val startBottomMargin = AppUtils.dpToPx(showView.context, 20f)
            addUpdateListener(BottomMarginListener(params, startBottomMargin, showView))
        }
        val showGroup = AnimatorSet()
        showGroup.play(showAnim).with(bottomMarginAnimator)
        // The delay sits on the wrapping set, so the fade-in and the margin slide start together
        // at 100ms. The slide then ends at 500ms, which makes it the last part to finish.
        showGroup.startDelay = 100

        val group = AnimatorSet().apply {
            play(innerAniGroup)
                .with(dismissNextAnim)
                .with(showGroup)
                .with(innerObj)
        }
        showGroup.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The shrunk panel is shown only when its fade-in begins, and since showAnim
                // starts from alpha 0 it first appears transparent.
                shrinkPanel.show(false)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        group.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animating = false
                runningAnimators.clear()
                expandPanel.updateLayout()
                expandPanel.hide()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        group.start()
        runningAnimators.add(group)
    }

    /**
     * Animates the view's corner radius between 0 and 8dp, with ascending choosing 0 to 8dp. An
     * existing GradientDrawable background is reused; otherwise the drawable resource is loaded,
     * and if that is not a GradientDrawable the listener receives null.
     */
    fun View.createCornerAnimator(ascending: Boolean): Animator {
        val to = AppUtils.dpToPx(this.context, 8f)
        val bg = if (this.background is GradientDrawable) this.background as GradientDrawable
        else ContextCompat.getDrawable(this.context, R.drawable.bg_continue_read_window) as? GradientDrawable
        return (if (ascending) ValueAnimator.ofInt(0, to) else ValueAnimator.ofInt(to, 0)).apply {
            addUpdateListener(CornerRadiusListener(bg, this@createCornerAnimator))
        }
    }

    /**
     * When ascending is true the height runs from 80dp down to 48dp; when it is false it runs from
     * 48dp up to 80dp.
     */
    fun View.createHeightAnimator(ascending: Boolean): Animator {
        val from = AppUtils.dpToPx(this.context, 48f)
        val to = AppUtils.dpToPx(this.context, 80f)
        return (if (ascending) ValueAnimator.ofInt(to, from) else ValueAnimator.ofInt(from, to)).apply {
            addUpdateListener(HeightUpdateListener(this@createHeightAnimator))
        }
    }
}
