/*
 * Pauses an AutoViewPager's auto scroll while the user drags it and resumes it when the finger
 * lifts or the gesture is cancelled. It also sets the scrolling flag that the page listener reads
 * to spot hand slides.
 */
package app.core.base.widget.viewpager;

import android.view.MotionEvent;
import android.view.View;

import app.image.LogUtils2;

import com.fenrivel.baselib.widget.viewpager.AutoViewPager;

public class AutoViewPagerTouchListener implements View.OnTouchListener {

    public final AutoViewPager pager;

    public AutoViewPagerTouchListener(AutoViewPager autoViewPager) {
        this.pager = autoViewPager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The touching flag means only the first MOVE of a gesture acts; a DOWN on its own changes
        // nothing.
        if (event.getAction() == MotionEvent.ACTION_MOVE && !pager.touching) {
            LogUtils2.debugLogAlt("AutoViewPager", "touch down/move action = %s", event.getAction());
            pager.touching = true;
            pager.scrolling = true;
            pager.stopAutoScroll();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            LogUtils2.debugLogAlt("AutoViewPager", "touch action up");
            pager.startAutoScroll();
            pager.touching = false;
        }
        // Returning false leaves the event for the pager to handle, so dragging still works.
        return false;
    }

}
