/*
 * Adapts a Kotlin no-argument callback to a dynamic-animation end listener: when the animation
 * ends, whether it finished or was canceled, the callback runs and the end value and velocity are
 * ignored.
 */
package app.video.hint;

import androidx.dynamicanimation.animation.DynamicAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements DynamicAnimation.OnAnimationEndListener {
    public final Function0<Unit> onEnd;

    public AnimationEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override // androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        this.onEnd.invoke();
    }
}
