/*
 * Sets the trending root's height to the animated value on each frame, and on the frame equal to
 * targetProgress binds the expandable abstract and returns the root to WRAP_CONTENT.
 */
package app.reader.recommend

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment

class HeightCollapseListener(val holder: AbsRecommendFragment.RecommendAdapter.ViewHolder, val targetProgress: Float, val endCallback: AbsRecommendFragment.RecommendItem, val endHeight: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val heightFraction = animation.animatedValue as Float
        // Truncates to whole pixels, e.g. 240.7 gives 240.
        holder.setViewHeight(heightFraction.toInt(), holder.getTrendingRoot())
        // Exact float equality, so the final bind runs only on a frame whose value is exactly
        // targetProgress.
        if (heightFraction == targetProgress) {
            holder.bindExpandableAbstract(endCallback, endHeight)
            holder.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, holder.getTrendingRoot())
        }
    }
}
