package app.library.view

import android.animation.ValueAnimator
import android.view.ViewGroup
import e.books.reading.apps.databinding.FragmentBookLibraryBinding

/**
 * Mirror of the hide updater, for expanding the header. greenLine2 grows from cardWidth by
 * offsetRange, using progress times 1.3 clamped at 1. greenLine1 shrinks linearly from
 * expandedWidth by expandedRange. dividerSplit1's margin falls linearly from startMargin to 0, and
 * dividerSplit2's rises from 0 to endMargin at the faster rate. For example, with maxValue 100, a
 * value of 50 gives a progress of 0.5 and a faster progress of 0.65. The clamp takes hold from
 * about 77, since 1 divided by 1.3 is about 0.77.
 */
class HeaderShowAnimatorUpdater(
    val layoutState: BookLibraryAnimator,
    val binding: FragmentBookLibraryBinding,
    val startMargin: Int,
    val endMargin: Int,
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = (animation.animatedValue as Int).toFloat()
        val animatedFloat = animatedValue / layoutState.maxValue

        // faster progress, clamped to 1
        val loadFloat = (animatedFloat * 1.3f).run {
            if (this > 1f) {
                1f
            } else {
                this
            }
        }
        val offset = layoutState.offsetRange * loadFloat

        binding.greenLine2.layoutParams.width = (layoutState.cardWidth + offset).toInt()
        binding.greenLine2.requestLayout()

        // This uses the unclamped linear progress, so greenLine1 keeps changing until the
        // animation ends, after greenLine2 has already settled.
        val expandedWidth = layoutState.expandedWidth - layoutState.expandedRange * animatedFloat
        binding.greenLine1.layoutParams.width = expandedWidth.toInt()
        binding.greenLine1.requestLayout()

        val dividerMargin1 = startMargin
        val dividerMargin2 = endMargin
        (binding.dividerSplit1.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            (dividerMargin1 - dividerMargin1 * animatedFloat).toInt()
        binding.dividerSplit1.requestLayout()


        (binding.dividerSplit2.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            (dividerMargin2 * loadFloat).toInt()
        binding.dividerSplit2.requestLayout()
    }

}
