/*
 * Animator listener for a CommentEditView that closes the panel when an animation ends while a
 * dismissal is pending; the start, cancel and repeat callbacks only null-check their argument.
 */
package app.comment.edit;

import android.animation.Animator;

import com.fenrivel.novel.feature.social.view.edit.CommentEditView;

import kotlin.jvm.internal.Intrinsics;

public final class CommentEditAnimatorListener implements Animator.AnimatorListener {

    public final CommentEditView editView;

    public CommentEditAnimatorListener(CommentEditView commentEditView) {
        this.editView = commentEditView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The flag is read at the end, not at the start, so a dismissal requested during the
        // animation still takes effect; a cancelled animation also reaches onAnimationEnd under
        // the Animator contract.
        if (this.editView.dismissPending) {
            CommentEditView.dismissPanel(this.editView);
        }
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
