/*
 * Scrolls its first child along one axis and springs it back after an over-scroll.
 * onInterceptTouchEvent claims a gesture once it passes the touch slop in a direction the view can
 * move. onTouchEvent then drags through moveBy and, on lift or cancel, passes the position and
 * velocity to fling. fling and computeScroll share one OverScroller: fling starts a fling or
 * spring-back, and each frame computeScroll feeds its position through overScrollBy into
 * onOverScrolled. The drag flag and last touch position are shared by both touch handlers.
 */
package com.belnevio.comic.lib.ui.firstLastTips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Holds one child and scrolls it by drag and fling along its orientation: 0 horizontal, 1
 * vertical. Past the ends it moves only where canOverScrollHorizontally/Vertically allow, slowed
 * by the friction factors, and springs back when the finger lifts.
 */
public class HorizontalAndVerticalScrollView extends FrameLayout {
    public boolean scrollEnabled = true;
    /**
     * 0 scrolls horizontally and 1 vertically; for any other value both scroll ranges are 0.
     */
    private int orientation = 1;
    private boolean measureChildExactly = false;
    /**
     * Set once a gesture is claimed, and cleared on up, cancel and endDrag.
     */
    private boolean dragging = false;
    private float lastX;
    private float lastY;
    /**
     * Obtained lazily on the first touch event and recycled by endDrag.
     */
    private VelocityTracker velocityTracker;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public HorizontalAndVerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            // Any running animation stops and the view returns to the origin, so an offset along
            // the old axis does not carry over to the new one.
            scroller.abortAnimation();
            scrollTo(0, 0);
            requestLayout();
        }
    }

    /** true measures the child at exactly this view's inner size instead of letting it grow along the orientation. */
    public void setMeasureChildExactly(boolean measureChildExactly) {
        this.measureChildExactly = measureChildExactly;
        requestLayout();
    }

    public boolean canOverScrollHorizontally(int deltaX) {
        return false;
    }

    public boolean canOverScrollVertically(int deltaY) {
        return false;
    }

    public float getFrictionFactorX() {
        return 1.0F;
    }

    public float getFrictionFactorY() {
        return 1.0F;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // Inner size is the measured size less padding, floored at 0.
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (measureChildExactly) {
            child.measure(exactWidth, exactHeight);
        } else if (orientation == 0) {
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED), exactHeight);
        } else {
            child.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
        }
    }

    private int getScrollRangeX() {
        if (orientation != 0 || getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int getScrollRangeY() {
        if (orientation != 1 || getChildCount() == 0) {
            return 0;
        }
        // With a 500 px inner height and a 1200 px tall child, the range is 700; a child that fits
        // gives 0.
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /** Whether a move by delta along the orientation may scroll: inside the range, or past it where allowed. */
    private boolean canMove(int delta) {
        if (orientation == 0) {
            int x = getScrollX() + delta;
            return (x >= 0 && x <= getScrollRangeX() && getScrollRangeX() > 0) || canOverScrollHorizontally(delta);
        }
        int y = getScrollY() + delta;
        // Movement inside the range needs a non-zero range; from scrollY 0 a delta of -20 lands at
        // -20, outside, so only canOverScrollVertically can permit it.
        return (y >= 0 && y <= getScrollRangeY() && getScrollRangeY() > 0) || canOverScrollVertically(delta);
    }

    private void moveBy(int delta) {
        if (orientation == 0) {
            int rangeX = getScrollRangeX();
            int target = getScrollX() + delta;
            // Past an end the step is scaled by the friction factor: a factor of 0.5 turns a 30 px
            // step into 15.
            if (target < 0 || target > rangeX) {
                delta = Math.round(delta * getFrictionFactorX());
            }
            // Over-scroll up to one view width is allowed only when permitted; otherwise
            // overScrollBy clamps the position to the range.
            int maxOver = canOverScrollHorizontally(delta) ? getWidth() : 0;
            overScrollBy(delta, 0, getScrollX(), getScrollY(), rangeX, 0, maxOver, 0, true);
        } else {
            int rangeY = getScrollRangeY();
            int target = getScrollY() + delta;
            if (target < 0 || target > rangeY) {
                delta = Math.round(delta * getFrictionFactorY());
            }
            int maxOver = canOverScrollVertically(delta) ? getHeight() : 0;
            overScrollBy(0, delta, getScrollX(), getScrollY(), 0, rangeY, 0, maxOver, true);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // overScrollBy only reports the clamped position; applying it here is what moves the view,
        // both while dragging and during scroller animation.
        super.scrollTo(scrollX, scrollY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // A finger landing on a running fling or spring-back claims the gesture at once.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // A positive value means the finger moved left or up, toward a larger scroll
                    // offset.
                    float moved = orientation == 0 ? lastX - ev.getX() : lastY - ev.getY();
                    // The gesture is claimed only past the slop and only when this view can move
                    // that way; otherwise events keep going to the child. Ancestors are then told
                    // not to intercept.
                    if (Math.abs(moved) > touchSlop && canMove((int) moved)) {
                        dragging = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            // When scrolling is disabled, touches get plain FrameLayout handling.
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Before a drag starts, the last position stays at the down point, so this delta
                // is the total travel since down, which the slop test needs.
                int delta = (int) (orientation == 0 ? lastX - ev.getX() : lastY - ev.getY());
                if (!dragging && Math.abs(delta) > touchSlop && canMove(delta)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Only a drag moves the view and advances the last position.
                if (dragging) {
                    moveBy(delta);
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Also when the drag flag was already cleared: a view left past an end springs back.
                int velocity = 0;
                if (dragging) {
                    // Velocity is in pixels per second, capped at the maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    velocity = (int) (orientation == 0 ? velocityTracker.getXVelocity() : velocityTracker.getYVelocity());
                }
                // The velocity is negated because the finger and the scroll offset move in
                // opposite directions.
                fling(-velocity);
                endDrag();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancel carries no velocity, so it can only spring back.
                fling(0);
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Flings inside the range, or springs back to it when displaced past an end. */
    private void fling(int velocity) {
        int rangeX = getScrollRangeX();
        int rangeY = getScrollRangeY();
        boolean inside = getScrollX() >= 0 && getScrollX() <= rangeX && getScrollY() >= 0 && getScrollY() <= rangeY;
        // A 2000 px/s lift inside a 700 px range starts a fling; a slow lift, or a position past
        // an end, springs back instead.
        if (inside && Math.abs(velocity) > minFlingVelocity && (rangeX > 0 || rangeY > 0)) {
            int velocityX = orientation == 0 ? velocity : 0;
            int velocityY = orientation == 0 ? 0 : velocity;
            scroller.fling(getScrollX(), getScrollY(), velocityX, velocityY, 0, rangeX, 0, rangeY);
        } else if (!scroller.springBack(getScrollX(), getScrollY(), 0, rangeX, 0, rangeY)) {
            return;
        }
        // Schedules a frame so computeScroll drives the animation.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation has finished, which ends the
        // per-frame loop.
        if (scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            if (oldX != x || oldY != y) {
                // The step is applied with a full view size of over-scroll allowed, so a
                // spring-back from past an end is not cut short by clamping.
                overScrollBy(x - oldX, y - oldY, oldX, oldY, getScrollRangeX(), getScrollRangeY(), getWidth(), getHeight(), false);
            }
            postInvalidateOnAnimation();
        }
    }
}
