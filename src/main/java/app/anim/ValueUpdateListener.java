/*
 * Passes each frame's animated value from a ValueAnimator to a one-argument callback;
 * AnimationSpec.animateProperty attaches it when given an onUpdate.
 */
package app.anim;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Function1<Object, Unit> callback;

    public ValueUpdateListener(Function1<Object, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "animator");
        Function1<Object, Unit> function1 = this.callback;
        Object animatedValue = valueAnimator.getAnimatedValue();
        Intrinsics.checkNotNullExpressionValue(animatedValue, "animator.animatedValue");
        // The callback is invoked without a null check, so it must be non-null. For the float
        // animators built in AnimationSpec, the value is a Float.
        function1.invoke(animatedValue);
    }
}
