/*
 * Deferred call that refreshes the banner's scroll state for its current position, read when run
 * executes rather than when the runnable is built.
 */
package app.bookdetail.slidebanner;

import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView;

public class SlideBannerScrollRunnable implements Runnable {
    public final BaseBindViewPageSlideBannerView view;

    public SlideBannerScrollRunnable(BaseBindViewPageSlideBannerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView = this.view;
        BaseBindViewPageSlideBannerView.updateScrollState(baseBindViewPageSlideBannerView, baseBindViewPageSlideBannerView.currentPosition);
    }
}
