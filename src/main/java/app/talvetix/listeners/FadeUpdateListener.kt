/*
 * Fades the expanded description and the read-more container together using the animated alpha
 * value.
 */
package app.talvetix.listeners

import android.animation.ValueAnimator
import android.view.View
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder

class FadeUpdateListener(private val holder: InfiniteBookHolder<*>) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {

        val value = animation.animatedValue as Float
        // 透明度渐变
        holder.getExpandDesView().alpha = value
        holder.readMoreContainer.alpha = value

        // Once the alpha falls below 0.1, the arrow is shown; nothing here hides it again when the
        // value rises.
        if (value < 0.1f) {
            holder.arrowView.visibility = View.VISIBLE
        }
    }
}
