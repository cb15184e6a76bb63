/*
 * Applies each animated value as a GradientDrawable's corner radius and sets that drawable as the
 * view's background.
 */
package app.continueread.tracking

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View

class CornerRadiusListener(private val drawable: GradientDrawable?, private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        // Going through toString() turns the animator's Int value into a float radius, so 8
        // becomes 8.0f pixels.
        drawable?.cornerRadius = it.animatedValue.toString().toFloat()
        view.background = drawable
    }
}
