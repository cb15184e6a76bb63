/*
 * Fills an AnimatorBuilder for a together-group on one view. At start, ShowViewAction makes the
 * view visible. Then the fade and the scale-in run side by side on that view.
 */
package app.series.animation;

import android.view.View;

import app.anim.AnimatorBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAnimatorSet extends Lambda implements Function1 {
    public final View view;

    public ShowAnimatorSet(View view) {
        super(1);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        AnimatorBuilder animatorBuilder = (AnimatorBuilder) obj;
        Intrinsics.checkNotNullParameter(animatorBuilder, "$this$together");
        // The start action makes the view visible when the group begins, so the view shows while
        // its alpha rises from 0.
        animatorBuilder.onStart = new ShowViewAction(this.view);
        animatorBuilder.addTogether(new FadeInAnimator(this.view));
        animatorBuilder.addTogether(new ScaleInAnimator(this.view));
        return Unit.INSTANCE;
    }
}
