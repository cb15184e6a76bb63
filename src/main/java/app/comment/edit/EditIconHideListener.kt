/*
 * Runs on each frame of the hide animator, which goes from 1 to 0. It sets the comment container's
 * end margin, the send button's alpha and the button's start margin from the animated value.
 */
package app.comment.edit

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.novel.feature.social.view.edit.CommentEditView

class EditIconHideListener(private val editView: CommentEditView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (editView.context == null) return
        
        val actionParams = editView.commentEditContainer?.layoutParams as ConstraintLayout.LayoutParams
        val animatedValue = animation.animatedValue as Float
        val baseMargin = editView.dpToPx(16f)
        // At value 1 the end margin is 16 + 40 = 56 dp in pixels, and at value 0 it shrinks back
        // to 16 dp.
        val extraMargin = animatedValue * editView.dpToPx(40f)
        
        actionParams.setMarginEnd((baseMargin + extraMargin).toInt())
        editView.commentEditContainer?.layoutParams = actionParams
        
        editView.sendButton?.alpha = animation.animatedValue as Float
        
        val iconParams = editView.sendButton?.layoutParams as ConstraintLayout.LayoutParams
        val initialMarginStart = editView.dpToPx(24f)
        // The start margin moves from 24 − 11 = 13 dp at value 1 back to 24 dp at value 0.
        val marginReduction = editView.dpToPx(11f) * (animation.animatedValue as Float)
        
        iconParams.setMarginStart((initialMarginStart - marginReduction).toInt())
        editView.sendButton?.layoutParams = iconParams
    }
}
