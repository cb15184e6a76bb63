/*
 * Animator listener that tears down the feedback animation dialog when its closing animation ends;
 * start, repeat and cancel only check their argument. On end it reports leaving feedback and stops
 * the keyboard helper. It then removes the dialog view from its parent, clears isShowing and
 * finally calls the dismiss listener.
 */
package app.feedback.listeners;

import android.animation.Animator;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.feedback.view.SharePanel.OnDismissListener;
import app.image.KeyboardHelper;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAnimationDismissListener implements Animator.AnimatorListener {
    public final FeedbackAnimationDialog dialog;
    @Override
    public void onAnimationCancel(Animator animator){
        // On Android a cancelled animator still calls onAnimationEnd after this, so teardown also
        // runs after a cancel.
        Intrinsics.checkNotNullParameter(animator,"animator");
    }
    @Override
    public void onAnimationEnd(Animator animator){
        Intrinsics.checkNotNullParameter(animator,"animator");
        FeedbackAnimationDialog.reportLeaveFeedback(this.dialog);
        KeyboardHelper keyboardHelper=this.dialog.windowAdHelper;
        if(keyboardHelper!=null){
            keyboardHelper.stopObserving();
        }
        ViewParent viewParent=this.dialog.getParent();
        // A parent that is not a ViewGroup cannot remove children, so it is treated as no parent
        // and removal is skipped; an already detached dialog is likewise left alone.
        if (!(viewParent instanceof ViewGroup)) {
            viewParent = null;
        }
        ViewGroup viewGroup = (ViewGroup)viewParent;
        if (viewGroup != null) {
            viewGroup.removeView(this.dialog);
        }
        FeedbackAnimationDialog animationDialog = this.dialog;
        // isShowing is cleared before the dismiss callback, so the callback already sees the
        // dialog as closed.
        animationDialog.isShowing = false;
        OnDismissListener dismissListener = animationDialog.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
    @Override
    public void onAnimationRepeat(Animator animator){
        Intrinsics.checkNotNullParameter(animator,"animator");
    }
    @Override
    public void onAnimationStart(Animator animator){
        Intrinsics.checkNotNullParameter(animator,"animator");
    }
    public FeedbackAnimationDismissListener(FeedbackAnimationDialog feedbackAnimationDialog){
        this.dialog=feedbackAnimationDialog;
    }
}
