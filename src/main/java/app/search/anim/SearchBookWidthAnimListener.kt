/*
 * Shrinks a search result's book cover as the animator runs. The animated Float is subtracted from
 * an 80 dp width, and the height keeps the 114:80 ratio.
 */
package app.search.anim

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.AppUtils
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder

class SearchBookWidthAnimListener(val holder: SearchInfiniteBookV2Holder<*>) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Float
    val lp = (holder.bookCover.layoutParams as? ConstraintLayout.LayoutParams)
    lp?.let {
      val width = 80.0f - value
      lp.width = AppUtils.dp2px(holder.hostContext, width)
      // Example: a value of 40 gives a width of 40 dp and a height of 57 dp. If the params are not
      // ConstraintLayout params, nothing changes.
      lp.height = AppUtils.dp2px(holder.hostContext, 114.0f * width / 80.0f)
      holder.bookCover.layoutParams = lp
    }
  }
}
