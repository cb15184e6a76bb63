/*
 * Quick-animate block that VideoRecBookLayer runs on event type 4003: it adds a FadeInAnimation
 * for the stored view to the builder's group of animations played together, then returns Unit so
 * it fits Function1.
 */
package app.feature.videorec.layer.anim;

import android.view.View;

import app.anim.AnimatorBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FadeInQuickAnimate extends Lambda implements Function1 {
    public final View view;

    @Override
    public Object invoke(Object builder) {
        AnimatorBuilder animatorBuilder = (AnimatorBuilder) builder;
        Intrinsics.checkNotNullParameter(animatorBuilder, "$this$quickAnimate");
        animatorBuilder.addTogether(new FadeInAnimation(this.view));
        return Unit.INSTANCE;
    }

    public FadeInQuickAnimate(View view) {
        super(1);
        this.view = view;
    }
}
