/*
 * Listens to the 1 ms preset animation in FeedbackMoreDialog.show(), which parks the panel
 * dialogHeight pixels below its resting place. When that animation ends, this listener slides the
 * panel up with a fade-in over the dialog's animationDuration. On API 21 and lower it also resets
 * the window's system UI visibility flags. It then creates a KeyboardHelper for the activity
 * window, stores it on the dialog, and starts observing; dismiss() later stops that helper.
 */
package com.fenrivel.novel.feature.feedback.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.player.callback.AppUtils;
import app.image.KeyboardHelper;
import app.feedback.listeners.MoreDialogKeyboardListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackMoreDialogSlideInListener implements Animator.AnimatorListener {
    public final FeedbackMoreDialog dialog;

    public FeedbackMoreDialogSlideInListener(FeedbackMoreDialog feedbackMoreDialog) {
        this.dialog = feedbackMoreDialog;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        FeedbackMoreDialog feedbackMoreDialog = this.dialog;
        // Starts from dialogHeight, the value the preset animation ended on, so the panel moves up
        // from where it was parked without a jump.
        ObjectAnimator slideUpAnimator = ObjectAnimator.ofFloat(feedbackMoreDialog.dialogLayout, "translationY", feedbackMoreDialog.dialogHeight, 0.0f);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(this.dialog.dialogLayout, "alpha", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideUpAnimator).with(fadeInAnimator);
        animatorSet.setDuration(this.dialog.animationDuration);
        animatorSet.start();
        // LOLLIPOP is API level 21, so this block runs only on devices at or below that level.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            Context context = this.dialog.getContext();
            // This branch only acts when the context is itself an Activity. The keyboard setup
            // below resolves the activity through AppUtils.getActivity instead.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            View decorView = null;
            Window window = activity != null ? activity.getWindow() : null;
            if (window != null) {
                decorView = window.getDecorView();
            }
            if (decorView != null) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        FeedbackMoreDialog feedbackMoreDialog2 = this.dialog;
        Objects.requireNonNull(feedbackMoreDialog2);
        Activity activity2 = AppUtils.getActivity(feedbackMoreDialog2.getContext());
        // Each completed show creates a fresh helper and overwrites softInputHelper. dismiss()
        // stops the helper stored there at the time it finishes.
        KeyboardHelper keyboardHelper = new KeyboardHelper(activity2 != null ? activity2.getWindow() : null);
        feedbackMoreDialog2.softInputHelper = keyboardHelper;
        // The listener is attached before startObserving, so it is already in place for the first
        // keyboard change the helper reports.
        keyboardHelper.keyboardListener = new MoreDialogKeyboardListener(feedbackMoreDialog2);
        keyboardHelper.startObserving(null);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
