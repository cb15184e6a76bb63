/*
 * Fades the trending title and read-more views to the animated alpha and reveals the tips view
 * once alpha falls below 0.1.
 */
package app.search.anim

import android.animation.ValueAnimator
import android.view.View
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder

class SearchTrendingAlphaListener(val holder: SearchInfiniteBookV2Holder<*>) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Float
    holder.titleView.alpha = value
    holder.readMoreView.alpha = value
    // In this listener, the tips view is only ever made visible, never hidden again.
    if (value < 0.1f) {
      holder.tipsView.visibility = View.VISIBLE
    }
  }
}
