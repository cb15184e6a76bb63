/*
 * Kotlin lambda that configures an animation spec to dim one view from alpha 1.0 down to 0.3 with
 * linear timing and duration 100; FadeOutQuickAnimate adds it to a quick-animate builder.
 */
package app.feature.videorec.layer.anim;

import android.view.View;
import android.view.animation.LinearInterpolator;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FadeOutAnimation extends Lambda implements Function1 {
    public final View view;

    @Override
    public Object invoke(Object spec) {
        AnimationSpec animationSpec = (AnimationSpec) spec;
        Intrinsics.checkNotNullParameter(animationSpec, "$this$play");
        animationSpec.setTargets(AppUtilsKt.singletonListOf(this.view));
        animationSpec.duration = 100;
        // Stopping at 0.3 keeps the view faintly visible, and FadeInAnimation starts from that
        // same value.
        AnimationSpec.animateAlpha$default(animationSpec, new float[]{1.0f, 0.3f}, null, 2);
        animationSpec.interpolator = new LinearInterpolator();
        return Unit.INSTANCE;
    }

    public FadeOutAnimation(View view) {
        super(1);
        this.view = view;
    }
}
