/*
 * Fades tab fragments while the pager is dragged: the page being left and the page coming in get
 * alpha between 0.3 and 1, based on positionOffset. The direction is fixed from the first two
 * offsets of a scroll, and the fragments are cached at first use. reset clears all of it on idle
 * and sets the current fragment back to alpha 1. Subclasses supply the fragments, the current item
 * and the swipe flag; when isSwipeEnabled is true, the fading is skipped and onPageSelected
 * restores alpha.
 */
package com.fenrivel.novel.pages.talvetix.widget;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import app.image.LogUtils2;

import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;

public abstract class TabPageChangeListener implements ViewPager.OnPageChangeListener {


    /**
     * -1 means no offset has been seen yet in this scroll.
     */
    public float lastPositionOffset = -1f;

    /**
     * 判断是否是左滑动还是右滑动
     */
    public Boolean isLeftSlide;

    public AbsTalveTixTabFragment currentFragment;
    public AbsTalveTixTabFragment rightFragment;
    public AbsTalveTixTabFragment leftFragment;

    public abstract AbsTalveTixTabFragment getCurrentFragment();

    public abstract int getCurrentItem();

    public abstract AbsTalveTixTabFragment getRightFragment();

    public abstract AbsTalveTixTabFragment getLeftFragment();

    public abstract boolean isSwipeEnabled();

    /**
     * Subclasses overriding this must call super, or the cached fragments and direction survive
     * into the next scroll.
     */
    @CallSuper
    public void reset() {
        lastPositionOffset = -1f;
        isLeftSlide = null;
        currentFragment = null;
        rightFragment = null;
        leftFragment = null;
        AbsTalveTixTabFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.setLayoutAlpha(1f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            reset();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isSwipeEnabled()) {
            return;
        }
        float lastOffset = lastPositionOffset;
        // 如果当前位置偏移量为0，说明没有滚动，不处理
        if (positionOffset <= 0) {
            return;
        }
        // 异常情况处理 - 防止偏移量跳变
        if (lastOffset >= 0 && Math.abs(lastOffset - positionOffset) > 0.8) {
            AbsTalveTixTabFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.setLayoutAlpha(1f);
            }
            return;
        }
        lastPositionOffset = positionOffset;
        // The first sample is only stored, because the direction needs two offsets.
        if (lastOffset <= 0) {
            return;
        }
        // 判断是左滑还是右滑
        boolean leftSlide = isLeftSlide != null ? isLeftSlide : (positionOffset - lastOffset > 0);
        isLeftSlide = leftSlide;
        LogUtils2.debugLogAlt("TabPageChangeListener", "onPageScrolled:leftSlide = " + isLeftSlide + ", position = " + position + ",currentItem = " + getCurrentItem() + ", positionOffset = " + positionOffset);

        AbsTalveTixTabFragment currentFragment = this.currentFragment != null ? this.currentFragment : getCurrentFragment();
        if (currentFragment != null) {
            this.currentFragment = currentFragment;
        }

        if (leftSlide) {
            // 获取左边Fragment
            AbsTalveTixTabFragment leftFragment = this.leftFragment != null ? this.leftFragment : getLeftFragment();
            if (leftFragment != null) {
                this.leftFragment = leftFragment;
            }

            if (currentFragment != null) {
                // Example: offset 0.25 gives the current fragment 0.825 and the left fragment
                // 0.475; the two alphas always add up to 1.3.
                currentFragment.setLayoutAlpha(0.3f + 0.7f * (1 - positionOffset));
            }
            if (leftFragment != null) {
                leftFragment.setLayoutAlpha(0.3f + 0.7f * positionOffset);
            }
        } else {
            AbsTalveTixTabFragment rightFragment = this.rightFragment != null ? this.rightFragment : getRightFragment();
            if (rightFragment != null) {
                this.rightFragment = rightFragment;
            }

            if (currentFragment != null) {
                // Mirrors the left branch: offset 0.25 gives the current fragment 0.475 and the
                // right fragment 0.825.
                currentFragment.setLayoutAlpha(0.3f + positionOffset * 0.7f);
            }
            if (rightFragment != null) {
                rightFragment.setLayoutAlpha(0.3f + (1 - positionOffset) * 0.7f);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only when swiping is enabled, the case in which onPageScrolled skips fading, is the new
        // current fragment forced opaque here.
        if (isSwipeEnabled()) {
            AbsTalveTixTabFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.setLayoutAlpha(1f);
            }
        }
    }

}
