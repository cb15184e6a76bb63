/*
 * Listener for show's background fade-in. When the fade from alpha 0 to 0.4 ends, it sets
 * feedbackBackground clickable; the start, repeat and cancel callbacks do nothing.
 */
package com.fenrivel.novel.feature.social.view.dialog;

import android.animation.Animator;
import android.view.View;

public final class EnableFeedbackClickOnEndListener implements Animator.AnimatorListener {
    public final BookCommentDialog dialog;

    public EnableFeedbackClickOnEndListener(BookCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View background = dialog.feedbackBackground;
        if (background != null) {
            background.setClickable(true);
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
