/*
 * Builds the play block that fades one layout from fully transparent to fully opaque over 300 ms.
 * FadeInAnimationSet adds it to an animator group whose start callback first sets the layout's
 * alpha to zero and makes it visible.
 */
package app.profile.ui;

import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.anim.AnimationSpec;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FadeInAnimationConfig extends Lambda<Unit> implements Function1<AnimationSpec, Unit> {

    public final ConstraintLayout layout;

    public FadeInAnimationConfig(ConstraintLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public Unit invoke(AnimationSpec animationSpec) {
        AnimationSpec animationSpec2 = animationSpec;
        Intrinsics.checkNotNullParameter(animationSpec2, "$this$play");
        // The layout is the only target, so no other view's alpha changes.
        animationSpec2.setTargets(AppUtilsKt.singletonListOf(this.layout));
        AnimationSpec.animateAlpha$default(animationSpec2, new float[]{0.0f, 1.0f}, null, 2);
        animationSpec2.interpolator = new LinearInterpolator();
        // The interpolator is linear, so alpha rises evenly over the 300 ms: at 150 ms it is 0.5.
        animationSpec2.duration = 300L;
        return Unit.INSTANCE;
    }
}
