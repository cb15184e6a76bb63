/*
 * A ViewPager whose paging can be switched off with setScrollEnable, but only until the next
 * finger down, which turns it back on in dispatchTouchEvent before children see the event. While
 * off, it neither intercepts nor consumes touches, so they stay with children or pass up to the
 * parent. Throwables from super are turned into false.
 */
package com.fenrivel.novel.pages.talvetix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Result;

/**
 * 书城页面ViewPager
 * 支持左右滑切换页面
 */
public final class MallViewPager extends ViewPager {

    public boolean scrollEnabled = true;

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // 每次按下时恢复可滑动
        if ((ev != null) && (ev.getActionMasked() == MotionEvent.ACTION_DOWN)) {
            // Reset before super dispatches, so a child that disables paging mid-gesture affects
            // only that gesture.
            scrollEnabled = true;
        }
        Object result1;
        try {
            result1 = super.dispatchTouchEvent(ev);
        } catch (Throwable e) {
            result1 = AppUtilsKt.createFailure(e);
        }
        boolean result2 = (Boolean) (result1 instanceof Result.Failure ? Boolean.FALSE : result1);
        return (result2);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is disabled, super is not even asked, so the pager's drag tracking gets no
        // events.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            Object result1;
            try {
                result1 = super.onTouchEvent(ev);
            } catch (Throwable e) {
                result1 = AppUtilsKt.createFailure(e);
            }
            boolean result2 = (Boolean) (result1 instanceof Result.Failure ? Boolean.FALSE : result1);
            // When super returns false or paging is off, the event goes unconsumed and passes back
            // up.
            if (result2) {
                return true;
            }
        }
        return false;
    }

    public final void setScrollEnable(boolean scrollEnable) {
        this.scrollEnabled = scrollEnable;
    }

    public MallViewPager(Context context) {
        this(context, (AttributeSet) null);
    }

    public MallViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
