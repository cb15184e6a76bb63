/*
 * ViewPager that tells its parent on each touch event whether it may intercept the gesture, based
 * on a reachTop flag set from outside.
 */
package com.fenrivel.novel.feature.bookreader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class CatalogViewPager extends ViewPager {
   
    /**
     * Defaults to false, which blocks parent interception until setReachTop(true) is called.
     */
    public boolean reachTop;

    public CatalogViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setReachTop(boolean reachTop) {
        this.reachTop = reachTop;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // let the parent intercept only while the list is scrolled to the top
        this.getParent().requestDisallowInterceptTouchEvent(!this.reachTop);
        // The disallow request is renewed on every event before normal dispatch, so a change to
        // reachTop takes effect on the next touch.
        return super.dispatchTouchEvent(ev);
    }
}
