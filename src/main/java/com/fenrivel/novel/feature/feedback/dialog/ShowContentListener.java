/*
 * Completes the dialog's show sequence once the instant jump animation has moved the panel down.
 * It slides the panel from contentOffset back to its resting position while fading it in over 300
 * ms. It then starts a keyboard observer on the activity window, pre-fills and focuses the text
 * box, and toggles the keyboard.
 */
package com.fenrivel.novel.feature.feedback.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.EditText;

import app.player.callback.AppUtils;
import app.image.KeyboardHelper;
import app.feedback.listeners.FeedbackQuestionKeyboardListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ShowContentListener implements Animator.AnimatorListener {
    public final FeedbackQuestionDialog dialog;
    public final String content;

    public ShowContentListener(FeedbackQuestionDialog dialog, String content) {
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(dialog.dialogLayout, "translationY", new float[]{dialog.contentOffset, 0.0f});
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(dialog.dialogLayout, "alpha", new float[]{0.0f, 1.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator3).with(animator4);
        animatorSet.setDuration(300L);
        animatorSet.start();

        FeedbackQuestionDialog dialog = this.dialog;
        Objects.requireNonNull(dialog);
        Activity activity = AppUtils.getActivity(dialog.getContext());
        // Each call builds a new helper and stores it on the dialog, where dismiss later stops it.
        // The window passed in is null when no activity is found.
        KeyboardHelper keyBoardHelper = new KeyboardHelper(activity != null ? activity.getWindow() : null);
        dialog.inputHelper = keyBoardHelper;
        keyBoardHelper.keyboardListener = new FeedbackQuestionKeyboardListener(dialog);
        keyBoardHelper.startObserving(null);

        // Only non-empty content replaces the text. The cursor is then placed after the last
        // character; for example, content of length 12 gives selection 12.
        if (content != null && content.length() > 0) {
            EditText editText = dialog.feedbackEditText;
            if (editText != null) {
                editText.setText(this.content);
            }
            EditText editText2 = dialog.feedbackEditText;
            if (editText2 != null) {
                editText2.setSelection(content.length());
            }
        }

        EditText editText3 = dialog.feedbackEditText;
        if (editText3 != null) {
            // Focus is requested before the keyboard toggle so that typed input goes into the
            // feedback box.
            editText3.requestFocus();
        }
        AppUtils.toggleKeyboard(dialog.getContext());
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }
}
