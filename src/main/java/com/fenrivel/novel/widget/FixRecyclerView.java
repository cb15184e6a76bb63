/*
 * The constructor stores the scaled touch slop, and setScrollingTouchSlop keeps it matched to the
 * slop constant passed in. onInterceptTouchEvent records the tracked pointer and its starting
 * point on down or pointer down. On each move it measures the distance travelled from that start
 * and intercepts only past the slop on an axis the layout manager can scroll, with super agreeing
 * too. dispatchTouchEvent tells the single end listener about up, cancel and pointer up, then
 * forwards the event. Any exception from that forward is reported through PushUtils, and the event
 * then counts as unhandled.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import push.util.PushUtils;

/**
 * RecyclerView that only intercepts a move once it passes the touch slop in a direction the
 * layout manager can scroll, and that reports the end of a touch to a listener.
 */
public class FixRecyclerView extends RecyclerView {


    /**
     * Only one listener is kept; both setters replace it.
     */
    public OnTouchEndListener touchEndListener;

    /**
     * -1 until a down arrives; a move whose id is not in the event is logged and not intercepted.
     */
    public int activePointerId = -1;
    public int initialX = 0;
    public int initialY = 0;
    /**
     * Replaced by the scaled slop in the constructor before any touch.
     */
    public int touchSlop = -1;

    /**
     * 监听滑动结束事件
     */
    public interface OnTouchEndListener {
        void onTouchEnd();
    }

    public FixRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Scaled for the display density, so distances in pixels compare directly.
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    public final OnTouchEndListener getOnTouchEndListener() {
        return this.touchEndListener;
    }

    public final void setOnTouchEndListener(OnTouchEndListener listener) {
        this.touchEndListener = listener;
    }

    public final void setTouchEndListener(OnTouchEndListener listener) {
        this.touchEndListener = listener;
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Any other constant leaves touchSlop as it was.
        switch (slopConstant) {
            case TOUCH_SLOP_PAGING:
                this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            case TOUCH_SLOP_DEFAULT:
                this.touchSlop = vc.getScaledTouchSlop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Without a layout manager nothing is intercepted and super is never asked.
        if (this.getLayoutManager() == null) {
            return false;
        } else {
            LayoutManager layoutManager = this.getLayoutManager();
            boolean canScrollHorizontal = layoutManager.canScrollHorizontally();
            layoutManager = this.getLayoutManager();
            boolean canScrollVertical = layoutManager.canScrollVertically();
            int action = e.getActionMasked();
            int actionIndex = e.getActionIndex();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.activePointerId = MotionEventCompat.getPointerId(e, 0);
                    // Stored as ints after adding 0.5, the same way move positions are derived, so
                    // dx and dy compare like values.
                    this.initialX = AppUtilsKt.roundFloat(e.getX() + 0.5F);
                    this.initialY = AppUtilsKt.roundFloat(e.getY() + 0.5F);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A new finger becomes the tracked pointer and restarts the origin from its
                    // position.
                    this.activePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                    this.initialX = AppUtilsKt.roundFloat(MotionEventCompat.getX(e, actionIndex) + 0.5F);
                    this.initialY = AppUtilsKt.roundFloat(MotionEventCompat.getY(e, actionIndex) + 0.5F);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int index = e.findPointerIndex(this.activePointerId);
                    if (index < 0) {
                        String tag = "RecyclerView";
                        int pointerId = this.activePointerId;
                        StringBuilder message = AppUtils.newBuilderWithText("Error processing scroll; pointer index for id ").append(pointerId).append(" not found. Did any MotionEvents get skipped?");
                        Log.e(tag, message.toString());
                        return false;
                    }

                    int x = AppUtilsKt.roundFloat(e.getX(index) + 0.5F);
                    int y = AppUtilsKt.roundFloat(e.getY(index) + 0.5F);
                    // State 1 is SCROLL_STATE_DRAGGING. While already dragging, the move goes
                    // straight to super.
                    if (this.getScrollState() != 1) {
                        int dx = x - this.initialX;
                        int dy = y - this.initialY;
                        boolean startScroll = false;
                        // With slop 8 on a vertical-only list, dx 20 and dy 5 pass neither check,
                        // and the child keeps the gesture. dx 3 and dy 12 pass the vertical one,
                        // since 12 > 8 and 12 > 3.
                        if (canScrollHorizontal && Math.abs(dx) > this.touchSlop && (canScrollVertical || Math.abs(dx) > Math.abs(dy))) {
                            startScroll = true;
                        }

                        if (canScrollVertical && Math.abs(dy) > this.touchSlop && (canScrollHorizontal || Math.abs(dy) > Math.abs(dx))) {
                            startScroll = true;
                        }

                        // Past the slop, super still decides; it also sees the move, so its own
                        // drag tracking stays current.
                        return startScroll && super.onInterceptTouchEvent(e);
                    }
                    break;
                default:
                    break;
            }

            return super.onInterceptTouchEvent(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The masked action, or 255 for a null event, which matches none of the end actions.
        int maskedEvent = ev != null ? ev.getAction() & 255 : 255;
        OnTouchEndListener listener = this.touchEndListener;
        // With a listener set, up, cancel and pointer-up are reported here. They still reach
        // super, so the list and its children see the end of the touch.
        if (listener != null
                && ((ev != null && ev.getAction() == MotionEvent.ACTION_UP)
                || (ev != null && ev.getAction() == MotionEvent.ACTION_CANCEL)
                || maskedEvent == MotionEvent.ACTION_POINTER_UP)) {
            listener.onTouchEnd();
        }

        boolean handled = false;
        try {
            // Exceptions are reported, not rethrown, and the event then counts as unhandled.
            handled = super.dispatchTouchEvent(ev);
        } catch (Exception exception) {
            PushUtils.reportThrowable(exception);
        }

        return handled;
    }

    /** The constructor with defaults: bit 2 of mask drops attrs, bit 4 drops defStyle. */
    public FixRecyclerView(Context context, AttributeSet attrs, int defStyle, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public FixRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixRecyclerView(Context context) {
        this(context, null, 0);
    }
}
