package app.videorec.progress;

import android.widget.ProgressBar;

import app.anim.AnimatorBuilder;

import z.q_2;
import z.x.c.k;
import z.x.c.l;

/**
 * Adds the fade-out spec for the progress bar to the builder as a step that plays together with
 * the others.
 */
public final class ProgressFadeOutBlock extends l implements z.x.b.l<AnimatorBuilder, q_2> {
    public final ProgressBar $progressBar;

    public ProgressFadeOutBlock(ProgressBar progressBar) {
        super(1);
        this.$progressBar = progressBar;
    }

    @Override
    public q_2 invoke(AnimatorBuilder animatorBuilder) {
        AnimatorBuilder builder = animatorBuilder;
        k.g(builder, "$this$quickAnimate");
        builder.addTogether(new ProgressFadeOutAnimation(this.$progressBar));
        return q_2.a;
    }
}
