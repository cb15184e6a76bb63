/*
 * Handles a tap on a CommonTabLayout tab, which is identified by an Integer stored as the view's
 * tag rather than by its position in a container. A different tab becomes current through
 * setCurrentTab and is reported as selected, and the current tab is reported as reselected.
 */
package app.tab;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.widget.tab.CommonTabLayout;

public class TabClickListener implements View.OnClickListener {
    public final CommonTabLayout tabLayout;

    public TabClickListener(CommonTabLayout commonTabLayout) {
        this.tabLayout = commonTabLayout;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // The tag must be a non-null Integer, or the cast or unboxing throws.
        int intValue = ((Integer) view.getTag()).intValue();
        CommonTabLayout commonTabLayout = this.tabLayout;
        if (commonTabLayout.currentTab != intValue) {
            // The layout switches before the listener runs, so listeners see the new currentTab.
            commonTabLayout.setCurrentTab(intValue);
            OnTabSelectListener onTabSelectListener = this.tabLayout.tabSelectListener;
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabSelected(intValue);
                return;
            }
            return;
        }
        OnTabSelectListener reselectListener = commonTabLayout.tabSelectListener;
        if (reselectListener != null) {
            reselectListener.onTabReselected(intValue);
        }
    }
}
