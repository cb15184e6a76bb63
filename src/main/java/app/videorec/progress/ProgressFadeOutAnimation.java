/*
 * Animation spec that dims one progress bar from full opacity to 30% over 100 ms with a linear
 * interpolator; ProgressFadeOutBlock wraps it for the builder.
 */
package app.videorec.progress;

import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressFadeOutAnimation extends Lambda<Unit> implements kotlin.jvm.functions.Function1<AnimationSpec, Unit> {
    public final ProgressBar $progressBar;

    public ProgressFadeOutAnimation(ProgressBar progressBar) {
        super(1);
        this.$progressBar = progressBar;
    }

    @Override
    public Unit invoke(AnimationSpec animationSpec) {
        AnimationSpec spec = animationSpec;
        Intrinsics.checkNotNullParameter(spec, "$this$play");
        spec.setTargets(AppUtilsKt.singletonListOf(this.$progressBar));
        spec.duration = 100L;
        // It ends at 0.3, not 0, so the dimmed bar stays faintly visible. Its visibility also
        // stays VISIBLE, which lets the later 4003 fade-in pass the isProgressVisible check.
        AnimationSpec.animateAlpha(spec, new float[]{1.0f, 0.3f}, null, 2);
        spec.interpolator = new LinearInterpolator();
        return Unit.INSTANCE;
    }
}
