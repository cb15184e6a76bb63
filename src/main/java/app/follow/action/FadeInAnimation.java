/*
 * Sets up an animation spec that fades one view from fully transparent to opaque over 200 ms. The
 * builder's play step supplies the spec and calls this function on it.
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

public final class FadeInAnimation extends Lambda implements Function1 {
    public final View view;

    @Override
    public Object invoke(Object obj) {
        AnimationSpec animationSpec = (AnimationSpec) obj;
        Intrinsics.checkNotNullParameter(animationSpec, "$this$play");
        animationSpec.setTargets(AppUtilsKt.singletonListOf(view));
        AnimationSpec.animateAlpha$default(animationSpec, new float[]{0.0f, 1.0f}, null, 2);
        // These control points match the CSS ease curve. Each animation in this package uses this
        // curve and a 200 ms length, so parts played together stay in step.
        animationSpec.interpolator = new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1.0d);
        animationSpec.duration = 200L;
        return Unit.INSTANCE;
    }

    public FadeInAnimation(View view) {
        super(1);
        this.view = view;
    }
}
