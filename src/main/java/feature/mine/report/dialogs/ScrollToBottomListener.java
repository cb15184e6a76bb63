/*
 * Runs after the submit-area keyboard animation ends. When the reported height change exceeds 5 in
 * absolute value, it calls fullScroll(130) on the dialog's scroll view. Smaller changes such as 3
 * or −4 leave the scroll position alone, and the other callbacks do nothing.
 */
package feature.mine.report.dialogs;

import android.animation.Animator;
import android.widget.ScrollView;

import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

public final class ScrollToBottomListener implements Animator.AnimatorListener {
    public final FeedbackUserReportDialog dialog;

    public final int scrollDelta;
    public ScrollToBottomListener(int scrollDelta, FeedbackUserReportDialog dialog) {
        this.scrollDelta = scrollDelta;
        this.dialog = dialog;
    }


    public void onAnimationEnd(Animator animator) {
        if (Math.abs(this.scrollDelta) > 5) {
            ScrollView localScrollView;
            localScrollView = this.dialog.scrollView;
            if (localScrollView != null) {
                localScrollView.fullScroll(130);
            }
        }
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
