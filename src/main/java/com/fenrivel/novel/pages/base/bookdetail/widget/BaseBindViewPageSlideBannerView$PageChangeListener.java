package com.fenrivel.novel.pages.base.bookdetail.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * The banner's page listener as its slide animation listeners see it: the banner it drives and the
 * time of the last animation frame it handled, which the frame throttle reads and writes.
 */
public abstract class BaseBindViewPageSlideBannerView$PageChangeListener implements ViewPager.OnPageChangeListener {
    public final BaseBindViewPageSlideBannerView bindViewPageSlideBannerView;
    public long lastUpdateTime;

    public BaseBindViewPageSlideBannerView$PageChangeListener(BaseBindViewPageSlideBannerView bindViewPageSlideBannerView) {
        this.bindViewPageSlideBannerView = bindViewPageSlideBannerView;
    }
}
