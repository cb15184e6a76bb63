/*
 * Second stage of show. The posted runnable first moves the panel down by panelHiddenOffset in 1
 * ms, and when that ends this listener slides it back to translationY 0 while fading alpha from 0
 * to 1 over animDuration. A 600 px panel moves from 600 to 0 over 300 ms, after which
 * FocusEditTextOnEndListener focuses the comment field.
 */
package com.fenrivel.novel.feature.social.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

public final class RevealPanelOnEndListener implements Animator.AnimatorListener {
    public final BookCommentDialog dialog;

    public RevealPanelOnEndListener(BookCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(this.dialog.feedbackDialogLayout, "translationY", new float[]{(float) this.dialog.panelHiddenOffset, 0.0F});
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this.dialog.feedbackDialogLayout, "alpha", new float[]{0.0F, 1.0F});
        AnimatorSet revealSet = new AnimatorSet();
        revealSet.play(slideAnimator).with(fadeAnimator);
        revealSet.setDuration(this.dialog.animDuration);
        revealSet.start();
        revealSet.addListener(new FocusEditTextOnEndListener(this.dialog));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
