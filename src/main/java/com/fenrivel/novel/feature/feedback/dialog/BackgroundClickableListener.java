/*
 * Animator callback that, when the dialog's background fade-in ends, makes the dialog's background
 * view clickable. The start, repeat and cancel callbacks only check that the animator argument is
 * non-null. On Android a cancelled animator still delivers onAnimationEnd, so the view becomes
 * clickable either way.
 */
package com.fenrivel.novel.feature.feedback.dialog;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundClickableListener implements Animator.AnimatorListener {
    public final FeedbackAudioPlayerDialog dialog;

    public BackgroundClickableListener(FeedbackAudioPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        View backgroundView = this.dialog.backgroundView;
        // backgroundView is null when the inflated layout has no feedback_background view, and the
        // check keeps this callback from throwing then.
        if (backgroundView != null) {
            backgroundView.setClickable(true);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
