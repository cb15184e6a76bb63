/*
 * Shrinks a recommend item's book cover as the animation runs: width is 80dp minus the animated
 * value, and height keeps the 80:114 ratio.
 */
package app.reader.recommend

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.callback.AppUtils
import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment

class FragmentResizeListener(val holder:AbsRecommendFragment.RecommendAdapter.ViewHolder, val fragment:AbsRecommendFragment) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animation:ValueAnimator)
    {
        val heightFraction = animation.animatedValue as Float
        val layoutParams = holder.bookCover.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams)
        {
            // For example, a value of 20 gives a width of 60dp and a height of 114 × 60 / 80 =
            // 85.5dp, converted to pixels.
            layoutParams.width = AppUtils.dpToPx(fragment.context, (80f - heightFraction))
            layoutParams.height = AppUtils.dpToPx(fragment.context, 114f * (80f - heightFraction) / 80f)
            // Assigning the params back makes the cover lay out again with the new size.
            holder.bookCover.layoutParams = layoutParams
        }
    }
}
