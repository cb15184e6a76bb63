/*
 * Start action for the Me page overlay reveal: makes the layout visible and blocks scrolling on
 * the fragment while the overlay animates in; MineStateResetAction lifts the block when the
 * animation ends.
 */
package app.mine;

import android.view.View;
import android.widget.FrameLayout;

import com.fenrivel.novel.pages.mine.MineFragmentV3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MineShowLayoutAction extends Lambda<Unit> implements Function0<Unit> {
    public final FrameLayout layout;

    public final MineFragmentV3 fragment;

    public MineShowLayoutAction(FrameLayout frameLayout, MineFragmentV3 mineFragmentV3) {
        super(0);
        this.layout = frameLayout;
        this.fragment = mineFragmentV3;
    }

    @Override
    public Unit invoke() {
        this.layout.setVisibility(View.VISIBLE);
        this.fragment.setScrollBlocked(true);
        return Unit.INSTANCE;
    }
}
