/*
 * Kotlin receiver lambda that sets up an AnimationSpec to fade the reward frame from opaque to
 * transparent. It targets only that frame, takes its duration from the fragment and uses a linear
 * curve.
 */
package app.mine;

import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.pages.mine.MineFragmentV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayFadeAnimationAction extends Lambda<Unit> implements Function1<AnimationSpec, Unit> {
    public final FrameLayout frameLayout;
    public final MineFragmentV3 fragment;

    public PlayFadeAnimationAction(FrameLayout frameLayout, MineFragmentV3 mineFragmentV3) {
        super(1);
        this.frameLayout = frameLayout;
        this.fragment = mineFragmentV3;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AnimationSpec animationSpec) {
        AnimationSpec spec = animationSpec;
        // The parameter is the spec acting as the lambda's receiver ($this$play), so it must not
        // be null.
        Intrinsics.checkNotNullParameter(spec, "$this$play");
        spec.setTargets(AppUtilsKt.singletonListOf(this.frameLayout));
        spec.duration = this.fragment.getAnimationDuration();
        spec.interpolator = new LinearInterpolator();
        // Mask 2 marks the second argument, passed as null, as defaulted.
        AnimationSpec.animateAlpha$default(spec, new float[]{1.0f, 0.0f}, null, 2);
        return Unit.INSTANCE;
    }
}
