/*
 * Configures an animation spec to fade the given view from alpha 0 to 1 over 300 ms at a linear
 * rate. When the animation starts, the spinner is hidden and the view is shown.
 */
package app.library.offshelf;

import android.view.View;
import android.view.animation.LinearInterpolator;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.pages.library.offshelf.BookOffShelfFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FadeInAnimationAction extends Lambda implements Function1 {
    public final View view;
    public final BookOffShelfFragment fragment;
    public FadeInAnimationAction(View view, BookOffShelfFragment fragment) {
        super(1);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        AnimationSpec spec = (AnimationSpec) o;
        Intrinsics.checkNotNullParameter(spec, "$this$play");
        // The start hook sets the view to VISIBLE, so the fade from alpha 0 can be seen instead of
        // running on a hidden view.
        spec.onStart = new HideEmptyStateAction(fragment, view);
        spec.setTargets(AppUtilsKt.singletonListOf(view));
        spec.interpolator = new LinearInterpolator();
        spec.duration = 300L;
        AnimationSpec.animateAlpha$default(spec, new float[]{0.0F, 1.0F}, null, 2);
        return Unit.INSTANCE;
    }
}
