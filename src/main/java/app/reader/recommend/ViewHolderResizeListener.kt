/*
 * Resizes the view holder's book cover from the animated value: the width in dp is 80 minus that
 * value, and the height is scaled by 114/80.
 */
package app.reader.recommend

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.callback.AppUtils
import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment

class ViewHolderResizeListener(val holder:AbsRecommendFragment.RecommendAdapter.ViewHolder, val fragment:AbsRecommendFragment) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animation:ValueAnimator)
    {
        val heightFraction = animation.animatedValue as Float
        val layoutParams = holder.bookCover.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams)
        {
            // For example, a value of 0 gives 80dp × 114dp, and a value of 40 gives 40dp × 57dp.
            layoutParams.width = AppUtils.dpToPx(fragment.context, (80f - heightFraction))
            layoutParams.height = AppUtils.dpToPx(fragment.context, 114f * (80f - heightFraction) / 80f)
            // Resizing applies only to ConstraintLayout params, and the params are set again so
            // the cover is re-measured.
            holder.bookCover.layoutParams = layoutParams
        }
    }
}
