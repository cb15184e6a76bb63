/*
 * Forwards the start and end of a grouped AnimatorSet to the onStart and onEnd callbacks of the
 * child AnimatorBuilder that AnimatorBuilder.addGroup configured it from.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorCallbackListener extends AnimatorListenerAdapter {

    public final AnimatorBuilder builder;

    public AnimatorCallbackListener(AnimatorBuilder animator) {
        this.builder = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The callback is read from the builder when the event fires, so a callback changed after
        // attachment is still used; a null callback is skipped.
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
