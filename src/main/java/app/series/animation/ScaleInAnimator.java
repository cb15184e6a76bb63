/*
 * Sets up a one-view scale-in from 88% to full size on both axes for 120, using an ease-in-out
 * cubic Bezier curve. It is the scale half of the show animation built by ShowAnimatorSet, which
 * runs it together with the fade.
 */
package app.series.animation;

import android.util.Property;
import android.view.View;

import app.anim.AnimationSpec;
import app.anim.CubicBezierInterpolator;
import app.settings.ssconfig.AppUtilsKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScaleInAnimator extends Lambda implements Function1 {
    public final View view;

    public ScaleInAnimator(View view) {
        super(1);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        AnimationSpec animationSpec = (AnimationSpec) obj;
        Intrinsics.checkNotNullParameter(animationSpec, "$this$play");
        animationSpec.setTargets(AppUtilsKt.singletonListOf(this.view));
        // Both axes use the same start and end values. Each axis gets its own copy of the array,
        // so the two animateProperty calls never share one array.
        float[] values = {0.88f, 1.0f};
        float[] scaleXValues = Arrays.copyOf(values, 2);
        Property<View, Float> scaleX = View.SCALE_X;
        animationSpec.animateProperty(scaleX, Arrays.copyOf(scaleXValues, scaleXValues.length), null);
        float[] scaleYValues = Arrays.copyOf(values, 2);
        Property<View, Float> scaleY = View.SCALE_Y;
        animationSpec.animateProperty(scaleY, Arrays.copyOf(scaleYValues, scaleYValues.length), null);
        // The control points (0.42, 0) and (0.58, 1) give the standard ease-in-out shape: slow at
        // both ends and fastest in the middle.
        animationSpec.interpolator = new CubicBezierInterpolator(0.42d, 0.0d, 0.58d, 1.0d);
        animationSpec.duration = 120L;
        return Unit.INSTANCE;
    }
}
