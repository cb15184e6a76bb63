/*
 * Shrinks the book cover per frame by subtracting the animated value from an 80dp width and
 * scaling the height by 114/80. For example, a value of 10 gives 70dp by 99.75dp. Covers without
 * ConstraintLayout params are left as they are.
 */
package app.talvetix.listeners

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.callback.AppUtils
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder

class CoverShrinkListener(private val holder: InfiniteBookHolder<*>) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        holder.bookCover.layoutParams?.let { params ->
            (params as? ConstraintLayout.LayoutParams)?.let {
                val width = 80f - value
                params.width = AppUtils.dpToPx(holder.context2, width)

                // 维持宽高比
                val height = 114f * width / 80f
                params.height = AppUtils.dpToPx(holder.context2, height)

                // 强制更新布局
                holder.bookCover.layoutParams = params
            }
        }
    }
}
