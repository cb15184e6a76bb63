/*
 * Pinch zoom and pan for a whole RecyclerView, done with view transforms. With the pivot fixed at
 * the top-left, applyZoom sets scaleX and scaleY and moves x and y, clamping them so the scaled
 * list still covers its original slot. onTouchEvent feeds a ScaleGestureDetector and consumes
 * multi-finger events. While zoomed, it turns one-finger drags into changes of x, then passes the
 * event on for normal scrolling. animateZoom drives the same applyZoom from an animated fraction.
 * currentScale is the state that onScale, the clamps and isScaled all read.
 */
package com.belnevio.comic.lib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that the user can pinch to zoom. The whole list is scaled about its top-left
 * corner and panned by moving the view's x and y; scrolling stays with the RecyclerView.
 * Nested scrolling is off while a pinch runs (disableNestedScrolling) and on again when it ends.
 */
public class ScaleRecyclerView extends RecyclerView {
    /**
     * Upper bound of a pinch in onScale, which also keeps the scale at least 1.
     */
    private static final float MAX_SCALE = 3.0f;
    private static final long ZOOM_DURATION = 300L;

    public final Rect visibleRect = new Rect();
    public boolean isItemScale;
    private boolean canHorizontallyScroll = true;
    private boolean isPageTurnModeHorizontal;
    private boolean isHandleScaleEvent = true;
    private float currentScale = 1.0f;
    /**
     * Raw screen x of the last pan event; NaN means no anchor, so the next move only records its
     * position.
     */
    private float lastPanX;
    private boolean isScaling;
    private final ScaleGestureDetector scaleDetector;

    public ScaleRecyclerView(Context context) {
        this(context, null, 0);
    }

    public ScaleRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With the pivot at the top-left, scaled content grows right and down from getX and getY,
        // which the focus math and the clamps rely on.
        setPivotX(0f);
        setPivotY(0f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                isScaling = true;
                disableNestedScrolling();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to [1, 3]; once the scale hits a bound, factor becomes 1 and the
                // position stays put.
                float newScale = Math.max(1.0f, Math.min(MAX_SCALE, currentScale * detector.getScaleFactor()));
                float factor = newScale / currentScale;
                // Keep the point under the fingers in place.
                float focusX = detector.getFocusX() * currentScale + getX();
                float focusY = detector.getFocusY() * currentScale + getY();
                // Converts the focus to parent coordinates, then moves x so that point maps back
                // to itself. At scale 1, x 0, focus 100 and new scale 2, focusX is 100 and x
                // becomes 100 - 100 * 2 = -100. Local 100 then lands at -100 + 200 = 100.
                applyZoom(newScale, focusX - (focusX - getX()) * factor, focusY - (focusY - getY()) * factor);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Clearing isScaling lets later single-finger events fall through to panning and
                // scrolling.
                isScaling = false;
                enableNestedScrolling();
            }
        });
    }

    public boolean isScaleEnabled() {
        return true;
    }

    public void enableNestedScrolling() {
        setNestedScrollingEnabled(true);
    }

    public void disableNestedScrolling() {
        setNestedScrollingEnabled(false);
    }

    public boolean isScaled() {
        return currentScale > 1.0f;
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public boolean getCanHorizontallyScroll() {
        return canHorizontallyScroll;
    }

    public void setCanHorizontallyScroll(boolean canScroll) {
        canHorizontallyScroll = canScroll;
    }

    public boolean getIsPageTurnModeHorizontal() {
        return isPageTurnModeHorizontal;
    }

    public void setPageTurnModeHorizontal(boolean horizontal) {
        isPageTurnModeHorizontal = horizontal;
    }

    public void setIsHandleScaleEvent(boolean handle) {
        isHandleScaleEvent = handle;
    }

    public void setIsItemScale(boolean itemScale) {
        isItemScale = itemScale;
    }

    /** Animates scale, x and y together from the given start values to the given end values. */
    public void animateZoom(final float fromScale, final float toScale, final float fromX, final float toX, final float fromY, final float toY) {
        // Scale, x and y are all derived from one animated fraction, so they arrive together.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ZOOM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                applyZoom(fromScale + (toScale - fromScale) * f, fromX + (toX - fromX) * f, fromY + (toY - fromY) * f);
                // The last frame turns nested scrolling back on.
                if (f >= 1f) {
                    enableNestedScrolling();
                }
            }
        });
        animator.start();
    }

    private void applyZoom(float scale, float x, float y) {
        // currentScale is set before the clamps because they read it.
        currentScale = scale;
        setScaleX(scale);
        setScaleY(scale);
        setX(clampX(x));
        setY(clampY(y));
    }

    private float clampX(float x) {
        // x may range from left minus the extra width up to left. Left 0, width 1000 and scale 2
        // give [-1000, 0], so the 2000-wide content always covers the slot; at scale 1 x is pinned
        // to left.
        float min = getLeft() - getWidth() * (currentScale - 1.0f);
        return Math.max(min, Math.min(getLeft(), x));
    }

    private float clampY(float y) {
        float min = getTop() - getHeight() * (currentScale - 1.0f);
        return Math.max(min, Math.min(getTop(), y));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // isScaleEnabled returns true here, so isHandleScaleEvent alone switches the detector and
        // panning off.
        if (isHandleScaleEvent && isScaleEnabled()) {
            scaleDetector.onTouchEvent(e);
            if (isScaling || e.getPointerCount() > 1) {
                // Dropping the pan anchor stops the first move after a pinch from jumping by the
                // fingers' travel. Returning without super keeps the list from scrolling during
                // the pinch.
                lastPanX = Float.NaN;
                return true;
            }
            if (isScaled()) {
                // While zoomed, a one-finger drag also pans the list sideways.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Raw coordinates are used because the view's own x changes as it pans, which
                    // would shift local coordinates.
                    lastPanX = e.getRawX();
                } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    if (!Float.isNaN(lastPanX)) {
                        setX(clampX(getX() + e.getRawX() - lastPanX));
                    }
                    lastPanX = e.getRawX();
                }
            }
        }
        // Events still reach RecyclerView, so scrolling keeps working while zoomed and panned.
        return super.onTouchEvent(e);
    }
}
