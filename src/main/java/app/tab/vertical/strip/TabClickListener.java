/*
 * Click handler for tab views. It finds the clicked view's index in the layout's tab strip and
 * selects that tab. It then passes the same index to the layout's tab click listener, if there is
 * one.
 */
package app.tab.vertical.strip;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;

public final class TabClickListener implements View.OnClickListener{
    public final VerticalSlidingTabLayout layout;

    @Override
    public final void onClick(final View view) {
        ClickAgent.onClick(view);
        final LinearLayout tabStrip = this.layout.mTabStrip;
        // A view that is not in the strip gives -1, which is passed on unchanged.
        final int indexOfChild = tabStrip.indexOfChild(view);
        // Under Kotlin's $default convention, mask 8 sets bit 3, so the fourth argument takes its
        // default value and the false passed for it is ignored.
        VerticalSlidingTabLayout.selectTab$default(this.layout,indexOfChild, false, true, false, 8);
        final VerticalSlidingTabLayout.OnTabClickListener listener = this.layout.onTabClickListener;
        if (listener != null) {
            listener.onTabClick(indexOfChild);
        }
    }

    public TabClickListener(final VerticalSlidingTabLayout layout) {
        this.layout = layout;
    }
}
