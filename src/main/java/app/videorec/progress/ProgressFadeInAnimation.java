/*
 * Animation spec that fades one progress bar from 30% back to full opacity over 100 ms at constant
 * speed; ProgressFadeInBlock adds it to an animator builder.
 */
package app.videorec.progress;

import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressFadeInAnimation extends Lambda<Unit> implements kotlin.jvm.functions.Function1<AnimationSpec, Unit> {
    public final ProgressBar $progressBar;

    public ProgressFadeInAnimation(ProgressBar progressBar) {
        super(1);
        this.$progressBar = progressBar;
    }

    @Override
    public Unit invoke(AnimationSpec animationSpec) {
        AnimationSpec spec = animationSpec;
        Intrinsics.checkNotNullParameter(spec, "$this$play");
        spec.setTargets(AppUtilsKt.singletonListOf(this.$progressBar));
        spec.duration = 100L;
        // Alpha runs from 0.3 to 1.0, the reverse of ProgressFadeOutAnimation, so a fade-out
        // followed by this fade-in returns the bar to full opacity.
        AnimationSpec.animateAlpha(spec, new float[]{0.3f, 1.0f}, null, 2);
        spec.interpolator = new LinearInterpolator();
        return Unit.INSTANCE;
    }
}
