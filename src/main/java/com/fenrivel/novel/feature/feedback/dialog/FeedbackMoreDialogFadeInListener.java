/*
 * Listens to the background fade-in started by FeedbackMoreDialog.show(). Once that 0 to 0.4 fade
 * finishes, it marks the dialog's background view clickable. Its other callbacks only check that
 * the animator argument is not null.
 */
package com.fenrivel.novel.feature.feedback.dialog;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackMoreDialogFadeInListener implements Animator.AnimatorListener {
    public final FeedbackMoreDialog dialog;

    public FeedbackMoreDialogFadeInListener(FeedbackMoreDialog feedbackMoreDialog) {
        this.dialog = feedbackMoreDialog;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        View view = this.dialog.backgroundView;
        if (view != null) {
            view.setClickable(true);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
