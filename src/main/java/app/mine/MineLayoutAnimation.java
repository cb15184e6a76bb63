/*
 * Builds the Me page overlay reveal: the layout fades in while scrolling is blocked, and when the
 * animation ends scrolling is unblocked and the fragment is marked as showing the overlay.
 */
package app.mine;

import android.widget.FrameLayout;

import app.anim.AnimatorBuilder;
import com.fenrivel.novel.pages.mine.MineFragmentV3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MineLayoutAnimation extends Lambda<Unit> implements Function1<AnimatorBuilder, Unit> {
    public final MineFragmentV3 fragment;
    public final FrameLayout layout;

    public MineLayoutAnimation(FrameLayout frameLayout, MineFragmentV3 mineFragmentV3) {
        super(1);
        this.layout = frameLayout;
        this.fragment = mineFragmentV3;
    }

    @Override
    public Unit invoke(AnimatorBuilder animatorBuilder) {
        animatorBuilder.addTogether(new MineFadeInAnimation(this.layout, this.fragment));
        // The start action makes the layout visible before the fade runs, so the alpha change is
        // seen rather than applied to a hidden view.
        animatorBuilder.onStart = new MineShowLayoutAction(this.layout, this.fragment);
        animatorBuilder.onEnd = new MineStateResetAction(this.fragment);
        return Unit.INSTANCE;
    }
}
