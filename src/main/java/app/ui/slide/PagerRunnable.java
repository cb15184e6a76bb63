/*
 * Runnable that holds one pager and calls its refreshEmptyHolder when run, so that call can be
 * passed wherever a Runnable is accepted.
 */
package app.ui.slide;

import com.fenrivel.novel.pages.talvetix.widget.HorizontalSlideViewPager;

public final class PagerRunnable implements Runnable {
   public final HorizontalSlideViewPager pager;

   @Override
   public final void run() {
      this.pager.refreshEmptyHolder();
   }

   public PagerRunnable(HorizontalSlideViewPager pager) {
      this.pager = pager;
   }
}
