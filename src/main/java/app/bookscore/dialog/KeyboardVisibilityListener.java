/*
 * Handles keyboard height changes for BookCommentDialog. A drop of more than 150 dp opens the edit
 * bar and emoji layout and selects keyboard input. A rise of more than 150 dp flags both to hide.
 * While keyboard input is active, both slide to a new translationY over animDuration, and each
 * hide listener applies the flag when its slide ends.
 */
package app.bookscore.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.image.AppLog2;
import app.image.KeyboardHelper;
import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.feature.social.view.edit.CommentEditView;

import kotlin.jvm.internal.Ref;

public final class KeyboardVisibilityListener implements KeyboardHelper.KeyboardVisibilityCallback {
    public final BookCommentDialog dialog;

    public KeyboardVisibilityListener(BookCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onVisibleHeightChanged(int screenHeight, int decorViewHeight, int changeHeight) {
        AppLog2.infoLogAlt("BookCommentDialog", "mKeyBoardHelper screenHeight: " + screenHeight + ", decorViewHeight: " + decorViewHeight + ", changeHeight: " + changeHeight);
        // Set when the keyboard closes, so the panels are hidden once they have slid back.
        Ref.BooleanRef hideWhenDone = new Ref.BooleanRef();
        // The 150 dp threshold is converted to pixels for the device. A change smaller than this
        // in either direction leaves the flag false and only repeats the slide.
        if (changeHeight < -AppUtils.dpToPx(dialog.getContext(), 150.0F)) {
            dialog.setCurInputType(CommentEditView.InputType.KeyBoard);
            if (dialog.editBarLayout != null) {
                dialog.editBarLayout.setVisibility(View.VISIBLE);
            }

            if (dialog.emojiLayout != null) {
                dialog.emojiLayout.setVisibility(View.VISIBLE);
            }

            dialog.emojiPanelHidden = true;
            hideWhenDone.element = false;
        }

        if (changeHeight > AppUtils.dpToPx(dialog.getContext(), 150.0F)) {
            // The emoji panel is made invisible only if the keyboard was the active input.
            // emojiPanelHidden becomes false here and true when the keyboard opens.
            if (dialog.getCurInputType() == CommentEditView.InputType.KeyBoard) {
                if (dialog.emojiPanel != null) {
                    dialog.emojiPanel.setVisibility(View.INVISIBLE);
                }

                dialog.emojiPanelHidden = false;
                dialog.setCurInputType(CommentEditView.InputType.KeyBoard);
            }

            hideWhenDone.element = true;
        }
        // For any other input type the method returns here, leaving both panels where they are.
        if (dialog.getCurInputType() != CommentEditView.InputType.KeyBoard) {
            return;
        }
        if (dialog.editBarLayout != null) {
            // With screenHeight 2000 and decorViewHeight 1200, the target is -800, which lifts the
            // bar 800 px. Equal heights give 0, which returns it to rest.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(dialog.editBarLayout, "translationY", dialog.editBarLayout.getTranslationY(), (float) decorViewHeight - screenHeight);
            animator1.setDuration(dialog.animDuration);
            animator1.start();
            animator1.addListener((Animator.AnimatorListener)(new ConstraintHideListener(hideWhenDone, dialog.editBarLayout)));
        }

        if (dialog.emojiLayout != null) {
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(dialog.emojiLayout, "translationY", dialog.emojiLayout.getTranslationY(), (float) decorViewHeight - screenHeight);
            animator1.setDuration(dialog.animDuration);
            animator1.start();
            animator1.addListener((Animator.AnimatorListener)(new LinearHideListener(hideWhenDone, dialog.emojiLayout)));
        }

    }
}
