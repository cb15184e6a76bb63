/*
 * Tracks which fragment a ViewPager is showing and tells fragments when they become shown or
 * hidden as pages change. On each selection it looks up the current page's fragment through the
 * adapter and compares it with the one remembered from the previous selection. It then hides the
 * old fragment and shows the new one.
 */
package com.belnevio.read.component.shortvideo.impl.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

@Deprecated
public class PagerVisibilityDispatcher extends ViewPager.SimpleOnPageChangeListener {
    public final ViewPager viewPager;
    /**
     * Fragment found at the last selection; it is null before any selection or when that page
     * holds no AbsFragment.
     */
    public AbsFragment mCurFragment;

    public PagerVisibilityDispatcher(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first keeps the same listener from being registered twice on the pager.
        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
    }

    @Nullable
    public static AbsFragment findCurrentFragment(@Nullable ViewPager pager) {
        if (pager == null) {
            return null;
        }
        PagerAdapter adapter = pager.getAdapter();
        int currentItem = pager.getCurrentItem();
        // Guards getItem against an empty adapter or an out-of-range index, for example count 3
        // with current item 3.
        boolean canItemChecked = adapter != null && adapter.getCount() > currentItem && currentItem >= 0;
        if (canItemChecked && adapter instanceof FragmentPagerAdapter) {
            FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) adapter;
            Fragment fragment = pagerAdapter.getItem(currentItem);
            if (fragment instanceof AbsFragment) {
                return (AbsFragment) fragment;
            }
        }
        return null;
    }

    @Override
    public void onPageSelected(int position) {
        AbsFragment oldFragment = mCurFragment;
        AbsFragment currentFragment = findCurrentFragment(viewPager);
        mCurFragment = currentFragment;
        // When the same fragment is selected again, it is only re-shown if it is not already
        // visible, and no hide is sent to it.
        if (oldFragment == currentFragment && currentFragment != null) {
            if (!currentFragment.isVisibleToUser()) {
                currentFragment.dispatchVisibility(true);
            }
            return;
        }
        if (oldFragment != null) {
            oldFragment.dispatchVisibility(false);
        }
        if (currentFragment != null) {
            currentFragment.dispatchVisibility(true);
        }
    }
}
