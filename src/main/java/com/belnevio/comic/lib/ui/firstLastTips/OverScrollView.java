/*
 * Scroll view that lets the user pull past the content edges only after a caller arms an edge
 * through enableStartOverScroll or enableEndOverScroll, and it limits the pull to per-side
 * distances read from XML attributes. Each ACTION_DOWN disarms both edges. Once an edge is armed
 * mid-gesture, dispatchTouchEvent rewrites the next event as a fresh ACTION_DOWN and feeds the
 * rest of the gesture to this view's own intercept and touch handlers until up or cancel.
 * overScrollBy stores the resulting offset in overScrollX and overScrollY, and a non-zero offset
 * keeps the canOverScroll checks true. Orientation 0 works on the horizontal axis and orientation
 * 1 on the vertical axis.
 */
package com.belnevio.comic.lib.ui.firstLastTips;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belnevio.comic.lib.ui.R;

public class OverScrollView extends HorizontalAndVerticalScrollView {
    public final int topOverScroll;
    public final int bottomOverScroll;
    public final int leftOverScroll;
    public final int rightOverScroll;
    public float frictionFactorX;
    public float frictionFactorY;
    public boolean overScrollActive = false;
    public boolean touchIntercepted = false;
    public boolean startEdgeEnabled = false;
    public boolean endEdgeEnabled = false;
    public int overScrollX = 0;
    public int overScrollY = 0;

    public OverScrollView(Context context) {
        this(context, null);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OverScrollView, defStyleAttr, 0);
        topOverScroll = array.getDimensionPixelOffset(R.styleable.OverScrollView_topOverScroll, 0);
        bottomOverScroll = array.getDimensionPixelOffset(R.styleable.OverScrollView_bottomOverScroll, 0);
        leftOverScroll = array.getDimensionPixelOffset(R.styleable.OverScrollView_leftOverScroll, 0);
        rightOverScroll = array.getDimensionPixelOffset(R.styleable.OverScrollView_rightOverScroll, 0);
        // Friction factors default to 1 and are clamped into 0..1; for example, an XML value of
        // 1.5 becomes 1 and -0.2 becomes 0.
        frictionFactorX = array.getFloat(R.styleable.OverScrollView_frictionFactorX, 1.0F);
        frictionFactorY = array.getFloat(R.styleable.OverScrollView_frictionFactorY, 1.0F);
        frictionFactorX = Math.max(frictionFactorX, 0.0F);
        frictionFactorX = Math.min(frictionFactorX, 1.0F);
        frictionFactorY = Math.max(frictionFactorY, 0.0F);
        frictionFactorY = Math.min(frictionFactorY, 1.0F);
        array.recycle();
        // Over-scroll mode is forced to always here, and the setOverScrollMode override below
        // ignores any later value.
        this.setOverScrollMode(OVER_SCROLL_ALWAYS);
        if (!this.scrollEnabled) {
            this.scrollEnabled = true;
        }
        this.setMeasureChildExactly(true);
    }

    /**
     * Arms the start edge for the current gesture and clears touchIntercepted, so the next
     * dispatched event is rewritten as ACTION_DOWN. The method always returns false.
     */
    public boolean enableStartOverScroll() {
        this.overScrollActive = true;
        this.touchIntercepted = false;
        this.startEdgeEnabled = true;
        return false;
    }

    public boolean enableEndOverScroll() {
        this.overScrollActive = true;
        this.touchIntercepted = false;
        this.endEdgeEnabled = true;
        return false;
    }

    @Override
    public boolean canOverScrollHorizontally(int deltaX) {
        if (this.overScrollX != 0) {
            return true;
        }
        if (!this.overScrollActive) {
            return false;
        }
        // True when the start edge is armed and deltaX <= 0, or when the end edge is armed and
        // deltaX >= 0; with only the start edge armed, deltaX -5 gives true and deltaX 5 gives
        // false.
        return !((!startEdgeEnabled || deltaX > 0) && (!endEdgeEnabled || deltaX < 0));
    }

    @Override
    public boolean canOverScrollVertically(int deltaY) {
        if (this.overScrollY != 0) {
            return true;
        }
        if (!this.overScrollActive) {
            return false;
        }
        return !((!startEdgeEnabled || deltaY > 0) && (!endEdgeEnabled || deltaY < 0));
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Scrollability is reported only along the orientation axis and only while an edge is
        // armed; direction is not read.
        return this.getOrientation() == 0 && (startEdgeEnabled || endEdgeEnabled);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return this.getOrientation() == 1 && (startEdgeEnabled || endEdgeEnabled);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every new gesture starts disarmed, so an edge armed during one drag does not carry over
        // into the next.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            overScrollActive = false;
            touchIntercepted = false;
            startEdgeEnabled = false;
            endEdgeEnabled = false;
        }
        if (overScrollActive) {
            if (!touchIntercepted) {
                touchIntercepted = true;
                // Only the first event after arming is rewritten, so the handlers below begin a
                // fresh drag at this event.
                ev.setAction(MotionEvent.ACTION_DOWN);
            }
            this.onInterceptTouchEvent(ev);
            this.onTouchEvent(ev);
            // On up or cancel the view disarms and also runs the normal dispatch path; every armed
            // event is still reported as consumed.
            if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
                overScrollActive = false;
                touchIntercepted = false;
                super.dispatchTouchEvent(ev);
            }
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public float getFrictionFactorX() {
        return frictionFactorX;
    }

    @Override
    public float getFrictionFactorY() {
        return frictionFactorY;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        boolean clampedX = false, clampedY = false;
        int newScrollX = scrollX + deltaX;
        int newScrollY = scrollY + deltaY;

        // The allowed range is [-leftOverScroll, scrollRangeX + rightOverScroll] horizontally and
        // [-topOverScroll, scrollRangeY + bottomOverScroll] vertically.
        int right = scrollRangeX + rightOverScroll, left = -leftOverScroll;
        int top = -topOverScroll, bottom = scrollRangeY + bottomOverScroll;

        if (this.getOrientation() == 0) {
            // A move toward an unarmed side snaps to 0 without marking the axis clamped. Example:
            // start edge armed, leftOverScroll 80, scrollX -60, deltaX -40 gives newScrollX -100,
            // which is below -80, so it becomes -80 and clampedX is true.
            if ((!endEdgeEnabled && newScrollX > 0) || (!startEdgeEnabled && newScrollX < 0)) {
                newScrollX = 0;
            } else if (newScrollX > right) {
                newScrollX = right;
                clampedX = true;
            } else if (newScrollX < left) {
                newScrollX = left;
                clampedX = true;
            }
        }

        if (this.getOrientation() == 1) {
            if ((!endEdgeEnabled && newScrollY > 0) || (!startEdgeEnabled && newScrollY < 0)) {
                newScrollY = 0;
            } else if (newScrollY > bottom) {
                newScrollY = bottom;
                clampedY = true;
            } else if (newScrollY < top) {
                newScrollY = top;
                clampedY = true;
            }
        }

        // The axis not matching the orientation is stored as scroll plus delta, with no limit
        // applied.
        this.overScrollX = newScrollX;
        this.overScrollY = newScrollY;
        this.onOverScrolled(this.overScrollX, this.overScrollY, clampedX, clampedY);

        return clampedX || clampedY;
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        super.setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
