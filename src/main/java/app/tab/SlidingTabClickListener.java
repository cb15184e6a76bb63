/*
 * Handles a tap on a SlidingTabLayout tab unless clickDisabled is set. A new tab is reported
 * through onTabSelected first. The listener then records the start and end tabs, marks the
 * indicator as animating and starts a 300 ms 0-to-1 animator that drives SlidingIndicatorAnimator.
 * Next it notifies tabSwitchListener, and only then moves the ViewPager. A tap on the current tab
 * only reports onTabReselected.
 */
package app.tab;

import android.animation.ValueAnimator;
import android.view.View;

import app.image.LogUtils2;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.widget.tab.SlidingTabLayout;

public class SlidingTabClickListener implements View.OnClickListener {
    public final boolean smoothScroll;
    public final SlidingTabLayout tabLayout;

    public SlidingTabClickListener(SlidingTabLayout slidingTabLayout, boolean smoothScroll) {
        this.tabLayout = slidingTabLayout;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        if (!this.tabLayout.clickDisabled) {
            // Views that are not direct children give -1 and are ignored.
            int indexOfChild = this.tabLayout.tabsContainer.indexOfChild(view);
            if (indexOfChild != -1) {
                if (this.tabLayout.viewPager.getCurrentItem() != indexOfChild) {
                    OnTabSelectListener onTabSelectListener = this.tabLayout.tabSelectListener;
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabSelected(indexOfChild);
                    }
                    SlidingTabLayout slidingTabLayout = this.tabLayout;
                    // The start tab is read from the layout's currentTab before the pager changes,
                    // so it is the tab being left.
                    int startTab = slidingTabLayout.currentTab;
                    slidingTabLayout.animStartTab = startTab;
                    slidingTabLayout.animEndTab = indexOfChild;
                    slidingTabLayout.indicatorAnimating = true;
                    // currentTab must index an existing child, or getChildAt returns null and this
                    // line throws.
                    int left = slidingTabLayout.tabsContainer.getChildAt(startTab).getLeft();
                    // The scroll offset at tap time becomes the base that SlidingIndicatorAnimator
                    // scrolls from.
                    int scrollX = this.tabLayout.getScrollX();
                    LogUtils2.infoLogAlt(LogUtils2.TAG, "indicator start = %s,end = %s", Integer.valueOf(startTab), Integer.valueOf(indexOfChild));
                    ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                    animator.setDuration(300);
                    animator.addUpdateListener(new SlidingIndicatorAnimator(slidingTabLayout, startTab, indexOfChild, scrollX, left));
                    // The animator also gets an IndicatorAnimationListener built on the same
                    // layout.
                    animator.addListener(new IndicatorAnimationListener(slidingTabLayout));
                    // The animation starts before setCurrentItem, so indicatorAnimating and the
                    // anim tab fields are set when the pager reports the change.
                    animator.start();
                    SlidingTabLayout switchedLayout = this.tabLayout;
                    TabSwitchListener tabSwitchListener = switchedLayout.tabSwitchListener;
                    if (tabSwitchListener != null) {
                        // Reads animStartTab and animEndTab back from the layout, which hold the
                        // values set a few lines above.
                        tabSwitchListener.onTabChanged(switchedLayout.animStartTab, switchedLayout.animEndTab);
                    }
                    // smoothScroll, fixed at construction, chooses between an animated and an
                    // instant page change.
                    this.tabLayout.viewPager.setCurrentItem(indexOfChild, this.smoothScroll);
                    return;
                }
                OnTabSelectListener reselectListener = this.tabLayout.tabSelectListener;
                if (reselectListener != null) {
                    reselectListener.onTabReselected(indexOfChild);
                }
            }
        }
    }
}
