package com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Seek bar that keeps horizontal drags away from its parent, but hands clearly vertical swipes
 * back to it.
 */
@SuppressLint({"ViewConstructor"})
public final class SeriesProhibitVerticalScrollSeekBar extends SSSeekBarFixed {
    public final int touchSlop;
    public float downX;
    public float downY;

    public SeriesProhibitVerticalScrollSeekBar(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SeriesProhibitVerticalScrollSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SeriesProhibitVerticalScrollSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The touch slop is scaled to screen density, so the vertical threshold below is the same
        // physical distance on every device.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean handToParent = false;
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        boolean handled = false;
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE.
        if (action != 0) {
            if (action == 1) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else if (action == 2) {
                // Example with a slop of 8px: the move must pass 16px vertically, and the
                // horizontal distance must be under half the vertical one. dy 20 with dx 9 gives
                // 0.45 and is released to the parent. Checking dy first also means the division
                // never runs with a zero divisor.
                float dx = Math.abs(this.downX - x);
                float dy = Math.abs(this.downY - y);
                // A mostly vertical move past the slop is handed back to the parent
                if (dy > ((float) (this.touchSlop * 2)) && (dx * 1.0f) / dy < 0.5f) {
                    handToParent = true;
                } else {
                    handToParent = false;
                }
                if (handToParent) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            this.downX = x;
            this.downY = y;
            // The gesture is claimed on down, so the parent cannot intercept before the drag
            // starts.
            getParent().requestDisallowInterceptTouchEvent(true);
            handToParent = false;
        }
        if (handToParent || super.onTouchEvent(motionEvent)) {
            handled = true;
        }
        return handled;
    }
}
