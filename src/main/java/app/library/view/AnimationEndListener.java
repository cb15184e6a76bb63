/*
 * Animator listener whose only effect is running the optional callback on the end event; the other
 * three events just reject a null animator.
 */
package app.library.view;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Function0 action;

    public AnimationEndListener(Function0 action) {
        this.action = action;
    }

    public void onAnimationEnd(Animator animator) {
        // A null animator throws here, so the callback is not run for it.
        Intrinsics.checkNotNullParameter(animator, "animator");
        Function0 callback = this.action;
        // Without an action the end event does nothing.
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
