package app.follow.action;

import android.view.View;

import app.anim.AnimationSpec;
import app.anim.CubicBezierInterpolator;
import app.settings.ssconfig.AppUtilsKt;

import z.Unit;
import z.x.b.Function1;
import z.x.c.Intrinsics;
import z.x.c.Lambda;

/**
 * Alpha goes from 1 to 0 over 200 ms. The view stays transparent until ResetLayoutLambda sets
 * alpha back to 1.
 */
public final class FadeOutAnimation extends Lambda implements Function1 {
    public final View view;

    @Override
    public Object invoke(Object obj) {
        AnimationSpec animationSpec = (AnimationSpec) obj;
        Intrinsics.g(animationSpec, "$this$play");
        animationSpec.setTargets(AppUtilsKt.singletonListOf(view));
        AnimationSpec.animateAlpha$default(animationSpec, new float[]{1.0f, 0.0f}, null, 2);
        animationSpec.interpolator = new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1.0d);
        animationSpec.duration = 200L;
        return Unit.INSTANCE;
    }

    public FadeOutAnimation(View view) {
        super(1);
        this.view = view;
    }
}
