/*
 * Handles page selection in an AutoViewPager. It reports one-page slides made by hand and keeps
 * the pager's stored position in step. When the pager lands on either outer page, it wraps around
 * by jumping, without animation, to the page that fixLastPositionOf or fixFirstPositionOf gives.
 * Only pages that are not wrap points notify the item-show listener and restart auto scrolling. It
 * shares the scrolling flag with the touch listener, which sets it when a drag begins.
 */
package app.core.base.widget.viewpager;

import androidx.viewpager.widget.ViewPager;

import app.image.LogUtils2;

import com.fenrivel.baselib.widget.viewpager.AutoViewPager;

public class AutoViewPagerPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final AutoViewPager pager;

    public AutoViewPagerPageListener(AutoViewPager autoViewPager) {
        this.pager = autoViewPager;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        //check slide direction
        if (pager.scrolling && Math.abs(position - pager.position) == 1) {
            if (position > pager.position) {
                if (pager.slideListener != null) {
                    pager.slideListener.onSlideEnd();
                    LogUtils2.debugLogAlt("AutoViewPager", "slide to left by hand");
                }
            } else if (position < pager.position) {
                if (pager.slideListener != null) {
                    pager.slideListener.onSlideStart();
                    LogUtils2.debugLogAlt("AutoViewPager", "slide to right by hand");
                }
            }
        }

        pager.position = position;
        // fixPos is read before any wrap jump below, and the same value goes to both the item-show
        // and the select callbacks.
        final int fixPos = pager.getIndicatorPos();
        // Landing on the first page jumps to the last page given by fixLastPositionOf, and landing
        // on the real last page jumps to the first page given by fixFirstPositionOf. ViewPager
        // reports each such jump as a new selection.
        if (pager.viewPager.getCurrentItem() == AutoViewPager.firstPositionOf(pager)) {
            pager.viewPager.setCurrentItem(AutoViewPager.fixLastPositionOf(pager), false);
            pager.position = AutoViewPager.fixLastPositionOf(pager);
        } else if (pager.viewPager.getCurrentItem() == AutoViewPager.realLastPositionOf(pager)) {
            pager.viewPager.setCurrentItem(AutoViewPager.fixFirstPositionOf(pager), false);
            pager.position = AutoViewPager.fixFirstPositionOf(pager);
        } else {
            if (pager.itemShowListener != null) {
                LogUtils2.debugLogAlt("AutoViewPager", "should show fixPos = %s", fixPos);
                pager.itemShowListener.onItemShow(fixPos, pager.adapter != null ? pager.adapter.getItem(fixPos) : null);
            }
            if (pager.autoScroll) {
                pager.startAutoScroll();
            }
        }
        // This is cleared after every selection, so a later programmatic page change is not
        // mistaken for a hand slide.
        pager.scrolling = false;
        pager.indicatorView.setCurrentSelectedItem(pager.getIndicatorPos());
        //item selected
        if (pager.selectListener != null) {
            pager.selectListener.onSelect(fixPos);
        }
    }

}
