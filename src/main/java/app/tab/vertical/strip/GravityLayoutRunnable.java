/*
 * Places a tab strip's indicator according to the layout's indicator gravity, using the strip's
 * current width, then redraws the strip. Any other gravity leaves the indicator fields unchanged.
 */
package app.tab.vertical.strip;

import android.view.Gravity;

import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout.TabStrip;

public final class GravityLayoutRunnable implements Runnable{
    public final VerticalSlidingTabLayout layout;
    public final TabStrip strip;

    @Override
    public final void run() {
        if (this.layout.indicatorGravity == Gravity.END) {
            // END puts the indicator against the right edge: a 200 px strip with a 6 px indicator
            // gives a left of 194.
            this.strip.indicatorLeft = this.strip.getWidth() - this.layout.indicatorWidth;
        }
        else if (this.layout.indicatorGravity == Gravity.FILL) {
            // FILL saves the old width in originalIndicatorWidth, then stretches the indicator
            // across the whole strip.
            this.strip.originalIndicatorWidth = this.layout.indicatorWidth;
            this.layout.indicatorWidth = this.strip.getWidth();
        }
        this.strip.invalidate();
    }

    public GravityLayoutRunnable(final VerticalSlidingTabLayout layout, final TabStrip strip) {
        this.layout = layout;
        this.strip = strip;
    }
}
