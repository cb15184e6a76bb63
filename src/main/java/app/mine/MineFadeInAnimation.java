/*
 * Configures one animation step of the Me page reveal: the given frame layout fades from fully
 * transparent to fully opaque at a constant rate, over the duration the MineFragmentV3 supplies.
 */
package app.mine;

import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.pages.mine.MineFragmentV3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MineFadeInAnimation extends Lambda<Unit> implements Function1<AnimationSpec, Unit> {
    public final FrameLayout layout;

    public MineFadeInAnimation(FrameLayout frameLayout, MineFragmentV3 mineFragmentV3) {
        super(1);
        this.layout = frameLayout;
        this.fragment = mineFragmentV3;
    }

    public final MineFragmentV3 fragment;

    @Override
    public Unit invoke(AnimationSpec animationSpec) {
        // Only the single layout is targeted, so other views keep their alpha.
        animationSpec.setTargets(AppUtilsKt.singletonListOf(this.layout));
        animationSpec.duration = this.fragment.getAnimationDuration();
        // A linear interpolator makes the alpha change at an even rate from start to end.
        animationSpec.interpolator = new LinearInterpolator();
        AnimationSpec.animateAlpha$default(animationSpec, new float[]{0.0f, 1.0f}, null, 2);
        return Unit.INSTANCE;
    }
}
