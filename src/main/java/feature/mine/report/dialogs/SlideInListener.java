/*
 * Once dialogLayout sits at slideDistance, onAnimationEnd slides it back to 0 and fades it from
 * transparent to opaque, together in one AnimatorSet over animationDuration. It then creates a
 * KeyboardHelper for the activity's window and stores it in the dialog's dismissListener field. It
 * routes the helper's height callbacks to KeyboardHeightListener and starts observing, so keyboard
 * handling begins only after the entry animation has started.
 */
package feature.mine.report.dialogs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Window;

import app.image.KeyboardHelper;
import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

public final class SlideInListener implements Animator.AnimatorListener {
    public final FeedbackUserReportDialog dialog;

    @Override
    public void onAnimationEnd(Animator animator) {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(this.dialog.dialogLayout, "translationY", this.dialog.slideDistance, 0.0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.dialog.dialogLayout, "alpha", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideAnimator).with(alphaAnimator);
        animatorSet.setDuration(this.dialog.animationDuration);
        animatorSet.start();

        Activity curActivity = AppUtils.getActivity(this.dialog.getContext());
        // A context with no activity gives the helper a null window.
        Window window = curActivity != null ? curActivity.getWindow() : null;
        KeyboardHelper keyBoardHelper = new KeyboardHelper(window);
        this.dialog.dismissListener = keyBoardHelper;
        keyBoardHelper.keyboardListener = new KeyboardHeightListener(this.dialog);
        keyBoardHelper.startObserving(null);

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

    public SlideInListener(FeedbackUserReportDialog dialog) {
        this.dialog = dialog;
    }
}
