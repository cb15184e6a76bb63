/*
 * Selects the tab at a position in a VerticalSlidingTabLayout. It moves the checked state from the
 * old selected tab to the new one and can animate the indicator toward the new tab. It then
 * records the selection and scrolls to it. Reselecting the current tab only schedules a delayed
 * scroll, and only when forced.
 */
package app.tab.vertical.strip;

import android.animation.AnimatorSet;
import android.view.View;

import com.fenrivel.baselib.widget.tab.verticaltab.TabView;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout.TabStrip;

public final class SelectTabRunnable implements Runnable{

    public final VerticalSlidingTabLayout layout;
    public final int position;
    public final boolean smoothScroll;
    public final boolean forceReselect;

    @Override
    public final void run() {
        final TabView tabView = this.layout.getTabAt(this.position);
        // If the position has no tab, nothing happens; a different tab goes through the full
        // selection path.
        if (tabView != null && tabView != this.layout.selectedTabView) {
            final TabView selectedTabView = this.layout.selectedTabView;
            if (selectedTabView != null) {
                selectedTabView.setChecked(false);
            }
            tabView.setChecked(true);
            if (this.smoothScroll) {
                final TabStrip tabStrip = this.layout.mTabStrip;
                final int position = this.position;
                // This is the signed distance in tabs from the position the layout reports as
                // selected. StripAnimatorRunnable builds no animation when it is zero.
                final int delta = position - VerticalSlidingTabLayout.getSelectedPosition(tabStrip.layout);
                final View childAt = tabStrip.getChildAt(position);
                // Indicator target is centered vertically on the selected child
                final float sum = (float) childAt.getTop() + childAt.getBottom();
                final float indicatorHeight = tabStrip.layout.indicatorHeight;
                // For a child spanning 100 to 160 with a 20 px indicator, the top is (260 − 20) /
                // 2 = 120 and the bottom is 140.
                final float targetTop = (sum - indicatorHeight) / 2;
                final float targetBottom = indicatorHeight + targetTop;
                if (tabStrip.indicatorTop != targetTop || tabStrip.indicatorBottom != targetBottom) {
                    final AnimatorSet animatorSet = tabStrip.animatorSet;
                    // A running animation is ended first, so the indicator jumps to that
                    // animation's end value and the posted one starts from there.
                    if (animatorSet != null && animatorSet.isRunning()) {
                        final AnimatorSet runningSet = tabStrip.animatorSet;
                        if (runningSet != null) {
                            runningSet.end();
                        }
                    }
                    // Only the target bottom is passed; the update listener works out the top from
                    // the indicator height.
                    tabStrip.post(new StripAnimatorRunnable(delta, tabStrip, targetBottom, tabStrip.layout));
                }
            }
            // The selection is recorded before the scroll call, which passes false here; the
            // delayed reselect path passes true.
            this.layout.selectedTabView = tabView;
            this.layout.scrollToTab(this.position, false);
        }
        else if (tabView != null && this.forceReselect) {
            this.layout.post(new DelayedSelectRunnable(this.layout, this.position));
        }
    }

    public SelectTabRunnable(final VerticalSlidingTabLayout layout, final int position, final boolean smoothScroll, final boolean forceReselect) {
        this.layout = layout;
        this.position = position;
        this.smoothScroll = smoothScroll;
        this.forceReselect = forceReselect;
    }
}
