/*
 * Lets the user drag a target child downward with ViewDragHelper and reports progress and
 * threshold crossings to a listener; releasing settles the child back to the padded origin.
 * Interception happens only for clearly downward moves and only while the found FramePager allows
 * pull-down. onMeasure fills in the target (first child) and the pager when they were not set.
 * offsetY carries the clamped drag position into onLayout so relayouts during a drag keep the
 * child in place.
 */
package com.belnevio.reader.lib.drawlevel.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.ui.screen.UiUtils;

import com.belnevio.reader.lib.pager.FramePager;

public class PullDownLayout extends FrameLayout {

    public interface PullDownListener {

        void onDragStateChanged(PullDownLayout layout, int state);

        void onPullProgress(PullDownLayout layout, View targetView, float progress);

        void onTriggerStateChanged(boolean triggerState);
    }

    public ViewDragHelper dragHelper;
    /**
     * Last clamped top of the dragged child; onLayout reapplies it while non-zero, and release
     * resets it.
     */
    public int offsetY = 0;
    /**
     * Absolute top offset divided by this layout's measured height.
     */
    public float pullProgress;
    public boolean enabled = true;
    public FramePager pager;
    public PullDownListener listener;
    public View targetView;

    public PointF touchDownPoint = new PointF();
    public float touchSlop;
    /**
     * Last reported trigger state, so the listener hears only changes.
     */
    public boolean triggered;
    /**
     * Pixels the child must travel down to trigger; set from 88dp in the constructor.
     */
    public int triggerThreshold;

    public ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Clamps between the top padding and half the height; e.g. height 1920, padding 0 and
            // top 1200 gives 960.
            offsetY = Math.min(Math.max(top, getPaddingTop()), getMeasuredHeight() / 2);
            return offsetY;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A non-zero vertical range lets ViewDragHelper count vertical movement toward its
            // slop when capturing.
            return getMeasuredHeight();
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            super.onEdgeDragStarted(edgeFlags, pointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (listener != null) {
                listener.onDragStateChanged(PullDownLayout.this, state);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // With no listener, neither progress nor the trigger state is updated.
            if (listener == null) {
                return;
            }

            // Example: top 440 on a 1920-high layout gives progress about 0.229; with a 264 px
            // threshold, 440 crosses it and the listener gets true once.
            int triggerState = Math.abs(top);
            pullProgress = triggerState * 1.0f / getMeasuredHeight();
            listener.onPullProgress(PullDownLayout.this, changedView, pullProgress);

            if (triggerState >= triggerThreshold) {
                if (!triggered) {
                    triggered = true;
                    listener.onTriggerStateChanged(true);
                }
            } else {
                if (triggered) {
                    triggered = false;
                    listener.onTriggerStateChanged(false);
                }
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int finalLeft = getPaddingLeft();
            int finalTop = getPaddingTop();
            // Settling back to the padded origin continues frame by frame through computeScroll.
            if (dragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(PullDownLayout.this);
            }
            // Cleared so onLayout stops forcing the child to the dragged position.
            offsetY = 0;
        }

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the target view can be captured, or the first child when no target is set.
            if (targetView == null) {
                return child == getChildAt(0);
            } else {
                return targetView == child;
            }
        }
    };

    public PullDownLayout(@NonNull Context context) {
        this(context, null);
    }

    public PullDownLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PullDownLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A sensitivity of 0.5 makes ViewDragHelper use a larger touch slop than the platform
        // default.
        dragHelper = ViewDragHelper.create(this, getDragSensitivity(), dragCallback);
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP);

        touchSlop = dragHelper.getTouchSlop();
        triggerThreshold = UiUtils.dpToPx(context, 88.0F);
    }

    @Override
    public void computeScroll() {
        // While disabled any settle animation is left where it stopped.
        if (!enabled) {
            return;
        }

        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getActionMasked();
        float downX = ev.getX();
        float downY = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownPoint.x = downX;
                touchDownPoint.y = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Passes only when the move is downward, beyond the slop and more than twice the
                // sideways distance; e.g. slop 16, dy 30, dx 10 passes, while dx 20 fails because
                // 30 is not above 40.
                float verticalDistance = downY - touchDownPoint.y;
                float horizontalDistance = Math.abs(downX - touchDownPoint.x);
                // 只有明显向下的滑动才交给下拉处理
                if (!(verticalDistance > touchSlop && verticalDistance > horizontalDistance * 2)) {
                    return super.onInterceptTouchEvent(ev);
                }
                break;
        }

        // The pager can veto pull-down; down, up and other events reach this check too, so the
        // drag helper still sees the initial down.
        if (pager != null && !pager.controller.canPullDown()) {
            return super.onInterceptTouchEvent(ev);
        }

        return enabled ? dragHelper.shouldInterceptTouchEvent(ev) : super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() == 0) {
            return;
        }

        // targetView is filled in onMeasure, which runs before layout.
        if (offsetY != 0) {
            final int childLeft = getPaddingLeft();
            final int childTop = offsetY;
            final int childRight = childLeft + targetView.getMeasuredWidth();
            final int childBottom = childTop + targetView.getMeasuredHeight();
            targetView.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Defaults the target to the first child; the pager search runs only while none was found
        // and keeps the last FramePager child.
        if (targetView == null) {
            targetView = getChildAt(0);
        }

        if (pager == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof FramePager) {
                    pager = (FramePager) getChildAt(i);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }

        // Any exception from the drag helper makes the event unconsumed instead of crashing.
        try {
            dragHelper.processTouchEvent(event);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Disabling stops interception, drag handling and settling, but does not move the child back.
     */
    public void setEnablePullDown(boolean enable) {
        this.enabled = enable;
    }

    public void setOnPullDownListener(PullDownListener listener) {
        this.listener = listener;
    }

    public void setTargetDragView(View view) {
        this.targetView = view;
    }

    public void setTriggerThreshold(int threshold) {
        this.triggerThreshold = threshold;
    }

    public float getDragSensitivity() {
        return .5f;
    }
}
