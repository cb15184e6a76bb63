/*
 * Drags the topmost child horizontally with a ViewDragHelper. A capture starts either from a
 * tracked edge (onEdgeDragStarted) or, when edgeSwipeOnly is false, anywhere on the content
 * (tryCaptureView). Each move recomputes swipePercent from the child's left edge, reports it to
 * listenerGroup and redraws; drawChild uses that percent to fade a dark mask and to place an edge
 * shadow to the left of the content. On release the helper settles the view at the full width or
 * at 0, and computeScroll advances that settle frame by frame. canSwipe gates each of these steps
 * and also asks the hosting Context when it implements Swipeable.
 */
package com.fenrivel.baselib.widget.swipeback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.swipeback.SwipeListenerGroup;
import app.swipeback.Swipeable;

/**
 * Lets the user drag the content to the right from the left edge; a swipe past a third of the width
 * (or a fling) settles the content off screen at swipe percent 1, anything less springs back to 0.
 * listenerGroup hears the start, the drag states (0 idle, 1 dragging, 2 settling) and the percent.
 */
public class SwipeBackLayout extends FrameLayout {
    public interface SwipeListener {
        default void onSwipeStarted(SwipeBackLayout swipeBackLayout, View view) {
        }

        default void onScrollStateChanged(SwipeBackLayout swipeBackLayout, View view, int state) {
        }

        default void onScrollPercentChanged(SwipeBackLayout swipeBackLayout, View view, float percent) {
        }
    }

    /**
     * A release past 0.3 of the width finishes the swipe; e.g. 400 px of a 1080 px width is 0.37.
     */
    private static final float FINISH_THRESHOLD = 0.3f;
    private static final int SHADOW_WIDTH_DP = 12;

    public final SwipeListenerGroup listenerGroup = new SwipeListenerGroup();
    private final ViewDragHelper dragHelper;
    private final GradientDrawable shadow;
    /**
     * The captured child, kept so that drag state changes can be reported together with the view,
     * since onViewDragStateChanged receives none.
     */
    private View dragView;
    private float swipePercent;
    private boolean swipeBackEnabled = true;
    private boolean shadowEnabled = true;
    /**
     * Mask alpha at percent 0; it scales down as the content moves off screen.
     */
    private int maskAlpha = 153;
    private boolean edgeSwipeOnly = true;
    private boolean horizontalSwipeEnabled = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // A sensitivity of 1.0 keeps the helper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        // By default only the left edge starts an edge drag; setEdgeTracking changes this.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        // Runs from dark to transparent, right to left, so the shadow is darkest against the
        // content's left side.
        shadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                new int[]{0x33000000, Color.TRANSPARENT});
    }

    /**
     * The same group as listenerGroup.
     */
    public SwipeListenerGroup getSwipeHelper() {
        return listenerGroup;
    }

    public float getSwipePercent() {
        return swipePercent;
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    public boolean isSwipeBackEnabled() {
        return swipeBackEnabled;
    }

    public void setShadowEnabled(boolean enabled) {
        shadowEnabled = enabled;
        invalidate();
    }

    /**
     * Alpha (0..255) of the dark mask drawn behind the content while it is dragged.
     */
    public void setMaskAlpha(int alpha) {
        maskAlpha = alpha;
        invalidate();
    }

    /** When false, a drag anywhere on the content (not only from a tracked edge) swipes it away. */
    public void setEdgeSwipeOnly(boolean edgeOnly) {
        edgeSwipeOnly = edgeOnly;
    }

    /** Edges (ViewDragHelper.EDGE_* flags) a swipe may start from. */
    public void setEdgeTracking(int edgeFlags) {
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setHorizontalSwipeEnabled(boolean enabled) {
        horizontalSwipeEnabled = enabled;
    }

    private boolean canSwipe() {
        if (!swipeBackEnabled || getChildCount() == 0) {
            return false;
        }
        Context context = getContext();
        // A Context that is not Swipeable never blocks the swipe; a Swipeable one decides through
        // canSwipeBack.
        return !(context instanceof Swipeable) || ((Swipeable) context).canSwipeBack();
    }

    private View contentView() {
        // The topmost child is the one that is dragged and decorated.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Context context = getContext();
        // A Swipeable context can veto interception alone through shouldInterceptSwipe;
        // onTouchEvent does not check it.
        if (!canSwipe() || (context instanceof Swipeable && !((Swipeable) context).shouldInterceptSwipe())) {
            return super.onInterceptTouchEvent(ev);
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        try {
            dragHelper.processTouchEvent(event);
        } catch (RuntimeException e) {
            return false;
        }
        // Consumes every event while swiping is possible, so the helper receives the whole
        // gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) moves the view one step of the settle started on release; posting
        // another animation frame repeats this until it returns false.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean isContent = child == contentView();
        // The mask and shadow appear only once the content has moved right of 0.
        if (isContent && child.getLeft() > 0) {
            if (maskAlpha > 0) {
                // E.g. a maskAlpha of 153 at percent 0.5 gives 76; shifted into the top byte with
                // the color bits 0, that is black at that alpha.
                int alpha = (int) (maskAlpha * (1.0f - swipePercent));
                canvas.save();
                // Clipped to the strip left of the content, so the mask covers only the uncovered
                // area and not the content.
                canvas.clipRect(0, 0, child.getLeft(), getHeight());
                canvas.drawColor(alpha << 24);
                canvas.restore();
            }
            if (shadowEnabled) {
                // 12dp wide, e.g. 36 px at density 3, ending at the content's left edge.
                int width = (int) (SHADOW_WIDTH_DP * getResources().getDisplayMetrics().density);
                shadow.setBounds(child.getLeft() - width, child.getTop(), child.getLeft(), child.getBottom());
                shadow.draw(canvas);
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Direct capture is only for full-content swiping; with edgeSwipeOnly set, captures
            // come from onEdgeDragStarted instead.
            return !edgeSwipeOnly && horizontalSwipeEnabled && child == contentView() && canSwipe();
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            View content = contentView();
            if (content != null && canSwipe()) {
                // Edge captures skip the horizontalSwipeEnabled check, but
                // clampViewPositionHorizontal then holds the view in place.
                dragHelper.captureChildView(content, pointerId);
            }
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            dragView = capturedChild;
            listenerGroup.onSwipeStarted(SwipeBackLayout.this, capturedChild);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper treat horizontal movement as a drag of this child.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps left within 0..width, so the content only moves right and no farther than
            // fully off screen.
            return horizontalSwipeEnabled ? Math.max(0, Math.min(left, getWidth())) : child.getLeft();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The vertical position never changes.
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int width = getWidth();
            // E.g. a left of 540 in a width of 1080 gives 0.5; a width of 0 gives 0 rather than
            // dividing by zero.
            swipePercent = width == 0 ? 0.0f : Math.min(1.0f, Math.max(0.0f, left / (float) width));
            listenerGroup.onScrollPercentChanged(SwipeBackLayout.this, changedView, swipePercent);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A rightward fling faster than the helper's minimum velocity finishes the swipe even
            // when short; otherwise only more than 0.3 of the width does.
            boolean finish = xvel > dragHelper.getMinVelocity() || swipePercent > FINISH_THRESHOLD;
            // The settle keeps the current top, and computeScroll drives it.
            dragHelper.settleCapturedViewAt(finish ? getWidth() : 0, releasedChild.getTop());
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // dragView is null if a state change is reported before any capture has happened.
            listenerGroup.onScrollStateChanged(SwipeBackLayout.this, dragView, state);
        }
    }
}
