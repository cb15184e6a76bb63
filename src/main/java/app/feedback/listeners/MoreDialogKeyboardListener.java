/*
 * Moves the feedback-more dialog and its content when the keyboard changes the visible height,
 * playing three translationY animations together over a third of the animation duration. The
 * dialog itself rises only as far as fits below the notch, and the scroll content and submit
 * container take up the rest of the shift.
 */
package app.feedback.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import app.image.KeyboardHelper;
import app.image.LogUtils2;
import app.image.NotchUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackMoreDialog;

public final class MoreDialogKeyboardListener implements KeyboardHelper.KeyboardVisibilityCallback {
    public final FeedbackMoreDialog dialog;

    public MoreDialogKeyboardListener(FeedbackMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onVisibleHeightChanged(int screenHeight, int decorViewHeight, int changeHeight) {
        LogUtils2.infoLogAlt("FeedbackMoreDialog", "mKeyBoardHelper screenHeight: " + screenHeight + ", decorViewHeight: " + decorViewHeight + ", changeHeight: " + changeHeight);
        // A call with no height change leaves every view where it is.
        if (changeHeight != 0) {
            // This value is negative when the keyboard takes space and zero when the visible
            // height equals the screen height.
            float heightChange = (float)decorViewHeight - (float)screenHeight;
            // the dialog may move up no further than the top of the screen below the notch
            float dialogOffset = Math.max(heightChange, -(screenHeight - this.dialog.dialogHeight - NotchUtils.getNotchHeight(BaseApplication.getAppContext(), false)));
            // For example, with screen 2000, decor 1200, dialogHeight 1500 and notch 100,
            // heightChange is -800 and the cap is -400, so dialogOffset is -400 and contentOffset
            // is -400. With dialogHeight 600 the cap is -1300, so dialogOffset is -800 and
            // contentOffset is 0.
            float contentOffset = Math.min(0.0F, heightChange - dialogOffset);
            ViewGroup layout = this.dialog.scrollContentLayout;
            float translationY;
            if (layout != null) {
                translationY = layout.getTranslationY();
            } else {
                translationY = 0.0F;
            }

            ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(this.dialog.scrollContentLayout, "translationY", new float[]{translationY, contentOffset});
            layout = this.dialog.dialogLayout;
            if (layout != null) {
                translationY = layout.getTranslationY();
            } else {
                translationY = 0.0F;
            }

            ObjectAnimator dialogAnimator = ObjectAnimator.ofFloat(this.dialog.dialogLayout, "translationY", new float[]{translationY, dialogOffset});
            layout = this.dialog.submitContainer;
            if (layout != null) {
                translationY = layout.getTranslationY();
            } else {
                translationY = 0.0F;
            }

            ObjectAnimator submitAnimator = ObjectAnimator.ofFloat(this.dialog.submitContainer, "translationY", new float[]{translationY, contentOffset});
            AnimatorSet animatorSet = new AnimatorSet();
            // The submit container uses the same target as the content, so the two stay aligned.
            animatorSet.play(contentAnimator).with(dialogAnimator).with(submitAnimator);
            animatorSet.setDuration(this.dialog.animationDuration / (long)3);
            animatorSet.start();
        }
    }
}
