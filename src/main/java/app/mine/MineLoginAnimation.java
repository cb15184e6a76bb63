/*
 * Builds an animator for the Me page from three parts bound to the same fragment and layout: a
 * start action, a fade step run together with the others, and an end action.
 */
package app.mine;

import android.widget.FrameLayout;

import app.anim.AnimatorBuilder;
import com.fenrivel.novel.pages.mine.MineFragmentV3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MineLoginAnimation extends Lambda<Unit> implements Function1<AnimatorBuilder, Unit> {
    public final MineFragmentV3 fragment;
    public final FrameLayout layout;

    public MineLoginAnimation(MineFragmentV3 mineFragmentV3, FrameLayout frameLayout) {
        // Arguments come in fragment-then-layout order, unlike MineLayoutAnimation, which takes
        // the layout first.
        super(1);
        this.fragment = mineFragmentV3;
        this.layout = frameLayout;
    }

    @Override
    public Unit invoke(AnimatorBuilder animatorBuilder) {
        animatorBuilder.onStart = new MineLoginAnimationStart(this.fragment);
        animatorBuilder.addTogether(new PlayFadeAnimationAction(this.layout, this.fragment));
        animatorBuilder.onEnd = new MineLoginAnimationEnd(this.layout, this.fragment);
        return Unit.INSTANCE;
    }
}
