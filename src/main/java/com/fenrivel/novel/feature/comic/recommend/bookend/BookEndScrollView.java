/*
 * A ScrollView that handles touches only while its content can scroll up or down. When the content
 * fits, every touch is returned unhandled, so it can reach the views that contain or lie under
 * this one.
 */
package com.fenrivel.novel.feature.comic.recommend.bookend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BookEndScrollView extends ScrollView {
    public BookEndScrollView(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Both directions are checked, so a view scrolled to its top or bottom still takes drags.
        // If neither can scroll, this returns false before super runs, so no drag or fling starts.
        return (canScrollVertically(1) || canScrollVertically(-1)) && super.onTouchEvent(ev);
    }

    public BookEndScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public BookEndScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
    }
}
