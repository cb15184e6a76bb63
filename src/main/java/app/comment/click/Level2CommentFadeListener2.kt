/*
 * Works the same way as the other level-2 fade listener: every update writes the animator's Float
 * value to the holder's mask alpha when the mask exists.
 */
package app.comment.click

import android.animation.ValueAnimator
import com.fenrivel.novel.feature.social.comment.holder.AbsLevel2CommentHolder

class Level2CommentFadeListener2(
    val holder: AbsLevel2CommentHolder<*>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        val alpha = it.animatedValue as Float
        holder.maskView?.alpha = alpha
    }

}
