package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import z.Unit;
import z.x.b.Function0;
import z.x.c.Intrinsics;

/**
 * Runs the top builder's onStart and onEnd for the whole sequence. Starter.start removes and
 * re-adds it on every start, so only one is attached.
 */
public final class SequenceCallbackListener extends AnimatorListenerAdapter {

    public final AnimatorBuilder builder;

    public SequenceCallbackListener(AnimatorBuilder animator) {
        this.builder = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.g(animation, "animation");
        Function0<Unit> function0 = this.builder.onEnd;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.g(animation, "animation");
        Function0<Unit> function0 = this.builder.onStart;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
