/*
 * Frame listener for a SlidingTabLayout indicator animation. Each frame stores the fraction on the
 * layout, then moves the indicator, restyles the tabs between startIndex and endIndex and updates
 * the scroll position. It invalidates last so the frame is drawn with all three changes.
 */
package app.tab;

import android.animation.ValueAnimator;

import com.fenrivel.baselib.widget.tab.SlidingTabLayout;

public class SlidingIndicatorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int endIndex;
    public final int startIndex;
    public final int startLeft;
    public final int startScrollX;
    public final SlidingTabLayout tabLayout;

    public SlidingIndicatorAnimator(SlidingTabLayout slidingTabLayout, int startIndex, int endIndex, int startScrollX, int startLeft) {
        this.tabLayout = slidingTabLayout;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startScrollX = startScrollX;
        this.startLeft = startLeft;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.tabLayout.indicatorProgress = floatValue;
        this.tabLayout.updateIndicator(this.startIndex, this.endIndex, floatValue);
        this.tabLayout.updateTabStyles(this.startIndex, this.endIndex, floatValue);
        // The scroll starts from the offset captured when the animation was created, so the
        // layout's own scroll changes during the animation do not feed back into it.
        this.tabLayout.updateScroll(this.startScrollX, this.endIndex, floatValue);
        this.tabLayout.invalidate();
    }
}
