/*
 * A RecyclerView that hands each non-null touch event to an optional listener just before normal
 * dispatch; the listener only observes, since nothing it does changes what dispatchTouchEvent
 * returns.
 */
package com.fenrivel.baselib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分发触摸事件前先通知监听者
 */
public class DispatchTouchEventRecyclerView extends RecyclerView {

    public OnTouchEventListener touchListener;

    public DispatchTouchEventRecyclerView(Context context) {
        this(context, null);
    }

    public DispatchTouchEventRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public DispatchTouchEventRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener runs before RecyclerView decides whether to intercept, so it also sees
        // events that are later taken from the children.
        if (ev != null && touchListener != null){
            touchListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public final void setOnDispatchTouchEventListener(OnTouchEventListener listener) {
        touchListener = listener;
    }

    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent event);
    }

}
