/*
 * ScrollView whose touch scrolling can be switched off, either through the isScrollable XML
 * attribute (default true) or through setScrollable at runtime.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.util2.AppUtils;

import com.bytedance.baselib.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustableScrollView extends ScrollView {
    public boolean scrollable = true;

    public AdjustableScrollView(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Takes effect from the next touch event on; the current scroll position is left as it is.
     */
    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override // android.widget.ScrollView, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When disabled, returning false means this view never takes a gesture away from its
        // children, so they keep receiving touches.
        if (!this.scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.widget.ScrollView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false here also reports the event as unhandled, so this view does not scroll
        // on it.
        if (!this.scrollable) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public AdjustableScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public AdjustableScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        AppUtils.checkContextAndMap(context, "context");
        // Attributes are read with the caller's defStyleAttr and no default style resource, and
        // the TypedArray is recycled right after the single boolean is read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AdjustableScrollView, i, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…ollView, defStyleAttr, 0)");
        this.scrollable = obtainStyledAttributes.getBoolean(R.styleable.AdjustableScrollView_isScrollable, true);
        obtainStyledAttributes.recycle();
    }
}
