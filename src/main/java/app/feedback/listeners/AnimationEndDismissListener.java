/*
 * Animator listener that calls AppUtils.updateDefaultState$default on the feedback animation
 * dialog when its animation reaches the end; every callback first validates the animator argument.
 */
package app.feedback.listeners;

import android.animation.Animator;

import app.player.callback.AppUtils;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

public final class AnimationEndDismissListener implements Animator.AnimatorListener {
    /**
     * Dialog whose state is updated at animation end; the listener keeps this reference for as
     * long as the listener itself is kept.
     */
    public final FeedbackAnimationDialog dialog;

    public AnimationEndDismissListener(FeedbackAnimationDialog feedbackAnimationDialog) {
        this.dialog = feedbackAnimationDialog;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // checkNotNullParameter throws if a null animator is passed, so each callback fails fast
        // on null input.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        // Only the end callback changes state. The other callbacks do nothing beyond kotlin.jvm.internal.Intrinsics.checkNotNullParameter.
        AppUtils.updateDefaultState$default(this.dialog, false, 1, null);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
