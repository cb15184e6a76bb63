/*
 * Wraps one scrollable child inside a ViewPager2 page and decides, gesture by gesture, whether the
 * child or the pager scrolls. onInterceptTouchEvent finds the nearest ViewPager2 ancestor and
 * checks whether the child can scroll along the pager's axis. If it can, the pager is blocked on
 * ACTION_DOWN; once a move passes the touch slop, the pager is either kept blocked or released
 * while this host intercepts. disallowParentIntercept, set through
 * setDisAllowParentInterceptTouch, changes the outcome in the cases that would otherwise release
 * the pager.
 */
package com.fenrivel.novel.feature.series.layer.infopanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.image.LogUtils2;

public final class SeriesNestedScrollableHost extends FrameLayout {

    public int touchSlop;
    public float touchStartX;
    public float touchStartY;
    public boolean disallowParentIntercept;

    public SeriesNestedScrollableHost(Context context) {
        this(context, null);
    }

    public SeriesNestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // A gesture counts as a drag only after the finger travels this many pixels.
        touchSlop = vc.getScaledTouchSlop();
    }

    @Nullable
    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Nullable
    private ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        View parentView;
        if (parent instanceof View) {
            parentView = (View)parent;
        } else {
            parentView = null;
        }

        View view;
        // Climbs one parent per step until it meets a ViewPager2, or a parent that is not a View,
        // which yields null.
        for(view = parentView; view != null && !(view instanceof ViewPager2); view = parent instanceof View ? (View)parent : null) {
            parent = view.getParent();
        }

        ViewPager2 pager;
        if (view instanceof ViewPager2) {
            pager = (ViewPager2)view;
        } else {
            pager = null;
        }

        return pager;
    }

    public final boolean canScrollInDirection(int orientation, float direction) {
        // The sign is flipped to turn finger movement into scroll direction. A finger moving right
        // (dx = +30) asks canScrollHorizontally(-1), i.e. whether the content can scroll back
        // toward its start.
        int scrollSign = (int)Math.signum(direction) * -1;
        // 0 and 1 match ViewPager2's horizontal and vertical orientations; any other value throws.
        switch(orientation) {
            case 0:
                View horizontalChild = this.getChild();
                return horizontalChild != null ? horizontalChild.canScrollHorizontally(scrollSign) : false;
            case 1:
                View verticalChild = this.getChild();
                return verticalChild != null ? verticalChild.canScrollVertically(scrollSign) : false;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent e) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        boolean intercepted;
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // A child that cannot scroll either way along the pager axis leaves the events to
            // default handling.
            if (!this.canScrollInDirection(orientation, -1.0F) && !this.canScrollInDirection(orientation, 1.0F)) {
                intercepted = super.onInterceptTouchEvent(e);
            } else {
                // On DOWN the parent is blocked so the child gets
                // first chance until the touch slop is passed.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    this.touchStartX = e.getX();
                    this.touchStartY = e.getY();
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - this.touchStartX;
                    float dy = e.getY() - this.touchStartY;
                    boolean isPageOrientation = orientation == 0;
                    boolean movingDown = (double)dy > 0.0;
                    float absDx = Math.abs(dx);
                    float absDy = Math.abs(dy);
                    if (absDx > (float)this.touchSlop || absDy > (float)this.touchSlop) {
                        // Matches a gesture across the pager axis, e.g. a mostly vertical drag on
                        // a horizontal pager. With the flag off, the pager is released and this
                        // host intercepts; with it on, the pager stays blocked.
                        if (isPageOrientation == (absDy > absDx)) {
                            if (!disallowParentIntercept) {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                            } else {
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else if (this.canScrollInDirection(orientation, isPageOrientation ? dx : dy)) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (!disallowParentIntercept || movingDown) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                        } else {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }

                intercepted = super.onInterceptTouchEvent(e);
            }
        } else {
            intercepted = super.onInterceptTouchEvent(e);
        }

        return intercepted;
    }

    /**
     * 设置外套 viewer 是否拦截NestedScrolledFrameLayout的事件分发
     * */
    public final void setDisAllowParentInterceptTouch(boolean disAllow) {
        this.disallowParentIntercept = disAllow;
        LogUtils2.infoLogAlt("NestedScrollableHost", "set disAllow:" + disAllow);
    }


}
