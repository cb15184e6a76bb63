/*
 * Lets a scrollable first child sit inside a ViewPager2 by deciding, on each intercepted touch,
 * whether its ancestors may intercept. onInterceptTouchEvent runs the handler, which finds the
 * nearest ViewPager2 ancestor and checks whether the child can scroll along that pager's
 * orientation. It then records the down point and, on moves, picks a side by comparing weighted
 * deltas with the touch slop. The disAllowParentInterceptTouch flag, set through its setter,
 * decides cross-axis drags and along-axis drags the child cannot follow.
 */
package com.fenrivel.novel.pages.library.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.image.LogUtils2;

public final class NestedScrollableHost extends FrameLayout {
    /**
     * System touch slop in pixels from ViewConfiguration; a move must pass it on one weighted axis
     * before any decision is made.
     */
    public int touchSlop;
    public boolean disAllowParentInterceptTouch;
    public float downX;
    public float downY;

    public NestedScrollableHost(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public NestedScrollableHost(Context context, AttributeSet attribute) {
        super(context, attribute);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private final View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    /**
     * Walks up from the direct parent until it meets a ViewPager2 or a parent that is not a View,
     * and returns null when none is found.
     */
    private final ViewPager2 getParentViewPager() {
        View pager = null;
        View v = this.getParent() instanceof View ? (View) this.getParent() : null;
        while (v != null && !(v instanceof ViewPager2)) {
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }

        if (v instanceof ViewPager2) {
            pager = v;
        } else {
            pager = null;
        }

        return (ViewPager2) pager;
    }

    private final void handleInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // If the child cannot scroll either way along the pager axis, the handler does nothing
            // and ancestors keep their default interception.
            if (this.canScroll(orientation, -1.0F) || this.canScroll(orientation, 1.0F)) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    this.downX = ev.getX();
                    this.downY = ev.getY();
                    // Claims the gesture at once on down; later moves may give it back.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    float scale = 1.0F;
                    if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                        float x = ev.getX();
                        float y = ev.getY();
                        float dx = x - this.downX;
                        float dy = y - this.downY;
                        boolean isHorizontal = orientation == 0;
                        boolean movingDown = (double) dy > 0.0D;
                        // The axis along the pager counts half, so the cross axis wins ties.
                        float scaledDx = Math.abs(dx) * (isHorizontal ? 0.5F : 1.0F);
                        float scaledDy = Math.abs(dy);
                        if (!isHorizontal) {
                            scale = 0.5F;
                        }

                        scaledDy *= scale;
                        if (scaledDx > (float) this.touchSlop || scaledDy > (float) this.touchSlop) {
                            // True when the weighted drag runs across the pager axis. For example,
                            // with a horizontal pager and slop 8, dx 20 and dy 12 weigh 10 against
                            // 12, which passes the slop and takes this branch; dx 30 and dy 10
                            // weigh 15 against 10 and go to the child check.
                            if (isHorizontal == (scaledDy > scaledDx)) {
                                if (this.disAllowParentInterceptTouch) {
                                    this.getParent().requestDisallowInterceptTouchEvent(true);
                                } else {
                                    this.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            } else if (this.canScroll(orientation, isHorizontal ? dx : dy)) {
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                            } else if (this.disAllowParentInterceptTouch && !movingDown) {
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Maps the finger delta to the opposite scroll direction: a positive delta asks the child
     * about direction -1, a negative one about 1, and zero about 0. Returns false with no child,
     * and throws for an orientation other than 0 or 1.
     */
    public final boolean canScroll(int orientation, float delta) {
        int direction = -((int) Math.signum(delta));
        boolean result;
        switch (orientation) {
            case 0:
                result = false;
                View horizontal = this.getChild();
                if (horizontal != null) {
                    result = horizontal.canScrollHorizontally(direction);
                }

                return result;
            case 1:
                result = false;
                View vertical = this.getChild();
                if (vertical != null) {
                    result = vertical.canScrollVertically(direction);
                }

                return result;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        this.handleInterceptTouchEvent(e);
        // The result is FrameLayout's default, so the handler only steers the ancestors and does
        // not change whether this host intercepts.
        return super.onInterceptTouchEvent(e);
    }

    public final void setDisAllowParentInterceptTouch(boolean disAllowParentInterceptTouch) {
        this.disAllowParentInterceptTouch = disAllowParentInterceptTouch;
        LogUtils2.infoLog("NestedScrollableHost", "set disAllow:" + disAllowParentInterceptTouch);
    }
}
