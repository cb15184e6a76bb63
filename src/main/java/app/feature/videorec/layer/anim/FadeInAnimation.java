/*
 * Kotlin lambda that configures an animation spec to fade one view from alpha 0.3 up to 1.0 with
 * linear timing and duration 100; FadeInQuickAnimate adds it to a quick-animate builder.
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

public final class FadeInAnimation extends Lambda implements Function1 {
    public final View view;

    @Override
    public Object invoke(Object spec) {
        AnimationSpec animationSpec = (AnimationSpec) spec;
        Intrinsics.checkNotNullParameter(animationSpec, "$this$play");
        animationSpec.setTargets(AppUtilsKt.singletonListOf(this.view));
        animationSpec.duration = 100;
        // The fade starts at 0.3, not 0, so the view returns from the same dimmed level that
        // FadeOutAnimation ends at.
        AnimationSpec.animateAlpha$default(animationSpec, new float[]{0.3f, 1.0f}, null, 2);
        animationSpec.interpolator = new LinearInterpolator();
        return Unit.INSTANCE;
    }

    public FadeInAnimation(View view) {
        super(1);
        this.view = view;
    }
}
