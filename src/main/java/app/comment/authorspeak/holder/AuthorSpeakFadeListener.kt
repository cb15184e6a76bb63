/*
 * Fades the author-speak holder's mask by copying each animation frame's Float value into the mask
 * view's alpha, doing nothing when the mask is null.
 */
package app.comment.authorspeak.holder

import android.animation.ValueAnimator
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder

class AuthorSpeakFadeListener(
    val holder: AuthorSpeakCommentParentHolder,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        val alpha = it.animatedValue as Float
        holder.maskView?.alpha = alpha
    }
}
