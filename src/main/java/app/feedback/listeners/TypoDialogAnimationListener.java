/*
 * Finishes the keyboard animation started by KeyboardVisibilityListener: when it ends, it scrolls
 * the dialog's scroll view and, for large height changes, resizes that view. translationRef keeps
 * the content translation seen when a large positive change arrives, so the same amount can later
 * be added to and removed from the scroll view height.
 */
package app.feedback.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.player.callback.AppUtils;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;

public final class TypoDialogAnimationListener implements Animator.AnimatorListener {
    public final FeedbackTypoDialog dialog;
    /**
     * Height change reported with the keyboard event; its sign selects the positive or the
     * negative resize branch.
     */
    public final int changeHeight;
    public final kotlin.jvm.internal.Ref.IntRef translationRef;

    public TypoDialogAnimationListener(FeedbackTypoDialog feedbackTypoDialog, int changeHeight, kotlin.jvm.internal.Ref.IntRef translationRef) {
        this.dialog = feedbackTypoDialog;
        this.changeHeight = changeHeight;
        this.translationRef = translationRef;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        // Changes of 5px or less skip the scroll, as does a dialog whose shown flag is false.
        if (this.dialog.shown && Math.abs(this.changeHeight) > 5 && this.dialog.scrollView != null) {
            this.dialog.scrollView.fullScroll(130);
        }
        // Above 150dp, converted to pixels, the content slides back to translation 0, and its
        // previous translation is recorded only while translationRef is still 0.
        if (this.changeHeight > AppUtils.dpToPx(this.dialog.getContext(), 150.0f)) {
            float translationY = this.dialog.scrollContentLayout != null ? this.dialog.scrollContentLayout.getTranslationY() : 0.0f;
            ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(this.dialog.scrollContentLayout, "translationY", translationY, 0.0f).setDuration(this.dialog.animDuration / 3);
            contentAnimator.start();
            if (translationY != 0.0f && this.translationRef.element == 0) {
                this.translationRef.element = (int) translationY;
            }
            // The new height is the current height plus the stored translation; height 800 with
            // stored -300 gives 500.
            ViewGroup.LayoutParams layoutParams = this.dialog.scrollView != null ? this.dialog.scrollView.getLayoutParams() : null;
            Integer scrollViewHeight = this.dialog.scrollView != null ? this.dialog.scrollView.getHeight() : null;
            if (scrollViewHeight != null) {
                scrollViewHeight.intValue();
                LinearLayout.LayoutParams linearParams = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
                if (linearParams != null) {
                    // The height is changed only when the scroll view's params are LinearLayout
                    // params.
                    linearParams.height = scrollViewHeight.intValue() + this.translationRef.element;
                }
                if (this.dialog.scrollView != null) {
                    this.dialog.scrollView.setLayoutParams(linearParams);
                }
            }
        }
        // Below -150dp, and only once a translation is stored, that value is subtracted: height
        // 500 minus stored -300 gives 800. translationRef is never reset here, so later cycles
        // reuse the first stored value.
        if (this.changeHeight < (-AppUtils.dpToPx(this.dialog.getContext(), 150.0f)) && this.translationRef.element != 0) {
            ViewGroup.LayoutParams layoutParams = this.dialog.scrollView != null ? this.dialog.scrollView.getLayoutParams() : null;
            Integer scrollViewHeight = this.dialog.scrollView != null ? this.dialog.scrollView.getHeight() : null;
            if (scrollViewHeight != null) {
                scrollViewHeight.intValue();
                LinearLayout.LayoutParams linearParams = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
                if (linearParams != null) {
                    linearParams.height = scrollViewHeight.intValue() - this.translationRef.element;
                }
                if (this.dialog.scrollView != null) {
                    this.dialog.scrollView.setLayoutParams(linearParams);
                }
            }
        }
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
