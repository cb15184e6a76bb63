/*
 * Moves the feedback form and its submit bar when the soft keyboard changes the visible height.
 * The scrolled layout is shifted by the height lost plus the part of it lying below the scroll
 * window, while the submit bar is shifted by the height lost alone. Each move takes a third of the
 * dialog's animation duration. After the submit bar's animation ends, a compact layout is scrolled
 * to its bottom.
 */
package app.feedback.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ScrollView;

import app.image.KeyboardHelper;
import app.image.LogUtils2;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

public final class FeedbackKeyboardAnimator implements KeyboardHelper.KeyboardVisibilityCallback {
    public final FeedbackAnimationDialog dialog;

    public FeedbackKeyboardAnimator(FeedbackAnimationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onVisibleHeightChanged(int screenHeight, int decorViewHeight, int changeHeight) {
        LogUtils2.infoLogAlt(FeedbackAnimationDialog.TAG, "mKeyBoardHelper screenHeight: " + screenHeight + ", decorViewHeight: " + decorViewHeight + ", changeHeight: " + changeHeight);
        float submitTranslationY = 0.0F;
        float layoutTranslationY;
        if (this.dialog.layoutInScrollView != null) {
            layoutTranslationY = this.dialog.layoutInScrollView.getTranslationY();
        } else {
            layoutTranslationY = 0.0F;
        }

        int layoutHeight;
        if (this.dialog.layoutInScrollView != null) {
            layoutHeight = this.dialog.layoutInScrollView.getHeight();
        } else {
            layoutHeight = 0;
        }

        // layoutHeight becomes the part of the layout below the visible scroll window: a 1500px
        // layout in a 1000px scroll view with scrollY 200 leaves 300.
        if (this.dialog.scrollView != null) {
            int scrollViewHeight = this.dialog.scrollView.getHeight();
            int scrollY = this.dialog.scrollView.getScrollY();
            layoutHeight = layoutHeight - scrollViewHeight - scrollY;
        }

        // the keyboard only counts as shown when the visible area shrank by at least 200px
        int offset = 0;
        // For example, screenHeight 2000 and decorViewHeight 1400 differ by 600, so offset is 300
        // and the layout target is 1400 - 2000 - 300 = -900, while the submit bar goes to -600.
        // When decorViewHeight is back at 2000, both targets are 0.
        if (screenHeight - decorViewHeight >= 200) {
            offset = layoutHeight;
        }

        View layout = this.dialog.layoutInScrollView;
        float screen = (float)screenHeight;
        float decorView = (float)decorViewHeight;
        float[] values = new float[]{layoutTranslationY, decorView - screen - (float)offset};
        ObjectAnimator layoutAnimator = ObjectAnimator.ofFloat(layout, "translationY", values);
        layoutAnimator.setDuration(this.dialog.animationDuration / 3);
        layoutAnimator.start();
        if (this.dialog.submitLayout != null) {
            submitTranslationY = this.dialog.submitLayout.getTranslationY();
        }

        ObjectAnimator submitAnimator = ObjectAnimator.ofFloat(this.dialog.submitLayout, "translationY", new float[]{submitTranslationY, decorView - screen});
        submitAnimator.setDuration(this.dialog.animationDuration / 3);
        submitAnimator.start();
        submitAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Height changes of 5px or less skip the scroll, and 130 is View.FOCUS_DOWN, so
                // fullScroll moves to the bottom.
                if (dialog.isCompactLayout && Math.abs(changeHeight) > 5 && dialog.scrollView != null) {
                    dialog.scrollView.fullScroll(130);
                }

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }
}
