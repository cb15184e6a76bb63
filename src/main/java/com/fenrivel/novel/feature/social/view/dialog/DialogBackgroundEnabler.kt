/*
 * Listens to the backdrop fade-in started by show() and marks backgroundView clickable once it
 * ends; start, cancel and repeat do nothing.
 */
package com.fenrivel.novel.feature.social.view.dialog

import android.animation.Animator

class DialogBackgroundEnabler(val dialog: FeedbackCommentReportDialog): Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.backgroundView?.setClickable(true)

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
