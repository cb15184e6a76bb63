/*
 * Animates a tab strip's indicator bottom edge from its current value to a target over 100 ms,
 * through TabStripUpdateListener. The new AnimatorSet is stored on the strip, where
 * SelectTabRunnable finds it to end a running animation.
 */
package app.tab.vertical.strip;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout.TabStrip;

public final class StripAnimatorRunnable implements Runnable{
    public final int index;

    public final TabStrip strip;

    public final float offset;

    public final VerticalSlidingTabLayout layout;

    @Override
    public final void run() {
        ValueAnimator valueAnimator;
        // A zero index means the tab did not change, so no animator is built and nothing starts.
        if (this.index != 0) {
            // The start value is read when the task runs, not when it is posted.
            final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { this.strip.indicatorBottom, this.offset });
            // The duration stays 100 ms however many tabs the indicator crosses.
            ofFloat.setDuration(100L);
            ofFloat.addUpdateListener(new TabStripUpdateListener(this.strip, this.layout));
            valueAnimator = ofFloat;
        }
        else {
            valueAnimator = null;
        }
        if (valueAnimator != null) {
            this.strip.animatorSet = new AnimatorSet();
            final AnimatorSet playSet = this.strip.animatorSet;
            if (playSet != null) {
                playSet.play(valueAnimator);
            }
            final AnimatorSet startSet = this.strip.animatorSet;
            if (startSet != null) {
                startSet.start();
            }
        }
    }

    public StripAnimatorRunnable(final int index, final TabStrip strip, final float offset, final VerticalSlidingTabLayout layout) {
        this.index = index;
        this.strip = strip;
        this.offset = offset;
        this.layout = layout;
    }
}
