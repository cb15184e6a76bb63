/*
 * Makes the dialog's dimmed background clickable once its fade-in animation ends, so taps on it
 * reach the click listener set in the dialog's constructor. The start, repeat and cancel callbacks
 * only check their argument.
 */
package com.fenrivel.novel.feature.feedback.dialog;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableRestoreListener implements Animator.AnimatorListener {
    public final FeedbackQuestionDialog dialog;

    public ClickableRestoreListener(FeedbackQuestionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
        // The background field is null when the inflated layout has no feedback_background id, so
        // it is checked before use.
        View background = dialog.backgroundView;
        if (background != null) {
            background.setClickable(true);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }
}
