/*
 * Hides a reply row's mask view when its animation finishes; the other three callbacks do nothing.
 */
package app.comment.click;

import android.animation.Animator;
import android.view.View;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;

public final class ReplyAnimatorListener implements Animator.AnimatorListener {
    public final CommentDetailReplyHolder holder;

    public ReplyAnimatorListener(CommentDetailReplyHolder commentDetailReplyHolder) {
        this.holder = commentDetailReplyHolder;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled animation
        // also hides the mask; a null maskView is skipped.
        View view = this.holder.maskView;
        if (view != null) {
            // GONE also frees the mask's layout space.
            view.setVisibility(View.GONE);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
