/*
 * A posted task that scrolls a VerticalSlidingTabLayout to a stored tab position with the flag set
 * to true. SelectTabRunnable posts it when an already selected tab is forced to reselect.
 */
package app.tab.vertical.strip;

import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;

public final class DelayedSelectRunnable implements Runnable{
    public final VerticalSlidingTabLayout layout;
    public final int position;

    @Override
    public final void run() {
        this.layout.scrollToTab(this.position, true);
    }

    public DelayedSelectRunnable(final VerticalSlidingTabLayout layout, final int position) {
        this.layout = layout;
        this.position = position;
    }
}
