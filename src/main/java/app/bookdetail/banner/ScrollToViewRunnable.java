/*
 * Scrolls a book detail scroll view so that a target view sits topOffset pixels below the scroll
 * view's top edge, using screen coordinates of both views. It acts once per pending-layout cycle:
 * when a smooth scroll is started, it sets isPendingLayout, and every later run does nothing while
 * that flag stays true.
 */
package app.bookdetail.banner;

import android.view.View;

import app.image.LogUtils2;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.detail.widget.BookDetailScrollView;

public final class ScrollToViewRunnable implements Runnable {
    public final BookDetailScrollView scrollView;
    public final View targetView;
    public final int topOffset;
    public final int duration;

    public ScrollToViewRunnable(BookDetailScrollView scrollView, View targetView, int topOffset, int duration) {
        this.scrollView = scrollView;
        this.targetView = targetView;
        this.topOffset = topOffset;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // While the flag is set, the run does nothing at all, including the fallback scroll.
        if(!this.scrollView.isPendingLayout) {
            View target = this.targetView;
            if(target != null) {
                int[] targetLocation = new int[2];
                target.getLocationOnScreen(targetLocation);
                int[] scrollLocation = new int[2];
                this.scrollView.getLocationOnScreen(scrollLocation);
                // For example, a target at screen y 900, the scroll view at y 200 and topOffset
                // 100 give offsetY 600, which is a downward smooth scroll of 600 pixels.
                int offsetY = targetLocation[1] - scrollLocation[1] - this.topOffset;
                // A negative offset means the target is already above the wanted spot. Together
                // with a null target, this falls through to the fixed scroll below without setting
                // the flag.
                if(offsetY >= 0) {
                    LogUtils2.debugLog("BookDetailScrollView", AppUtils.concatInt("offsetY = ", offsetY));
                    this.scrollView.smoothScrollBy(0, offsetY, this.duration);
                    this.scrollView.isPendingLayout = true;
                    return;
                }
            }

            BookDetailScrollView view = this.scrollView;
            // The fallback jumps straight to topWatchHeight with no animation.
            view.scrollTo(0, view.topWatchHeight);
        }
    }
}
