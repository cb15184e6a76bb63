/*
 * Vertical scroll view that reports each scroll change to at most one listener, passing the new
 * vertical offset and whether the content moved down.
 */
package com.fenrivel.novel.feature.mine.medal.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.fenrivel.novel.widget.CommonVerticalScrollView;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MedalListScrollView extends CommonVerticalScrollView {
    public ScrollEventListener scrollEventListener;

    public MedalListScrollView(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
    }

    /**
     * Holds one listener at a time; a later call replaces the earlier one.
     */
    public final void setScrollEventListener(ScrollEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.scrollEventListener = listener;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        ScrollEventListener listener = this.scrollEventListener;
        if (listener != null) {
            // Direction comes from comparing offsets: oldY 120 to y 180 gives true, while an equal
            // y, as in a horizontal-only change, gives false.
            listener.onPositionChanged(y, y > oldY);
        }

    }

    public interface ScrollEventListener {
        void onPositionChanged(int scrollY, boolean isScrollingDown);
    }
}
