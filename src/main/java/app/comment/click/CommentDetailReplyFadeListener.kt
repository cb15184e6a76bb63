/*
 * Drives the reply holder's mask fade: each animation frame's Float value becomes the mask view's
 * alpha, and a null mask is skipped.
 */
package app.comment.click

import android.animation.ValueAnimator
import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder

class CommentDetailReplyFadeListener(
    val holder: CommentDetailReplyHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val value = it.animatedValue as Float
        holder.maskView?.alpha = value
    }
}
