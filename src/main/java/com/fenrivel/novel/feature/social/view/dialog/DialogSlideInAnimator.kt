/*
 * Reacts to the end of the 1 ms move in show() that drops the dialog panel by slideDistance. It
 * then slides the panel back up to translationY 0 while fading it in, and starts keyboard
 * observation for the dialog.
 */
package com.fenrivel.novel.feature.social.view.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

import app.bookscore.dialog.KeyboardHeightListener
import app.image.KeyboardHelper
import app.player.callback.AppUtils

class DialogSlideInAnimator(val dialog: FeedbackCommentReportDialog): Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Runs from slideDistance to 0, e.g. from 1200 px below up to the resting place, over
        // animDuration together with the alpha fade.
        val dialogAlphaAni = ObjectAnimator.ofFloat(
            dialog.dialogLayout, "translationY",
            dialog.slideDistance.toFloat(), 0f
        )
        val layoutAlpha = ObjectAnimator.ofFloat(dialog.dialogLayout, "alpha", 0f, 1f)

        val dialogShowAnim = AnimatorSet()
        val play = dialogShowAnim.play(dialogAlphaAni)
        play.with(layoutAlpha)
        dialogShowAnim.setDuration(dialog.animDuration)
        dialogShowAnim.start()

        // A new KeyboardHelper replaces any earlier one on each show; animateDismiss stops the one
        // held here.
        dialog.keyboardHelper = KeyboardHelper(AppUtils.getActivity(dialog.getContext())?.getWindow())
        dialog.keyboardHelper!!.keyboardListener = KeyboardHeightListener(dialog)
        dialog.keyboardHelper?.startObserving(null)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
