/*
 * Forwards every scroll change of this ScrollView to one listener, set through the field or
 * setScrollViewListener.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its ScrollViewListener each scroll change.
 */
public class XsScrollView extends ScrollView {
    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    public ScrollViewListener scrollViewListener;

    public XsScrollView(Context context) {
        super(context);
    }

    public XsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        // Only one listener is kept: a new one replaces the last, and null stops the callbacks.
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The ScrollView's own handling runs before the listener hears of the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(x, y, oldx, oldy);
        }
    }
}
