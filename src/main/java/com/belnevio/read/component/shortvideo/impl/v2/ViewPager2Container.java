/*
 * Watches every touch that passes through this layout and reports vertical drags to a
 * DraggedCallback, while handing each event on to the children unchanged. A press records the raw
 * down position. Each move compares the total vertical and horizontal travel since that press,
 * starts a drag once the vertical travel is larger, and from then on reports the vertical offset
 * on every move. A release or cancel ends a drag that was started.
 */
package com.belnevio.read.component.shortvideo.impl.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPager2Container extends FrameLayout {
    public float downX;
    public float downY;
    public boolean isDragging;
    public DraggedCallback draggedCallback;

    /**
     * Receives the start of a drag, then each vertical offset from the press point in raw pixels,
     * then the end of the drag.
     */
    public static interface DraggedCallback {
        void onDragStart();

        void onDrag(float offsetY);

        void onDragEnd();
    }

    public ViewPager2Container(Context context) {
        // Mask 14 sets bits 2, 4 and 8, which default the attributes to null and both style values
        // to 0.
        this(context, null, 0, 0, 14);
    }

    public ViewPager2Container(Context context, AttributeSet attr) {
        this(context, attr, 0, 0, 12);
    }

    public ViewPager2Container(Context context, AttributeSet attr, int defStyleAttr) {
        this(context, attr, defStyleAttr, 0, 8);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Integer boxedAction = ev == null ? null : Integer.valueOf(ev.getAction());
        if (boxedAction != null) {
            int action = boxedAction.intValue();
            // Actions 0, 2, 1 and 3 are MotionEvent down, move, up and cancel; raw coordinates are
            // measured on the screen rather than relative to this view.
            if (action == 0) {
                this.downX = ev.getRawX();
                this.downY = ev.getRawY();
                this.isDragging = false;
            } else if (action == 2) {
                // Example: a press at y 100 and a move to y 160 with x changed by 20 gives offsetY
                // 60 against offsetX 20, so a drag starts and onDrag(60) follows in the same
                // event.
                float offsetY = ev.getRawY() - this.downY;
                float offsetX = ev.getRawX() - this.downX;
                // a mostly vertical move starts a drag
                if (Math.abs(offsetY) > Math.abs(offsetX) && !this.isDragging) {
                    this.isDragging = true;
                    DraggedCallback callback = this.draggedCallback;
                    if (callback != null) {
                        callback.onDragStart();
                    }
                }
                // Once a drag has started, it keeps reporting even if later moves turn mostly
                // horizontal.
                if (this.isDragging) {
                    DraggedCallback callback = this.draggedCallback;
                    if (callback != null) {
                        callback.onDrag(offsetY);
                    }
                }
            } else if ((action == 1 || action == 3) && this.isDragging) {
                DraggedCallback callback = this.draggedCallback;
                if (callback != null) {
                    callback.onDragEnd();
                }
            }
        }
        // Each event is passed on, so children see the same stream whether or not a drag is being
        // reported.
        return super.dispatchTouchEvent(ev);
    }

    public final void setDraggedCallback(DraggedCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "draggedCallback");
        this.draggedCallback = callback;
    }

    public ViewPager2Container(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
    }
}
