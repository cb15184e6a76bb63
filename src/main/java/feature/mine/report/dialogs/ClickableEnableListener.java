/*
 * Animator listener that makes the report dialog's feedbackBackground clickable when an animation
 * ends. ShowDialogRunnable attaches it to the background fade-in, so taps on the background take
 * effect only once the fade is over.
 */
package feature.mine.report.dialogs;

import android.animation.Animator;
import android.view.View;

import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

public final class ClickableEnableListener implements Animator.AnimatorListener {
    public final FeedbackUserReportDialog dialog;

    public ClickableEnableListener(FeedbackUserReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        View hideFeedback = this.dialog.feedbackBackground;
        if (hideFeedback != null) {
            hideFeedback.setClickable(true);
        }

    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
