/*
 * Wraps a single scrollable child inside a ViewPager2 and decides, on each intercepted touch,
 * whether the child or the pager gets the gesture. On down it asks its ancestors not to intercept.
 * Once a move passes the touch slop, a drag across the pager's axis releases them, and a drag
 * along the axis stays with the child only while the child can still scroll that way. It works
 * only through requestDisallowInterceptTouchEvent and always returns the parent class's intercept
 * result. If there is no ViewPager2 ancestor, or the child cannot scroll either way along the
 * pager's axis, nothing is changed.
 */
package com.fenrivel.novel.feature.mine.profile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout;

import java.util.LinkedHashMap;

public final class NestedScrollableHost extends RoundCornerFrameLayout {
    public float touchStartX;
    public float touchStartY;
    public int touchSlop;

    public NestedScrollableHost(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new LinkedHashMap<>();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private final View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Walks up through View parents to the nearest ViewPager2, and returns null if the chain ends
     * first.
     */
    private final ViewPager2 getParentViewPager() {
        View view = getParent() instanceof View ? (View) getParent() : null;
        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        }
        return null;
    }

    private final void handleInterceptTouchEvent(MotionEvent ev) {
        float scaledDx;
        float scaledDy;
        ViewPager2 viewPager2 = getParentViewPager();
        if (viewPager2 != null) {
            int orientation = viewPager2.getOrientation();
            // A child that cannot scroll in either direction along the pager's axis leaves the
            // pager in full control.
            if (!canScrollInOrientation(orientation, -1.0f)) {
                if (!canScrollInOrientation(orientation, 1.0f)) {
                    return;
                }
            }
            // On down, the pager is blocked until
            // the move direction is known. The request travels up through each ancestor.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchStartX = ev.getX();
                this.touchStartY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                float x = ev.getX() - this.touchStartX;
                float y = ev.getY() - this.touchStartY;
                boolean isHorizontal = false;
                if (orientation == 0) {
                    isHorizontal = true;
                }
                // Movement along the pager's axis is halved, so diagonal drags lean toward the
                // cross axis: in a horizontal pager, dx 30 and dy 20 give 15 against 20, which
                // counts as a cross-axis drag.
                if (isHorizontal) {
                    scaledDx = Math.abs(x) * 0.5f;
                } else {
                    scaledDx = Math.abs(x);
                }
                if (isHorizontal) {
                    scaledDy = Math.abs(y);
                } else {
                    scaledDy = Math.abs(y) * 0.5f;
                }
                int slop = this.touchSlop;
                if (scaledDx > ((float) slop) || scaledDy > ((float) slop)) {
                    // True when the drag runs across the pager's axis, which lets the ancestors
                    // intercept again.
                    if (isHorizontal == scaledDy > scaledDx) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return;
                    }
                    if (!isHorizontal) {
                        x = y;
                    }
                    // Keeps the gesture in the child while it can scroll the way the finger moves;
                    // once the child reaches its end, the pager takes over.
                    if (canScrollInOrientation(orientation, x)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    public final boolean canScrollInOrientation(int orientation, float direction) {
        // The sign is flipped because a finger moving right or down scrolls the content back, so
        // dx +20 checks canScrollHorizontally(-1).
        int scrollDirection = -((int) Math.signum(direction));
        if (orientation == 0) {
            View child = getChild();
            if (child != null) {
                return child.canScrollHorizontally(scrollDirection);
            }
            return false;
        } else if (orientation == 1) {
            View child2 = getChild();
            if (child2 != null) {
                return child2.canScrollVertically(scrollDirection);
            }
            return false;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        handleInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }
}
