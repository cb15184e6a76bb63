/*
 * Grows the trending section's height frame by frame. On the frame that reaches threshold, it
 * selects the section and returns the height to wrap_content.
 */
package app.search.anim

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder

class SearchTrendingExpandListener(
  val holder: SearchInfiniteBookV2Holder<*>,
  val threshold: Float,
  val section: SearchInfiniteBookV2Holder.BookItemData,
  val position: Int
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Float

    holder.setTrendingHeight(value.toInt(), holder.trendingRoot)
    // Exact float equality means this runs only on a frame whose value equals threshold exactly,
    // for example when threshold is the animator's end value.
    if (value == threshold) {
      holder.onSectionSelected(section, position)
      // Setting wrap_content after selection lets the content decide the final height instead of
      // the last animated pixel value.
      holder.setTrendingHeight(ViewGroup.LayoutParams.WRAP_CONTENT, holder.trendingRoot)
    }
  }
}
