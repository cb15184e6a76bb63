/*
 * A pager whose user swiping can be switched off, and which reports reselecting page 0 to its
 * listener. With scrollable false, both touch handlers return false, so touches go to the children
 * and dragging never changes page, while setCurrentItem still moves pages in code. Only the
 * listener given to setOnPageChangeListener is stored and notified again.
 */
package com.belnevio.read.component.shortvideo.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomScrollViewPager extends NovelViewPager {
    public boolean scrollable = true;

    public CustomScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollable) {
            try {
                // An IllegalArgumentException thrown while intercepting is caught and treated as
                // not intercepting, so the event continues to the children.
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollable) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // When item 0 is requested while the pager already shows 0, ViewPager reports nothing, so
        // the stored listener gets onPageSelected(0) explicitly.
        boolean scrollTo0 = super.getCurrentItem() == 0 && item == 0;
        // scrollTo0 is computed before this call because afterwards the current item already
        // equals the target. From page 2, setCurrentItem(0) gives false and the superclass
        // notifies as usual; from page 0 it gives true.
        super.setCurrentItem(item);
        if (scrollTo0 && pageChangeListener != null) {
            pageChangeListener.onPageSelected(0);
        }
    }

    /**
     * Holds only the most recent listener passed to setOnPageChangeListener; other listeners do
     * not receive the extra onPageSelected(0).
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
        pageChangeListener = listener;
    }


    public void setScrollable(boolean canScroll) {
        this.scrollable = canScroll;
    }
}
