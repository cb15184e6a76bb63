/*
 * Clears the disallow-intercept request on itself before dispatching every touch event, so a
 * request a descendant made during an earlier event no longer stops this layout from intercepting.
 */
package com.fenrivel.novel.pages.library.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class NoDisallowFrameLayout extends FrameLayout {

    public NoDisallowFrameLayout(Context context) {
        this(context, null, 0);
    }

    public NoDisallowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDisallowFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        this.requestDisallowInterceptTouchEvent(false);
        return super.dispatchTouchEvent(event);
    }
}
