/*
 * Each frame, scrolls the sliding page dot horizontally to the animator's current value with zero
 * vertical scroll. The animator has to produce Integer values for the cast to succeed.
 */
package app.bookdetail.banner;

import android.animation.ValueAnimator;

import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;

public class SlidingDotScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlidingPageDot dot;

    public SlidingDotScrollListener(SlidingPageDot dot) {
        this.dot = dot;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        dot.scrollTo((Integer) animation.getAnimatedValue(), 0);
    }
}
