/*
 * Handles a tap on a tab of a RoundIndicatorSlidingTabLayout. The tapped view's position in
 * tabsContainer is the tab index. A new index moves the ViewPager and reports onTabSelected, and
 * the current index reports onTabReselected.
 */
package app.tab;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.widget.tab.RoundIndicatorSlidingTabLayout;

public class RoundIndicatorClickListener implements View.OnClickListener {
    public final RoundIndicatorSlidingTabLayout tabLayout;

    public RoundIndicatorClickListener(RoundIndicatorSlidingTabLayout roundIndicatorSlidingTabLayout) {
        this.tabLayout = roundIndicatorSlidingTabLayout;
    }

    @Override
    public void onClick(View view) {
        // The click is reported to ClickAgent before anything else, even for views outside the
        // container.
        ClickAgent.onClick(view);
        int indexOfChild = this.tabLayout.tabsContainer.indexOfChild(view);
        // indexOfChild returns -1 for views that are not direct children of tabsContainer, and
        // those clicks are ignored.
        if (indexOfChild != -1) {
            if (this.tabLayout.viewPager.getCurrentItem() != indexOfChild) {
                RoundIndicatorSlidingTabLayout roundIndicatorSlidingTabLayout = this.tabLayout;
                // With snapOnTabClick the pager jumps without animation, and otherwise the
                // one-argument call uses the pager's default smooth scroll.
                if (roundIndicatorSlidingTabLayout.snapOnTabClick) {
                    roundIndicatorSlidingTabLayout.viewPager.setCurrentItem(indexOfChild, false);
                } else {
                    roundIndicatorSlidingTabLayout.viewPager.setCurrentItem(indexOfChild);
                }
                // The listener runs after the pager has been asked to change page.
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
