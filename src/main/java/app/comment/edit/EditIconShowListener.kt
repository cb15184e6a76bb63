/*
 * Mirrors EditIconHideListener but is driven by the show animator from 0 to 1. Each frame widens
 * the container's end margin toward 56 dp, fades the send button in and pulls its start margin in
 * toward 13 dp.
 */
package app.comment.edit

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.callback.AppUtils
import com.fenrivel.novel.feature.social.view.edit.CommentEditView

class EditIconShowListener(private val editView: CommentEditView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val actionParams = editView.commentEditContainer?.layoutParams as ConstraintLayout.LayoutParams
        
        val baseMargin = AppUtils.dpToPx(editView.context, 16f)
        val animatedValue = animation.animatedValue as Float
        val extraMargin = editView.dpToPx(40f) * animatedValue
        
        actionParams.setMarginEnd((baseMargin + extraMargin).toInt())
        editView.commentEditContainer?.layoutParams = actionParams
        
        // Alpha equals the animated value, so the button becomes fully opaque only on the frame
        // where the value reaches 1.
        editView.sendButton?.alpha = animatedValue
        
        val iconParams = editView.sendButton?.layoutParams as ConstraintLayout.LayoutParams
        val initialMarginStart = editView.dpToPx(24f)
        // At value 0.5 the start margin is 24 dp minus half of 11 dp, each in pixels, and toInt
        // truncates any fraction.
        val marginReduction = editView.dpToPx(11f) * animatedValue
        
        iconParams.setMarginStart((initialMarginStart - marginReduction).toInt())
        editView.sendButton?.layoutParams = iconParams
    }
}
