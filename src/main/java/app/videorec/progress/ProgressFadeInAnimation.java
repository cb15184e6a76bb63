package app.videorec.progress;

import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;

import z.q_2;
import z.x.c.k;
import z.x.c.l;

/**
 * Fades the progress bar in, from alpha 0.3 to 1.0 over 100 ms at a linear rate.
 */
public final class ProgressFadeInAnimation extends l implements z.x.b.l<AnimationSpec, q_2> {
    public final ProgressBar $progressBar;

    public ProgressFadeInAnimation(ProgressBar progressBar) {
        super(1);
        this.$progressBar = progressBar;
    }

    @Override
    public q_2 invoke(AnimationSpec animationSpec) {
        AnimationSpec spec = animationSpec;
        k.g(spec, "$this$play");
        spec.setTargets(AppUtilsKt.singletonListOf(this.$progressBar));
        spec.duration = 100L;
        AnimationSpec.animateAlpha(spec, new float[]{0.3f, 1.0f}, null, 2);
        spec.interpolator = new LinearInterpolator();
        return q_2.a;
    }
}
