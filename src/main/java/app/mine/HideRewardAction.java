/*
 * Kotlin callback that hides the reward overlay frame and then clears the fragment's
 * isScrollBlocked and isOverlayShown flags, undoing the block that EnableFlagAction sets.
 */
package app.mine;

import android.view.View;
import android.widget.FrameLayout;

import com.fenrivel.novel.pages.mine.MineFragmentV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideRewardAction extends Lambda<Unit> implements Function0<Unit> {
    public final FrameLayout frameLayout;
    public final MineFragmentV3 fragment;

    public HideRewardAction(FrameLayout frameLayout, MineFragmentV3 mineFragmentV3) {
        super(0);
        this.frameLayout = frameLayout;
        this.fragment = mineFragmentV3;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // GONE takes the frame out of layout as well as out of sight.
        this.frameLayout.setVisibility(View.GONE);
        MineFragmentV3 mineFragmentV3 = this.fragment;
        mineFragmentV3.isScrollBlocked = false;
        mineFragmentV3.isOverlayShown = false;
        return Unit.INSTANCE;
    }
}
