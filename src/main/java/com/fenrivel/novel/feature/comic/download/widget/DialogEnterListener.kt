/*
 * Plays the second half of the dialog's entrance: when the 1 ms positioning animation ends, the
 * panel slides from slideDistance back to 0 while fading from transparent to opaque, over the
 * dialog's animDuration.
 */
package com.fenrivel.novel.feature.comic.download.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

class DialogEnterListener(private val dialog: ComicDownloadDialog) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    /**
     * Reads slideDistance at end time, so it uses the value onHide's posted block just set.
     */
    override fun onAnimationEnd(animator: Animator) {
        val translationYAnimator = ObjectAnimator.ofFloat(
            dialog.contentLayout, "translationY",
            dialog.slideDistance.toFloat(), 0f
        )
        val alphaAnimator = ObjectAnimator.ofFloat(dialog.contentLayout, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.play(translationYAnimator).with(alphaAnimator)

        animatorSet.duration = dialog.animDuration
        animatorSet.start()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
