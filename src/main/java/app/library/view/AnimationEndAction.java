/*
 * Animator listener that runs its optional callback when the animation ends; start, repeat and
 * cancel do nothing beyond rejecting a null animator.
 */
package app.library.view;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndAction implements Animator.AnimatorListener {
    public final Function0 action;

    public AnimationEndAction(Function0 action) {
        this.action = action;
    }

    public void onAnimationEnd(Animator animator) {
        // checkNotNullParameter throws on a null animator before the callback is reached.
        Intrinsics.checkNotNullParameter(animator, "animator");
        Function0 callback = this.action;
        // A null action turns the end event into a no-op rather than an error.
        if (callback != null) {
            callback.invoke();
        }

    }

    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
