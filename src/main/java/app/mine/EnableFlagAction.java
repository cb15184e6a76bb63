/*
 * Kotlin no-argument callback that sets the fragment's isScrollBlocked flag to true and returns
 * Unit; HideRewardAction is what clears the same flag again.
 */
package app.mine;

import com.fenrivel.novel.pages.mine.MineFragmentV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableFlagAction extends Lambda<Unit> implements Function0<Unit> {
    public final MineFragmentV3 fragment;

    public EnableFlagAction(MineFragmentV3 mineFragmentV3) {
        super(0);
        this.fragment = mineFragmentV3;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.fragment.isScrollBlocked = true;
        return Unit.INSTANCE;
    }
}
