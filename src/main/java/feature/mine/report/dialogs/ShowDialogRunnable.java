/*
 * Starts the report dialog's entry sequence. It first sets slideDistance, then fades
 * feedbackBackground from alpha 0 to 0.4 over animationDuration, and ClickableEnableListener makes
 * it clickable once that ends. It also moves dialogLayout to slideDistance with a 1 ms animation,
 * whose end lets SlideInListener slide the dialog back to 0.
 */
package feature.mine.report.dialogs;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import app.player.callback.AppUtils;
import app.monitor.util.MonitorUtils;

import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

public final class ShowDialogRunnable implements Runnable {
    public final FeedbackUserReportDialog dialog;

    public ShowDialogRunnable(FeedbackUserReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The fallback is the screen height minus 50 dp; for example, a 2000 px screen at density
        // 3 gives 2000 − 150 = 1850.
        this.dialog.slideDistance = AppUtils.getScreenHeight(MonitorUtils.findActivity(this.dialog.getContext())) - AppUtils.dpToPx(this.dialog.getContext(), 50.0f);
        ViewGroup dialogLayout = this.dialog.dialogLayout;
        if (dialogLayout != null && dialogLayout.getHeight() != 0) { // 高度不为0时，使用自身的高度
            this.dialog.slideDistance = dialogLayout.getHeight();
        }
        // 背景渐显动画
        ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(this.dialog.feedbackBackground, "alpha", 0.0F, 0.4f);
        localObjectAnimator1.setDuration(this.dialog.animationDuration);
        localObjectAnimator1.start();

        localObjectAnimator1.addListener(new ClickableEnableListener(this.dialog));

        // 先将弹窗移到滑动距离之外
        ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(this.dialog.dialogLayout, "translationY", 0.0f, this.dialog.slideDistance);
        localObjectAnimator2.setDuration(1L);
        localObjectAnimator2.start();
        localObjectAnimator2.addListener(new SlideInListener(this.dialog));
    }
}
