package app.mine;

import com.fenrivel.novel.pages.mine.MineFragmentV3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Start of the fade-out of the overlay: scrolling may not change the animation state until
 * MineLoginAnimationEnd runs.
 */
public final class MineLoginAnimationStart extends Lambda<Unit> implements Function0<Unit> {
    public final MineFragmentV3 fragment;

    public MineLoginAnimationStart(MineFragmentV3 mineFragmentV3) {
        super(0);
        this.fragment = mineFragmentV3;
    }

    @Override
    public Unit invoke() {
        this.fragment.setScrollBlocked(true);
        return Unit.INSTANCE;
    }
}
