/*
 * Builder block that adds one ProgressFadeOutAnimation for the captured bar; VideoRecProgressLayer
 * hands it to AppUtils.buildConfig and starts the result on event 4002.
 */
package app.videorec.progress;

import android.widget.ProgressBar;

import app.anim.AnimatorBuilder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressFadeOutBlock extends Lambda<Unit> implements kotlin.jvm.functions.Function1<AnimatorBuilder, Unit> {
    public final ProgressBar $progressBar;

    public ProgressFadeOutBlock(ProgressBar progressBar) {
        super(1);
        this.$progressBar = progressBar;
    }

    @Override
    public Unit invoke(AnimatorBuilder animatorBuilder) {
        AnimatorBuilder builder = animatorBuilder;
        Intrinsics.checkNotNullParameter(builder, "$this$quickAnimate");
        // Each invoke creates a new spec, so the block can be built more than once without sharing
        // animation state.
        builder.addTogether(new ProgressFadeOutAnimation(this.$progressBar));
        return Unit.INSTANCE;
    }
}
