/*
 * Wraps ViewPager with a switch for touch paging: while canScroll is false, swipes neither start
 * nor move a page change, and page changes made in code still go through the base class.
 */
package com.fenrivel.novel.pages.mine.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class SetScrollableViewPager extends ViewPager {
    // 为 false 时既不拦截也不处理触摸事件
    public boolean canScroll = true;
    public SetScrollableViewPager(Context context ) {
        this(context, null);
    }

    public SetScrollableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false without calling super lets touches reach the child pages instead of
        // being captured for a swipe; onTouchEvent below keeps the same rule.
        return canScroll ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return canScroll ? super.onTouchEvent(motionEvent) : false;
    }
}
