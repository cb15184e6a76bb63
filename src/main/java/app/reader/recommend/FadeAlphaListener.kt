/*
 * Fades the expand-description and read-more views to the animated value and shows the arrow once
 * that value falls below 0.1.
 */
package app.reader.recommend

import android.animation.ValueAnimator
import android.view.View
import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment

class FadeAlphaListener(val holder: AbsRecommendFragment.RecommendAdapter.ViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values.
        val factor = animation.animatedValue as Float
        holder.getExpandDescView().alpha = factor
        holder.getReadMoreView().alpha = factor
        // The arrow is only made visible here, never hidden.
        if (factor < 0.1f) {
            holder.getArrowView().visibility = View.VISIBLE
        }
    }
}
