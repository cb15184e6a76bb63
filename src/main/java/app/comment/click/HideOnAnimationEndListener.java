/*
 * Animator listener that hides a level-2 comment holder's mask view when the highlight animation
 * ends; start, repeat and cancel events do nothing.
 */
package app.comment.click;

import android.animation.Animator;
import android.view.View;

import com.fenrivel.novel.feature.social.comment.holder.AbsLevel2CommentHolder;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final AbsLevel2CommentHolder holder;

    public HideOnAnimationEndListener(AbsLevel2CommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The mask view is read when the animation ends and may be null, in which case nothing
        // happens.
        View view = holder.maskView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
