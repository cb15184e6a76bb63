/*
 * Turns NestedScrollView scroll changes into one vertical delta. Subclasses receive only the
 * change in scrollY.
 */
package com.fenrivel.novel.pages.detail.widget;

import androidx.core.widget.NestedScrollView;

public abstract class BookDetailScrollDispatcher implements NestedScrollView.OnScrollChangeListener {
    public abstract void onScrollDelta(float f);

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Positive when the content has scrolled down; for example, scrollY 300 after 250 gives
        // 50. Horizontal movement is ignored.
        onScrollDelta((float) (scrollY - oldScrollY));
    }
}
