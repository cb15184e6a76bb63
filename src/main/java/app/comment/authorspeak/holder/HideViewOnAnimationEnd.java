/*
 * Animation listener that hides the holder's mask view once an animation ends; start, repeat and
 * cancel do nothing.
 */
package app.comment.authorspeak.holder;

import android.animation.Animator;
import android.view.View;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;

public final class HideViewOnAnimationEnd implements Animator.AnimatorListener {
    public final AuthorSpeakCommentParentHolder holder;

    public HideViewOnAnimationEnd(AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder) {
        this.holder = authorSpeakCommentParentHolder;
    }

    /**
     * Cancel takes no action here; only onAnimationEnd hides the mask.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A null maskView is skipped.
        View view = this.holder.maskView;
        if (view != null) {
            // The view also gives up its layout space.
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
