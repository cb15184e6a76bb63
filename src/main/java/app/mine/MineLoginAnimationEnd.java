package app.mine;

import android.view.View;
import android.widget.FrameLayout;

import com.fenrivel.novel.pages.mine.MineFragmentV3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * End of the fade-out of the overlay: the faded layout is hidden, the overlay counts as not shown
 * and scrolling drives the animation state again.
 */
public final class MineLoginAnimationEnd extends Lambda<Unit> implements Function0<Unit> {
    public final FrameLayout layout;
    public final MineFragmentV3 fragment;

    public MineLoginAnimationEnd(FrameLayout frameLayout, MineFragmentV3 mineFragmentV3) {
        super(0);
        this.layout = frameLayout;
        this.fragment = mineFragmentV3;
    }

    @Override
    public Unit invoke() {
        this.layout.setVisibility(View.GONE);
        this.fragment.setOverlayShown(false);
        this.fragment.setScrollBlocked(false);
        return Unit.INSTANCE;
    }
}
