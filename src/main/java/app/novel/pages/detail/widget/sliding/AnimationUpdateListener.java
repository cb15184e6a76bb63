package app.novel.pages.detail.widget.sliding;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.fenrivel.novel.pages.detail.widget.SlidingBookLayout;

/**
 * Drives the strip while the pager settles from prePosition to currentPosition without a drag:
 * the strip scrolls from the old card to the new one, the old card shrinks and the new one grows.
 * A jump over several pages only scrolls; the cards get their sizes when the animation ends.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlidingBookLayout layout;
    public final boolean multiPage;

    public AnimationUpdateListener(SlidingBookLayout layout, boolean multiPage) {
        this.layout = layout;
        this.multiPage = multiPage;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SlidingBookLayout layout = this.layout;
        float fraction = (Float) animation.getAnimatedValue();
        int from = layout.prePosition;
        int to = layout.currentPosition;
        layout.scrollTo((int) ((from + (to - from) * fraction) * layout.smallWidth), 0);
        if (this.multiPage || from >= layout.tabList.size() || to >= layout.tabList.size()) {
            return;
        }
        FrameLayout fromItem = layout.tabList.get(from);
        FrameLayout toItem = layout.tabList.get(to);
        layout.layoutTab(fromItem, (int) (layout.largeWidth - fraction * layout.widthDelta),
                (int) (layout.largeHeight - fraction * layout.heightDelta),
                layout.largeAlpha - fraction * layout.alphaDelta);
        layout.layoutTab(toItem, (int) (layout.smallWidth + fraction * layout.widthDelta),
                (int) (layout.smallHeight + fraction * layout.heightDelta),
                layout.smallAlpha + fraction * layout.alphaDelta);
    }
}
