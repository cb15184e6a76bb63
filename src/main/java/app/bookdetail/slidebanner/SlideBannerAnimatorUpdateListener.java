/*
 * Turns each frame of a float animation into banner scroll state. Forward runs set the offset to
 * the animated value and dispatch a scroll toward the page before currentPosition. Backward runs
 * set the offset to one minus the value and dispatch an offset change for the page after it. A
 * throttle time kept on the shared page listener limits handled frames to ones at least 32 ms
 * apart, and each handled frame ends with updateScrollState on the chosen page.
 */
package app.bookdetail.slidebanner;

import android.animation.ValueAnimator;

import app.image.LogUtils2;

import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView;
import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView$PageChangeListener;

public class SlideBannerAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseBindViewPageSlideBannerView$PageChangeListener pageListener;
    public final boolean smoothScroll;

    public SlideBannerAnimatorUpdateListener(BaseBindViewPageSlideBannerView$PageChangeListener pageListener, boolean smoothScroll) {
        this.pageListener = pageListener;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // throttle updates to at most one every 32 ms
        if (System.currentTimeMillis() - this.pageListener.lastUpdateTime < 32) {
            return;
        }
        // The time is stored on the page listener, so every update listener built with the same
        // page listener shares one throttle window.
        this.pageListener.lastUpdateTime = System.currentTimeMillis();
        BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView = this.pageListener.bindViewPageSlideBannerView;
        int currentPosition = baseBindViewPageSlideBannerView.currentPosition - 1;
        if (baseBindViewPageSlideBannerView.scrollForward) {
            // The cast requires the animator to produce Float values, as ValueAnimator.ofFloat
            // does; any other type throws ClassCastException.
            baseBindViewPageSlideBannerView.positionOffset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView2 = this.pageListener.bindViewPageSlideBannerView;
            baseBindViewPageSlideBannerView2.dispatchScroll(this.smoothScroll, baseBindViewPageSlideBannerView2.prePosition, currentPosition);
        } else {
            // Example: an animated value of 0.25 gives an offset of 0.75, and with currentPosition
            // 3 the target page is 4, while a forward run would target page 2.
            baseBindViewPageSlideBannerView.positionOffset = 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue();
            BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView2 = this.pageListener.bindViewPageSlideBannerView;
            currentPosition = baseBindViewPageSlideBannerView2.currentPosition + 1;
            BaseBindViewPageSlideBannerView.dispatchOffsetChanged(baseBindViewPageSlideBannerView2, currentPosition);
        }
        LogUtils2.debugLogAlt(this.pageListener.bindViewPageSlideBannerView.tag, "onAnimationUpdate scrollToCurrentTab");
        BaseBindViewPageSlideBannerView.updateScrollState(this.pageListener.bindViewPageSlideBannerView, currentPosition);
    }
}
