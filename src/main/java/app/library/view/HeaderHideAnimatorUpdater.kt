/*
 * Updates the header widths and divider margins on each frame of an Int ValueAnimator as the
 * header collapses. Progress is the animated value over maxValue. greenLine2 shrinks from
 * maxOffset and greenLine1 grows from cardWidth, both driven by a faster progress clamped at 1.
 * dividerSplit1's left margin rises linearly from 0 to startMargin, while dividerSplit2's falls
 * from endMargin to 0 at the faster rate. For example, with maxValue 100, a value of 40 gives a
 * progress of 0.4 and a faster progress of 0.6. From about 67 onward the faster progress stays at
 * 1.
 */
package app.library.view

import android.animation.ValueAnimator
import android.view.ViewGroup
import e.books.reading.apps.databinding.FragmentBookLibraryBinding

class HeaderHideAnimatorUpdater(
    val layoutState: BookLibraryAnimator,
    val binding: FragmentBookLibraryBinding,
    val startMargin: Int,
    val endMargin: Int,
) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must emit Int values, or this cast throws.
        val animatedValue = (animation.animatedValue as Int).toFloat()
        val animatedFloat = animatedValue / layoutState.maxValue
        // faster progress, clamped to 1
        val loadFloat = (animatedFloat * 1.5F).run {
            if (this > 1f) {
                1f
            } else {
                this
            }
        }
        val offset = layoutState.offsetRange * loadFloat

        binding.greenLine2.layoutParams.width = (layoutState.maxOffset - offset).toInt()
        binding.greenLine2.requestLayout()

        val expandedWidth = layoutState.cardWidth + layoutState.expandedRange * loadFloat
        binding.greenLine1.layoutParams.width = expandedWidth.toInt()
        binding.greenLine1.requestLayout()

        val dividerMargin1 = startMargin
        val dividerMargin2 = endMargin

        (binding.dividerSplit1.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            (dividerMargin1 * animatedFloat).toInt()
        binding.dividerSplit1.requestLayout()

        (binding.dividerSplit2.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            dividerMargin2 - (dividerMargin2 * loadFloat).toInt()
        binding.dividerSplit2.requestLayout()
    }
}
