/*
 * Binds the round-indicator row to a ViewPager2: its page callback forwards each selected page to
 * updateTabSelection, and each tab gets a fresh click listener built around this layout. viewPager
 * is not set here, and the callback has no effect until a caller registers it on a pager.
 */
package com.fenrivel.baselib.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.tab.RoundIndicatorVp2ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Round-indicator tabs bound to a ViewPager2 through pageChangeCallback.
 */
public class RoundIndicatorVp2SlidingTabLayout extends RoundIndicatorTabs {
    /**
     * Pages of fragments, with their titles.
     */
    public static class InnerPagerAdapter extends FragmentStateAdapter {
        public final List<Fragment> fragments;
        public final String[] titles;

        public InnerPagerAdapter(Fragment host, List<? extends Fragment> fragments, String[] titles) {
            super(host);
            // Copied, so later changes to the caller's list do not change the page count; titles
            // is kept as given.
            this.fragments = new ArrayList<>(fragments);
            this.titles = titles;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the instance stored at position rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    public ViewPager2 viewPager;
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Recolors the tabs, scrolls the swiped-to tab into the middle and redraws the pill.
            updateTabSelection(position);
        }
    };

    public RoundIndicatorVp2SlidingTabLayout(Context context) {
        this(context, null);
    }

    public RoundIndicatorVp2SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public OnClickListener createTabClickListener() {
        return new RoundIndicatorVp2ClickListener(this);
    }
}
