package app.novel.pages.detail.widget.sliding;

import com.fenrivel.novel.pages.detail.widget.SlidingBookLayout;

/**
 * Posted by changeCurrentTab, so the strip scrolls to the current card once the new card sizes
 * are laid out.
 */
public final class ScrollToCurrentTask implements Runnable {
    public final SlidingBookLayout layout;

    public ScrollToCurrentTask(SlidingBookLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        SlidingBookLayout.scrollLayout(this.layout);
    }
}
