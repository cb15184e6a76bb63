/*
 * A FrameLayout that the user can drag and that, on release, animates to the nearer left or right
 * edge of its parent. onInterceptTouchEvent records where a press starts and takes over the
 * gesture only once the finger has moved farther than the system touch slop, so children still
 * receive taps. onTouchEvent then moves the view by the screen-space distance since the first move
 * it sees. On up or cancel it animates the view to an edge and lifts it back inside if it hangs
 * below the parent. firstTouch links these phases: it is cleared by the first move of a drag and
 * set again on release.
 */
package com.bytedance.ug.sdk.novel.pendant;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import lib.sdk.ug.modules.novel.pendant.DragEndAction;

import kotlin.jvm.internal.Intrinsics;

public final class DragFrameLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;
    /**
     * True while no drag is in progress; the first ACTION_MOVE in onTouchEvent captures the start
     * positions and clears it, and up or cancel sets it again.
     */
    public boolean firstTouch = true;
    /**
     * Interpolator for the snap animation; it is public, so callers can swap it.
     */
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * View position at the first move of a drag, the base to which finger movement is added.
     */
    public float startX;
    public float startY;

    /**
     * Screen coordinates of the first move event that reaches onTouchEvent, not of the press,
     * since ACTION_DOWN is ignored there; finger travel before that event is never applied to the
     * view.
     */
    public float rawDownX;
    public float rawDownY;
    /**
     * Press position in this view's coordinates, recorded in onInterceptTouchEvent and used only
     * for the touch slop test.
     */
    public float downX;
    public float downY;

    public DragFrameLayout(Context context) {
        this(context, null, 0);
    }

    public DragFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The other two constructors delegate here, passing null attributes and a zero style where
     * absent.
     */
    public DragFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

    }

    // Vertical offset that moves the view back inside the parent when it overflows the bottom edge
    private final float getSlideYBy() {
        // Without a parent, the display height in pixels stands in for the parent height, or 0 if
        // no resources are reachable; a non-null parent is cast to ViewGroup.
        int measuredHeight = getMeasuredHeight();
        ViewParent parent = getParent();
        int parentHeight;
        if (parent != null) {
            parentHeight = ((ViewGroup) parent).getMeasuredHeight();
        } else {
            Context context = getContext();
            Resources resources = context != null ? context.getResources() : null;
            DisplayMetrics displayMetrics = resources != null ? resources.getDisplayMetrics() : null;
            parentHeight = displayMetrics != null ? displayMetrics.heightPixels : 0;
        }
        int y = 0;
        // Only the bottom edge is checked: with parent height 1000, view height 200 and y 900,
        // 1100 exceeds 1000, so y becomes 800 and the result is 800 - 900 = -100, moving the view
        // up by 100.
        if (getY() + measuredHeight > parentHeight) {
            y = parentHeight - measuredHeight;
        }
        // A view taller than its parent makes y zero or negative, and a view that does not
        // overflow leaves y at 0; both give an offset of 0.
        return y > 0 ? y - getY() : 0.0f;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                // Straight-line distance from the press, truncated to int and compared with the
                // scaled touch slop; a press at (10,10) moving to (13,14) gives 5, so with a slop
                // of 8 children keep the event. Returning true sends the rest of the gesture to
                // onTouchEvent.
                if ((int) Math.sqrt(Math.pow(downX - event.getX(), 2.0) + Math.pow(downY - event.getY(), 2.0)) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    return true;
            default:
                break;
        }

        // Presses and small moves are left to the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        switch (event.getAction()) {
            // Start values are captured on the first move instead of here, because the press may
            // go to a child before the gesture is intercepted.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                if (firstTouch) {
                    startX = getX();
                    startY = getY();
                    rawDownX = event.getRawX();
                    rawDownY = event.getRawY();
                    firstTouch = false;
                }
                // Raw screen coordinates are used because the event's local coordinates are
                // relative to this view, which setX and setY keep moving.
                final float newX = startX + (event.getRawX() - rawDownX);
                final float newY = startY + (event.getRawY() - rawDownY);
                setX(newX);
                setY(newY);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                final float width = getMeasuredWidth();
                ViewParent parent = getParent();
                int parentWidth;
                if (parent != null) {
                    // Without a parent, the display width in pixels is used, or 0 if no resources
                    // are reachable.
                    parentWidth = ((ViewGroup) parent).getMeasuredWidth();
                } else {
                    Context context = getContext();
                    Resources resources = context != null ? context.getResources() : null;
                    DisplayMetrics displayMetrics = resources != null ? resources.getDisplayMetrics() : null;
                    parentWidth = displayMetrics != null ? displayMetrics.widthPixels : 0;
                }
                // Snap to the nearer horizontal edge
                final float slidePosX = getX() + width / 2 > parentWidth / 2 ? parentWidth - width : (float) 0;
                // xBy and yBy take offsets relative to the current position, so both are computed
                // from getX and getY at release; DragEndAction is given this view and runs when
                // the 200 ms animation ends.
                animate().setInterpolator(interpolator)
                        .setStartDelay(0L)
                        .xBy(slidePosX - getX())
                        .yBy(getSlideYBy())
                        .withEndAction(new DragEndAction(this))
                        .setDuration(200L);
                // Set again so the next drag captures fresh start positions.
                firstTouch = true;
                break;
            }
            default:
                break;
        }
        // Always consumes the event, so this view keeps receiving the gesture even when it got the
        // press directly.
        return true;
    }
}
