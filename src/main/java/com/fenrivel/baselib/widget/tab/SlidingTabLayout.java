/*
 * Rebuilds a row of title TextViews in the inherited tab container and keeps it in step with a
 * ViewPager through the three page-change callbacks. refresh recreates the tabs, records each
 * title's text width, fixes currentTab and scrolls the row to it after layout. onPageScrolled
 * feeds the inherited fromTab, toTab and positionOffset fields. onPageSelected moves the selection
 * and the scroll. While indicatorAnimating is set, the pager callbacks leave the indicator state
 * and the scroll alone.
 */
package com.fenrivel.baselib.widget.tab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.tab.SlidingTabClickListener;
import app.tab.TabSwitchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A SimpleSlidingTabLayout bound to a ViewPager: one title tab per page, the indicator follows the
 * page scroll, and a tab click animates the indicator and moves the pager (SlidingTabClickListener).
 */
public class SlidingTabLayout extends SimpleSlidingTabLayout implements ViewPager.OnPageChangeListener {
    /**
     * Pages of fragments with their titles.
     */
    public static class InnerPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;
        public final List<String> titles;

        public InnerPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
            // With this behavior only the current fragment reaches the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = new ArrayList<>(fragments);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Null when there are no titles or fewer titles than pages: with 3 titles, position 3
            // gives null.
            return titles != null && position < titles.size() ? titles.get(position) : null;
        }
    }

    public final LinearLayout tabsContainer;
    public ViewPager viewPager;
    public boolean clickDisabled;
    public boolean indicatorAnimating;
    public int animStartTab;
    public int animEndTab;
    public TabSwitchListener tabSwitchListener;
    public boolean smoothScrollOnClick = true;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Aliases the container the superclass created in its constructor, so the tabs built here
        // go into the superclass's layout.
        tabsContainer = mLlTabContainer;
    }

    /**
     * Rebuilds the tabs from titles; smooth scrolls the row to the current tab.
     */
    public void refresh(boolean smooth) {
        tabsContainer.removeAllViews();
        // Width bookkeeping is reset so it matches only the tabs about to be added.
        tabWidths.clear();
        realWidth = 0f;
        tabCount = titles == null ? 0 : titles.size();
        for (int i = 0; i < tabCount; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i) == null ? "" : titles.get(i));
            // The listener receives smoothScrollOnClick's value now, so changing the flag later
            // needs another refresh to take effect.
            tab.setOnClickListener(new SlidingTabClickListener(this, smoothScrollOnClick));
            // With tabSpaceEqual each tab gets zero width and weight 1, so the row's width is
            // split evenly; otherwise each tab wraps its text.
            LinearLayout.LayoutParams params = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // The divider gap follows every tab but the last: four tabs get three gaps.
            if (i < tabCount - 1) {
                params.setMargins(0, 0, (int) tabDivider, 0);
            }
            tab.setIncludeFontPadding(false);
            tabsContainer.addView(tab, params);
            // Measures the text alone, before layout, so padding is not included.
            tabWidths.add(tab.getPaint().measureText(tab.getText().toString()));
        }
        tabSpacing = tabDivider;
        // A stale index from a longer list falls back to the first tab.
        if (currentTab >= tabCount) {
            currentTab = 0;
        }
        updateTabStyles();
        // Posted so the tabs are laid out before their positions are read; the start position is
        // taken when the runnable runs. The smooth path uses a ValueAnimator with its default
        // duration, feeding progress 0..1 to updateScroll.
        post(() -> {
            int startScrollX = getScrollX();
            if (smooth) {
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.addUpdateListener(a -> updateScroll(startScrollX, currentTab, (float) a.getAnimatedValue()));
                animator.start();
            } else {
                updateScroll(startScrollX, currentTab, 1.0f);
            }
        });
        invalidate();
    }

    /**
     * Scrolls the row from startScrollX toward the place that centers tab endIndex, by progress.
     */
    public void updateScroll(int startScrollX, int endIndex, float progress) {
        View tab = tabsContainer.getChildAt(endIndex);
        if (tab == null) {
            return;
        }
        // The target centers the tab. Example: start 0, target 500 and progress 0.4 give 200.
        int target = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
        int scrollX = (int) (startScrollX + (target - startScrollX) * progress);
        // lastScrollX skips repeated scrolls to the same spot. It keeps the unclamped value, while
        // the scroll itself is clamped at 0.
        if (scrollX != lastScrollX) {
            lastScrollX = scrollX;
            scrollTo(Math.max(0, scrollX), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Ignored while a click animation runs, so swipe offsets do not fight it; with no tabs
        // there is nothing to track.
        if (indicatorAnimating || tabCount == 0) {
            return;
        }
        fromTab = position;
        // On the last page toTab equals fromTab, so isAnimating stays false. Example: position 1
        // at offset 0.3 tracks tab 1 toward tab 2.
        toTab = Math.min(position + 1, tabCount - 1);
        this.positionOffset = positionOffset;
        isAnimating = positionOffset > 0f && fromTab != toTab;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        // During a click animation the row's scroll is left to that animation.
        if (!indicatorAnimating) {
            updateScroll(getScrollX(), position, 1.0f);
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Clears isAnimating once the pager is idle, unless a click animation still owns the
        // indicator, and then redraws.
        if (state == ViewPager.SCROLL_STATE_IDLE && !indicatorAnimating) {
            isAnimating = false;
            invalidate();
        }
    }
}
