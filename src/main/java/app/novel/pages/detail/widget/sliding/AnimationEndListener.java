package app.novel.pages.detail.widget.sliding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrivel.novel.pages.detail.widget.SlidingBookLayout;

/**
 * Ends a settle animation: the cards take their resting sizes, the listener hears of the page
 * change, and the pager, turned off when the animation started, pages again.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final SlidingBookLayout layout;

    public AnimationEndListener(SlidingBookLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SlidingBookLayout layout = this.layout;
        layout.changeCurrentTab(layout.currentPosition);
        layout.notifyPageChange(layout.prePosition, layout.currentPosition);
        if (layout.viewPager != null) {
            layout.viewPager.setEnable(true);
        }
    }
}
