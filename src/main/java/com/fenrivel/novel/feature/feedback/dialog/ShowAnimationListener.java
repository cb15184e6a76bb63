/*
 * Animator callback attached to the dialog's 1 ms offset step in show(). When that step ends, it
 * slides the dialog card from dialogHeight back to 0 while fading it from 0 to 1 alpha over
 * animDuration. It then starts keyboard observation on the host activity's window and stores the
 * helper on the dialog, so dismiss() can stop it later.
 */
package com.fenrivel.novel.feature.feedback.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;

import app.player.callback.AppUtils;
import app.feedback.listeners.FeedbackAudioKeyboardListener;
import app.image.KeyboardHelper;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAnimationListener implements Animator.AnimatorListener {
    public final FeedbackAudioPlayerDialog dialog;

    public ShowAnimationListener(FeedbackAudioPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        FeedbackAudioPlayerDialog feedbackAudioPlayerDialog = this.dialog;
        // Example: with dialogHeight 1920 the card moves from 1920 px to 0 while its alpha rises
        // to 1; both animators share one duration, so they finish together.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(feedbackAudioPlayerDialog.dialogLayout, "translationY", feedbackAudioPlayerDialog.dialogHeight, 0.0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.dialog.dialogLayout, "alpha", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationAnimator).with(alphaAnimator);
        animatorSet.setDuration(this.dialog.animDuration);
        animatorSet.start();
        FeedbackAudioPlayerDialog feedbackAudioPlayerDialog2 = this.dialog;
        Objects.requireNonNull(feedbackAudioPlayerDialog2);
        Activity activity = AppUtils.getActivity(feedbackAudioPlayerDialog2.getContext());
        // The window is null when the context has no activity; the helper is created either way,
        // and its listener receives the dialog.
        KeyboardHelper keyboardHelper = new KeyboardHelper(activity != null ? activity.getWindow() : null);
        feedbackAudioPlayerDialog2.keyboardHelper = keyboardHelper;
        keyboardHelper.keyboardListener = new FeedbackAudioKeyboardListener(feedbackAudioPlayerDialog2);
        keyboardHelper.startObserving(null);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
