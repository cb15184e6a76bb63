/*
 * Reacts to keyboard height changes in the typo feedback dialog by animating the scroll content
 * and submit bar vertically to follow the visible area, then hands follow-up layout work to
 * TypoDialogAnimationListener. heightRef holds the last decor view height seen, and translationRef
 * is shared with that listener.
 */
package app.feedback.listeners;

import android.animation.ObjectAnimator;

import app.image.KeyboardHelper;
import app.image.LogUtils2;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;

public final class KeyboardVisibilityListener implements KeyboardHelper.KeyboardVisibilityCallback {
    public final kotlin.jvm.internal.Ref.IntRef heightRef;
    public final FeedbackTypoDialog dialog;
    public final kotlin.jvm.internal.Ref.IntRef translationRef;

    public KeyboardVisibilityListener(kotlin.jvm.internal.Ref.IntRef heightRef, FeedbackTypoDialog feedbackTypoDialog, kotlin.jvm.internal.Ref.IntRef translationRef) {
        this.heightRef = heightRef;
        this.dialog = feedbackTypoDialog;
        this.translationRef = translationRef;
    }

    @Override
    public final void onVisibleHeightChanged(int screenHeight, int decorViewHeight, int changeHeight) {
        boolean keyboardShown = true;
        // Repeated reports of the same decor height are ignored, so each distinct height triggers
        // one animation.
        if (this.heightRef.element != decorViewHeight) {
            this.heightRef.element = decorViewHeight;
            LogUtils2.infoLogAlt("FeedbackTypoDialog", "mKeyBoardHelper screenHeight: " + screenHeight + ", decorViewHeight: " + decorViewHeight + ", changeHeight: " + changeHeight);
            float translationY = this.dialog.scrollContentLayout != null ? this.dialog.scrollContentLayout.getTranslationY() : 0.0f;
            int height = this.dialog.scrollContentLayout != null ? this.dialog.scrollContentLayout.getHeight() : 0;
            // scrollOffset is the content height hidden below the scroll view's visible bottom, or
            // the full content height without a scroll view. E.g. content 1200, view 800 and
            // scrollY 300 give 100.
            int scrollOffset = this.dialog.scrollView != null ? (height - this.dialog.scrollView.getHeight()) - this.dialog.scrollView.getScrollY() : height;
            // A height difference under 200px is not treated as an open keyboard
            if (screenHeight - decorViewHeight < 200) {
                keyboardShown = false;
            }
            int offset = keyboardShown ? scrollOffset : 0;
            // The target is the height loss minus the offset: screen 2000, decor 1200 and offset
            // 100 move the content to -900; when the keyboard counts as closed the offset is 0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.dialog.scrollContentLayout, "translationY", translationY, ((float) decorViewHeight) - ((float) screenHeight) - offset).setDuration(this.dialog.animDuration / 3);
            animator.start();
            // The submit bar moves by the height loss alone, without the scroll offset.
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.dialog.submitLayout, "translationY", this.dialog.submitLayout != null ? this.dialog.submitLayout.getTranslationY() : 0.0f, ((float) decorViewHeight) - ((float) screenHeight)).setDuration(this.dialog.animDuration / 3);
            animator2.start();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animator2, "animator2");
            animator2.addListener(new TypoDialogAnimationListener(this.dialog, changeHeight, this.translationRef));
        }
    }
}
