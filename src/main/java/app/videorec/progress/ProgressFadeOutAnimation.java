package app.videorec.progress;

import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;

import z.q_2;
import z.x.c.k;
import z.x.c.l;

/**
 * Mirror of the fade-in: alpha goes from 1.0 down to 0.3 over 100 ms, linearly.
 */
public final class ProgressFadeOutAnimation extends l implements z.x.b.l<AnimationSpec, q_2> {
    public final ProgressBar $progressBar;

    public ProgressFadeOutAnimation(ProgressBar progressBar) {
        super(1);
        this.$progressBar = progressBar;
    }

    @Override
    public q_2 invoke(AnimationSpec animationSpec) {
        AnimationSpec spec = animationSpec;
        k.g(spec, "$this$play");
        spec.setTargets(AppUtilsKt.singletonListOf(this.$progressBar));
        spec.duration = 100L;
        AnimationSpec.animateAlpha(spec, new float[]{1.0f, 0.3f}, null, 2);
        spec.interpolator = new LinearInterpolator();
        return q_2.a;
    }
}
