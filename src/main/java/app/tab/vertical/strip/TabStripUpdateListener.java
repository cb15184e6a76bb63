/*
 * Moves a tab strip's indicator on each animation frame. The animated value becomes the bottom
 * edge, the top follows at the layout's indicator height above it, and the strip is redrawn.
 */
package app.tab.vertical.strip;

import android.animation.ValueAnimator;

import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout.TabStrip;

public final class TabStripUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final TabStrip strip;

    public final VerticalSlidingTabLayout layout;

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final TabStrip strip = this.strip;
        // The value goes through toString and parseFloat, so it must be a number whose text form
        // parses as a float.
        final String string = valueAnimator.getAnimatedValue().toString();
        strip.indicatorBottom = Float.parseFloat(string);
        final TabStrip strip2 = this.strip;
        // With a bottom of 140 and a height of 20, the top becomes 120, so the indicator keeps its
        // height as it moves.
        strip2.indicatorTop = strip2.indicatorBottom - this.layout.indicatorHeight;
        strip2.invalidate();
    }

    public TabStripUpdateListener(final TabStrip strip, final VerticalSlidingTabLayout layout) {
        this.strip = strip;
        this.layout = layout;
    }
}
