/*
 * Keeps the tab selection in step with a ViewPager by listening for page changes and passing each
 * selected page to updateTabSelection; tab clicks go through a RoundIndicatorClickListener.
 */
package com.fenrivel.baselib.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.tab.RoundIndicatorClickListener;

/**
 * Round-indicator tabs bound to a ViewPager.
 */
public class RoundIndicatorSlidingTabLayout extends RoundIndicatorTabs implements ViewPager.OnPageChangeListener {
    /**
     * The pager currently bound; its listener registration moves when another pager is set.
     */
    public ViewPager viewPager;

    public RoundIndicatorSlidingTabLayout(Context context) {
        this(context, null);
    }

    public RoundIndicatorSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public OnClickListener createTabClickListener() {
        return new RoundIndicatorClickListener(this);
    }

    public void setViewPager(ViewPager viewPager) {
        // Unregisters from the previous pager so that pager no longer drives these tabs.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // Removing before adding keeps a single registration when the same pager is set again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Takes the pager's current page as the selected tab before refreshing the tabs.
        currentTab = viewPager.getCurrentItem();
        refreshTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
