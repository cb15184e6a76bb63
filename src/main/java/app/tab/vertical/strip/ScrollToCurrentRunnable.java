/*
 * Moves the tab strip's indicator to the layout's currentPosition. The position is read when the
 * task runs, not when it is created, so a change made before it runs is picked up.
 */
package app.tab.vertical.strip;

import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout.TabStrip;

public final class ScrollToCurrentRunnable implements Runnable{

    public final VerticalSlidingTabLayout layout;

    @Override
    public final void run() {
        final TabStrip tabStrip = this.layout.mTabStrip;
        tabStrip.moveIndicatorTo(this.layout.currentPosition);
    }

    public ScrollToCurrentRunnable(final VerticalSlidingTabLayout layout) {
        this.layout = layout;
    }
}
