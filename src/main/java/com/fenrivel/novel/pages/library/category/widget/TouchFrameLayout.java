/*
 * Switches a linked ViewPager2's user input on and off from the touches passing through this
 * layout. A down records the point, and a move that is more vertical than horizontal turns pager
 * input off. An up or cancel clears the point and turns input back on. Every event then goes on to
 * the normal dispatch.
 */
package com.fenrivel.novel.pages.library.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class TouchFrameLayout extends FrameLayout {

    public int downX;
    public int downY;
    public ViewPager2 controlledViewPager;

    public TouchFrameLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A null event gives a null action and goes straight to the normal dispatch.
        Integer action = event != null ? event.getAction() : null;
        if (action != null && action == 0) {
            this.downX = (int) event.getX();
            this.downY = (int) event.getY();
        } else if (action != null && action == 2) {
            int currentX = (int) event.getX();
            int currentY = (int) event.getY();
            // A mostly vertical drag keeps the pager from taking the gesture.
            if (Math.abs(currentX - this.downX) < Math.abs(currentY - this.downY)) {
                // Example: a down at (100, 100) and a move to (110, 130) give 10 against 30, so
                // input goes off and stays off for the rest of the gesture; equal distances leave
                // it on.
                ViewPager2 controlledViewPager = this.controlledViewPager;
                if (controlledViewPager != null && controlledViewPager.isUserInputEnabled()) {
                    ViewPager2 pager = this.controlledViewPager;
                    if (pager != null) {
                        pager.setUserInputEnabled(false);
                    }
                }
            }
        } else if (action != null && (action == 1 || action == 3)) {
            this.downX = 0;
            this.downY = 0;
            ViewPager2 controlledViewPager = this.controlledViewPager;
            // Input is turned back on even if this layout did not turn it off.
            if (controlledViewPager != null) {
                controlledViewPager.setUserInputEnabled(true);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public final void setControlledViewPager(ViewPager2 controlledViewPager) {
        this.controlledViewPager = controlledViewPager;
    }
}
