package app.feedback.listeners;

import android.animation.Animator;

import app.player.callback.AppUtils;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

/**
 * Puts the animation dialog back into its default state once the animation ends.
 */
public final class AnimationEndDismissListener implements Animator.AnimatorListener {
    public final FeedbackAnimationDialog dialog;

    public AnimationEndDismissListener(FeedbackAnimationDialog feedbackAnimationDialog) {
        this.dialog = feedbackAnimationDialog;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        z.x.c.k.g(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        z.x.c.k.g(animator, "animator");
        // Only the end callback changes state. The other callbacks do nothing beyond z.x.c.k.g.
        AppUtils.updateDefaultState$default(this.dialog, false, 1, null);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        z.x.c.k.g(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        z.x.c.k.g(animator, "animator");
    }
}
