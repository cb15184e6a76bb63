/*
 * Ties an AutoViewPager's automatic scrolling to window attachment: scrolling starts when the
 * observed view is attached and stops when it is detached from its window.
 */
package app.core.base.widget.viewpager;

import android.view.View;

import com.fenrivel.baselib.widget.viewpager.AutoViewPager;

public class AutoViewPagerAttachListener implements View.OnAttachStateChangeListener {

    public final AutoViewPager pager;

    public AutoViewPagerAttachListener(AutoViewPager autoViewPager) {
        this.pager = autoViewPager;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        pager.startAutoScroll();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        pager.stopAutoScroll();
    }

}
