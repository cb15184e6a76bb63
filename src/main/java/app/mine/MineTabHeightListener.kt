/*
 * Animates the gold-coin container's height by copying each animated Int, which the animator must
 * emit or the cast throws, into its layout params and requesting layout.
 */
package app.mine

import android.animation.ValueAnimator
import e.books.reading.apps.databinding.FragmentMineV3Binding

class MineTabHeightListener(val binding: FragmentMineV3Binding) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    val lp = binding.clGoldCoinParent.layoutParams
    lp?.height = value
    binding.clGoldCoinParent.requestLayout()
  }
}
