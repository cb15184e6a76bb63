/*
 * Sets up the animation spec it receives as the receiver of a play block, fading the collect view
 * from full to half opacity over 200 ms at a linear rate.
 */
package series.toolbar;

import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FadeOutPlayLambda extends Lambda implements Function1 {
    public final LinearLayout $collectView;

    public FadeOutPlayLambda(LinearLayout collectView) {
        super(1);
        this.$collectView = collectView;
    }

    @Override
    public Object invoke(Object val) {
        final AnimationSpec spec = (AnimationSpec) val;
        // A null receiver throws here, before any property of the spec is set.
        Intrinsics.checkNotNullParameter(spec, "$this$play");
        final List<LinearLayout> targets = AppUtilsKt.singletonListOf(this.$collectView);
        spec.setTargets(targets);
        spec.interpolator = new LinearInterpolator();
        spec.duration = 200L;
        // Alpha runs from 1.0 to 0.5, the reverse of FadeInPlayLambda, so a fade-in followed by
        // this leaves the view at half opacity.
        AnimationSpec.animateAlpha$default(spec, new float[]{1.0F, 0.5F}, null, 2);
        return Unit.INSTANCE;
    }
}
