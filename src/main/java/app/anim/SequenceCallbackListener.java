/*
 * Forwards the start and end of the top-level sequence run by AnimatorBuilder.Starter to that
 * builder's onStart and onEnd callbacks.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SequenceCallbackListener extends AnimatorListenerAdapter {

    public final AnimatorBuilder builder;

    public SequenceCallbackListener(AnimatorBuilder animator) {
        this.builder = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // onEnd is looked up when the whole sequence ends, not when the listener was attached;
        // null means nothing runs.
        Function0<Unit> function0 = this.builder.onEnd;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        Function0<Unit> function0 = this.builder.onStart;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
