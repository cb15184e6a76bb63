/*
 * End action for the Me page overlay reveal: lifts the scroll block set when the animation started
 * and records on the fragment that the overlay is now shown.
 */
package app.mine;

import com.fenrivel.novel.pages.mine.MineFragmentV3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MineStateResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final MineFragmentV3 fragment;

    public MineStateResetAction(MineFragmentV3 mineFragmentV3) {
        super(0);
        this.fragment = mineFragmentV3;
    }

    @Override
    public Unit invoke() {
        MineFragmentV3 mineFragment = this.fragment;
        mineFragment.setScrollBlocked(false);
        mineFragment.setOverlayShown(true);
        return Unit.INSTANCE;
    }
}
