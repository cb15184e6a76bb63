/*
 * Frame listener for an indicator animation from startIndex to endIndex. Each frame stores the
 * fraction on the layout, moves the indicator and restyles the tabs. It then scrolls the layout so
 * the moving indicator stays about a third of the width in from the left, and redraws.
 */
package app.tab;

import android.animation.ValueAnimator;

import com.fenrivel.baselib.widget.tab.SimpleSlidingTabLayout;

public class SimpleIndicatorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int endIndex;
    public final int scrollStartX;
    public final int startIndex;
    public final SimpleSlidingTabLayout tabLayout;

    public SimpleIndicatorAnimator(SimpleSlidingTabLayout simpleSlidingTabLayout, int startIndex, int endIndex, int scrollStartX) {
        this.tabLayout = simpleSlidingTabLayout;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.scrollStartX = scrollStartX;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The fraction is stored on the layout before the update calls so the layout holds the
        // current value during them.
        this.tabLayout.indicatorProgress = floatValue;
        this.tabLayout.updateIndicator(this.startIndex, this.endIndex, floatValue);
        this.tabLayout.updateTabStyles(this.startIndex, this.endIndex, floatValue);
        SimpleSlidingTabLayout simpleSlidingTabLayout = this.tabLayout;
        int end = this.endIndex;
        int start = this.startIndex;
        // With no tabs the scroll step is skipped, but the layout is still invalidated.
        if (simpleSlidingTabLayout.tabCount > 0) {
            // Total width of the tabs between start and end, signed by the direction of travel.
            float distance = 0.0f;
            // For example, start 1 and end 3 with tabWidths 100 and 120 at positions 1 and 2 and
            // tabSpacing 10 give 110 + 130 = 240. tabWidths must hold an entry for every index
            // below max(start, end).
            for (int min = Math.min(start, end); min < Math.max(start, end); min++) {
                distance += simpleSlidingTabLayout.tabWidths.get(min).floatValue() + simpleSlidingTabLayout.tabSpacing;
            }
            if (end <= start) {
                distance = 0.0f - distance;
            }
            // Continuing the example, a fraction of 0.5, a scrollStartX of 0 and a 900 px wide
            // layout give 0 + 120 - 300 = -180.
            int scrollX = this.scrollStartX + ((int) (floatValue * distance)) - simpleSlidingTabLayout.getWidth() / 3;
            // Scrolling only when the value changes avoids repeated scrollTo calls on frames with
            // the same integer offset.
            if (scrollX != simpleSlidingTabLayout.lastScrollX) {
                simpleSlidingTabLayout.lastScrollX = scrollX;
                if (end == 0) {
                    // 17 is View.FOCUS_LEFT, so moving to the first tab scrolls fully to the left
                    // edge.
                    simpleSlidingTabLayout.fullScroll(17);
                } else {
                    simpleSlidingTabLayout.scrollTo(simpleSlidingTabLayout.lastScrollX, 0);
                }
            }
        }
        this.tabLayout.invalidate();
    }
}
