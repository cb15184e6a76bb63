/*
 * Writes every animated float frame to the alpha of the holder's mask view. Each update does
 * nothing when the mask is null.
 */
package app.comment.click

import android.animation.ValueAnimator
import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder

class AlphaTransitionListener(private val holder: CommentDetailHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val value = it.animatedValue as Float
        holder.viewMask?.alpha = value
    }
}
