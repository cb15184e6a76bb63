/*
 * One-shot layout listener that sets the indicator's horizontal edges to those of the current tab
 * view after layout.
 */
package app.tab;

import android.view.View;
import android.view.ViewTreeObserver;

import app.image.ViewUtils;

import com.fenrivel.baselib.widget.tab.CommonTabLayout;

public class IndicatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CommonTabLayout tabLayout;

    public IndicatorLayoutListener(CommonTabLayout commonTabLayout) {
        this.tabLayout = commonTabLayout;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes it run only on the first layout pass.
        ViewUtils.removeLayoutListener(this.tabLayout.tabsContainer, this);
        CommonTabLayout commonTabLayout = this.tabLayout;
        // currentTab must index an existing child, because a null child would throw on getLeft.
        View childAt = commonTabLayout.tabsContainer.getChildAt(commonTabLayout.currentTab);
        this.tabLayout.indicatorBounds.left = childAt.getLeft();
        this.tabLayout.indicatorBounds.right = childAt.getRight();
    }
}
