/*
 * Last step of show's reveal chain. When the panel's slide-in set ends, it makes the comment field
 * focusable, also by touch, requests focus for it and shows the soft keyboard, so typing can begin
 * once the panel is in place.
 */
package com.fenrivel.novel.feature.social.view.dialog;

import android.animation.Animator;
import android.widget.EditText;

import app.player.callback.AppUtils;

public final class FocusEditTextOnEndListener implements Animator.AnimatorListener {
    public final BookCommentDialog dialog;

    public FocusEditTextOnEndListener(BookCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        EditText editText = this.dialog.feedbackEditText;
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }

        // The keyboard is requested even when the field is null.
        AppUtils.showKeyboard(this.dialog.getContext());
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
