/*
 * Sets up an animation spec that moves one view's width from startValue to endValue over 200 ms on
 * the ease curve. FollowTransitionAnimation plays it on its followed icon.
 */
package app.follow.action;

import android.view.View;

import app.anim.AnimationSpec;
import app.anim.CubicBezierInterpolator;
import app.settings.ssconfig.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowBounceInAnimation extends Lambda implements Function1 {
    public final View view;
    /**
     * The two width keyframes passed straight to animateWidth, in that order.
     * FollowTransitionAnimation hands this class and FollowBounceOutAnimation the same pair.
     */
    public final float startValue;
    public final float endValue;

    @Override
    public Object invoke(Object spec) {
        AnimationSpec animationSpec = (AnimationSpec) spec;
        Intrinsics.checkNotNullParameter(animationSpec, "$this$play");
        animationSpec.setTargets(AppUtilsKt.singletonListOf(view));
        AnimationSpec.animateWidth$default(animationSpec, new float[]{startValue, endValue}, null, 2);
        animationSpec.interpolator = new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1.0d);
        animationSpec.duration = 200L;
        return Unit.INSTANCE;
    }

    public FollowBounceInAnimation(View view, float startValue, float endValue) {
        super(1);
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
