/*
 * Sets up an animation spec that rotates one view from -90 to 0 over 200 ms on the ease curve.
 * FollowTransitionAnimation plays it on its first view, if that view is present.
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

public final class FollowIconRotateAnimation extends Lambda implements Function1 {
    public final View followIcon;

    @Override
    public Object invoke(Object obj) {
        AnimationSpec animationSpec = (AnimationSpec) obj;
        Intrinsics.checkNotNullParameter(animationSpec, "$this$play");
        View view = this.followIcon;
        // Throws if the view is null. FollowTransitionAnimation builds this animation only after
        // checking that its first view is non-null.
        Intrinsics.checkNotNullExpressionValue(view, "followIcon");
        animationSpec.setTargets(AppUtilsKt.singletonListOf(view));
        AnimationSpec.animateRotation$default(animationSpec, new float[]{-90.0f, 0.0f}, null, 2);
        animationSpec.interpolator = new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1.0d);
        animationSpec.duration = 200L;
        return Unit.INSTANCE;
    }

    public FollowIconRotateAnimation(View view) {
        super(1);
        this.followIcon = view;
    }
}
