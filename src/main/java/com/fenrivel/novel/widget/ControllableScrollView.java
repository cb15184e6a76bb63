/*
 * ScrollView with three controls read from layout attributes and changeable later. focused makes
 * it ask its parent not to intercept, flipEnable false makes it swallow touches without scrolling,
 * and maxHeight caps the height it measures to.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import e.books.reading.apps.R;

public class ControllableScrollView extends ScrollView {
    public boolean focused;
    public boolean flipEnable;

    public boolean isFocused() {
        return this.focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
    }

    public int getMaxHeight() {
        return this.maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Defaults to Integer.MAX_VALUE, which leaves the measured height uncapped; a new value
     * applies on the next measure pass.
     */
    public int maxHeight;

    public ControllableScrollView(Context context) {
        this(context, (AttributeSet) null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Asked again on every intercept pass, so while focused an outer scroller can't take the
        // gesture over.
        if (this.focused) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With flipEnable false it returns true without calling super, so touches are consumed but
        // the content never scrolls.
        return !this.flipEnable ? true : super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's mode and caps only the size. For example, AT_MOST 800 with maxHeight
        // 300 measures with AT_MOST 300.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min(heightMeasureSpec, this.maxHeight), mode));
    }


    public ControllableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ControllableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The indices are positions in the styleable array: 0 flipEnable (default true), 1 focused
        // (default false), 2 maxHeight.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ControllableScrollView);
        focused = a.getBoolean(1, false);
        flipEnable = a.getBoolean(0, true);
        maxHeight = a.getInt(2, Integer.MAX_VALUE);
        a.recycle();
    }
}
