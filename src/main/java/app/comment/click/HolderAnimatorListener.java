/*
 * Hides the holder's mask view when an animation it listens to ends; the start, cancel and repeat
 * callbacks only check their argument.
 */
package app.comment.click;

import android.animation.Animator;
import android.view.View;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HolderAnimatorListener implements Animator.AnimatorListener {

    public final CommentDetailHolder holder;

    public HolderAnimatorListener(CommentDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        View viewMask = holder.viewMask;
        // viewMask can be null, and GONE, unlike INVISIBLE, also frees its layout space.
        if (viewMask != null) {
            viewMask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Android follows cancel() with onAnimationEnd, so a cancelled animation still hides the
        // mask.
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
