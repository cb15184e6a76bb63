/*
 * Does the same as the round-indicator click handler, but for a layout backed by ViewPager2. A tap
 * on a new tab moves the pager and then calls onTabSelected, and a tap on the current tab calls
 * onTabReselected.
 */
package app.tab;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.widget.tab.RoundIndicatorVp2SlidingTabLayout;

public class RoundIndicatorVp2ClickListener implements View.OnClickListener {
    public final RoundIndicatorVp2SlidingTabLayout tabLayout;

    public RoundIndicatorVp2ClickListener(RoundIndicatorVp2SlidingTabLayout roundIndicatorVp2SlidingTabLayout) {
        this.tabLayout = roundIndicatorVp2SlidingTabLayout;
    }

    @Override
    public void onClick(View view) {
        // ClickAgent sees every click, including ones later dropped because the view is not a tab.
        ClickAgent.onClick(view);
        int indexOfChild = this.tabLayout.tabsContainer.indexOfChild(view);
        // A value of -1 means the view is not a direct child of tabsContainer, so nothing else
        // happens.
        if (indexOfChild != -1) {
            if (this.tabLayout.viewPager.getCurrentItem() != indexOfChild) {
                RoundIndicatorVp2SlidingTabLayout roundIndicatorVp2SlidingTabLayout = this.tabLayout;
                // setCurrentItem with false switches instantly. The one-argument ViewPager2 form
                // scrolls smoothly.
                if (roundIndicatorVp2SlidingTabLayout.snapOnTabClick) {
                    roundIndicatorVp2SlidingTabLayout.viewPager.setCurrentItem(indexOfChild, false);
                } else {
                    roundIndicatorVp2SlidingTabLayout.viewPager.setCurrentItem(indexOfChild);
                }
                // Selection is reported only after the page switch has been requested.
                OnTabSelectListener onTabSelectListener = this.tabLayout.tabSelectListener;
                if (onTabSelectListener != null) {
                    onTabSelectListener.onTabSelected(indexOfChild);
                }
            } else {
                OnTabSelectListener reselectListener = this.tabLayout.tabSelectListener;
                if (reselectListener != null) {
                    reselectListener.onTabReselected(indexOfChild);
                }
            }
        }
    }
}
