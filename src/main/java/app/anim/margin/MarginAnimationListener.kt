/*
 * Moves a view's left margin along with a ValueAnimator by writing each animated value into its
 * margin params and reassigning them so the view lays out again.
 */
package app.anim.margin

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class MarginAnimationListener(val view: View): ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.leftMargin = animator.animatedValue.toString().toInt()
    view.layoutParams = layoutParams
  }
}
