/*
 * Sets up a one-view fade from fully transparent to opaque at a constant rate for 120.
 * ShowAnimatorSet adds it to the same group as ScaleInAnimator.
 */
package app.series.animation;

import android.view.View;
import android.view.animation.LinearInterpolator;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FadeInAnimator extends Lambda implements Function1 {
    public final View view;

    public FadeInAnimator(View view) {
        super(1);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        AnimationSpec animationSpec = (AnimationSpec) obj;
        // The spec arrives as the receiver and must be non-null; a null spec fails here before any
        // target is set.
        Intrinsics.checkNotNullParameter(animationSpec, "$this$play");
        animationSpec.setTargets(AppUtilsKt.singletonListOf(this.view));
        AnimationSpec.animateAlpha$default(animationSpec, new float[]{0.0f, 1.0f}, null, 2);
        animationSpec.interpolator = new LinearInterpolator();
        // This is the same 120 that ScaleInAnimator uses, so the fade and the scale run for equal
        // lengths when they are played together.
        animationSpec.duration = 120L;
        return Unit.INSTANCE;
    }
}
