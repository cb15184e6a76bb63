/*
 * Animation block that adds one group of simultaneous animations to the builder. Every listed view
 * dims from alpha 1 to 0.3 over 100 ms with a linear interpolator, and stays visible at 0.3
 * afterwards.
 */
package app.guide.slide;

import android.view.View;
import android.view.animation.LinearInterpolator;

import app.anim.AnimationSpec;
import app.anim.AnimatorBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FadeOutQuickBlock extends Lambda<Unit> implements Function1<AnimatorBuilder, Unit> {

    public FadeOutQuickBlock(List<? extends View> views) {
        super(1);
        this.views = (List<View>) views;
    }

    public final List<View> views;

    @Override
    public Unit invoke(AnimatorBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$quickAnimate");
        builder.addTogether(new Function1<AnimationSpec, Unit>() {
            @Override
            public Unit invoke(AnimationSpec spec) {
                Intrinsics.checkNotNullParameter(spec, "$this$play");
                // The list is the one given to the constructor and is read when the builder
                // invokes this block.
                spec.setTargets(views);
                spec.duration = 100L;
                // Mask 2 leaves the second argument at its default, so the null passed is ignored.
                AnimationSpec.animateAlpha$default(spec, new float[]{1f, 0.3f}, null, 2);
                spec.interpolator = new LinearInterpolator();
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
