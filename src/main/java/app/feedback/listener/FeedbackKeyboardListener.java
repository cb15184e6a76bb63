/*
 * Moves the feedback dialog's content when the keyboard helper reports a change in visible height.
 * The scroll layout and the submit layout are both animated upward by the height difference over a
 * third of the dialog's animation duration. When the submit animation ends, the scroll view is
 * scrolled with fullScroll if the height really changed.
 */
package app.feedback.listener;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import app.image.KeyboardHelper;
import app.image.LogUtils2;

import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;

public final class FeedbackKeyboardListener implements KeyboardHelper.KeyboardVisibilityCallback {
    public final FeedbackReportDialog dialog;
    public FeedbackKeyboardListener(FeedbackReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onVisibleHeightChanged(final int screenHeight, final int decorViewHeight, final int changeHeight) {
        LogUtils2.infoLogAlt("FeedbackReportDialog", "mKeyBoardHelper screenHeight: " + screenHeight + ", decorViewHeight: " + decorViewHeight + ", changeHeight: " + changeHeight);
        // Current offsets are read so each animation starts from where the view now sits; a
        // missing layout contributes zero.
        float scrollTranslationY = dialog.scrollLayout != null ? dialog.scrollLayout.getTranslationY() : 0;
        int scrollViewBottom = dialog.scrollLayout != null ? dialog.scrollLayout.getHeight() : 0;
        if (dialog.scrollView != null) {
            // scrollViewBottom becomes the layout height minus the scroll view height minus its
            // scroll offset; e.g. 900 - 600 - 100 = 200, which is added to the upward shift of the
            // scroll layout.
            scrollViewBottom = (scrollViewBottom - dialog.scrollView.getHeight()) - dialog.scrollView.getScrollY();
        }
        // A gap below 200 drops the extra offset; e.g. screen 2000 and decor 1900 give a gap of
        // 100, so the scroll layout target is just -100.
        if (screenHeight - decorViewHeight < 200) {
            scrollViewBottom = 0;
        }
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(dialog.scrollLayout, "translationY", scrollTranslationY, (decorViewHeight - screenHeight) - scrollViewBottom);
        animator1.setDuration(dialog.animDuration / 3);
        animator1.start();
        float submitTranslationY = dialog.submitLayout != null ? dialog.submitLayout.getTranslationY() : 0;
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(dialog.submitLayout, "translationY", submitTranslationY, decorViewHeight - screenHeight);
        animator2.setDuration(dialog.animDuration / 3);
        animator2.start();
        animator2.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The post-scroll runs only when changeHeight exceeds 5 in either direction, so
                // tiny changes do not move the scroll position.
                if (Math.abs(changeHeight) > 5 && dialog.scrollView != null) {
                    dialog.scrollView.fullScroll(130);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }
}
