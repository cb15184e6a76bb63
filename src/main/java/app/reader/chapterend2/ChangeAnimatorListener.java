/*
 * Listens to one item's change animation in NormalChangeItemAnimator. Start and end are forwarded
 * to the animator's change dispatch for the new holder. At the end the item view's alpha and
 * translation are reset, and the holder is dropped from the running change set before the animator
 * checks whether every animation is done.
 */
package app.reader.chapterend2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivel.novel.feature.bookreader.chapterend.NormalChangeItemAnimator;

public class ChangeAnimatorListener implements android.animation.Animator.AnimatorListener {

    @Override
    public void onAnimationStart(android.animation.Animator animator) {
        this.animator.dispatchChangeStarting(this.holder.newHolder, false);
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animator) {
        // The listener is cleared first because a view's ViewPropertyAnimator is reused; a stale
        // listener would otherwise fire again for later animations on the same view.
        this.viewAnimator.setListener(null);
        this.itemView.setAlpha(1.0F);
        this.itemView.setTranslationX(0.0F);
        this.itemView.setTranslationY(0.0F);
        this.animator.dispatchChangeFinished(this.holder.newHolder, false);
        this.animator.changeAnimations.remove(this.holder.newHolder);
        this.animator.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationCancel(android.animation.Animator animator) {
    }

    @Override
    public void onAnimationRepeat(android.animation.Animator animator) {
    }

    public final NormalChangeItemAnimator animator;
    public final NormalChangeItemAnimator.ChangeInfo holder;
    public final ViewPropertyAnimator viewAnimator;
    public final View itemView;


    public ChangeAnimatorListener(
        NormalChangeItemAnimator animator,
        NormalChangeItemAnimator.ChangeInfo holder,
        ViewPropertyAnimator viewAnimator,
        View itemView) {
        this.animator = animator;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.itemView = itemView;
    }
}
