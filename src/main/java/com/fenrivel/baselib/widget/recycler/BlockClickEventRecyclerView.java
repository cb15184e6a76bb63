/*
 * A RecyclerView that never handles touches in its own onTouchEvent, while dispatch to its
 * children is left unchanged.
 */
package com.fenrivel.baselib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拦截RecyclerView的触摸事件
 */
public class BlockClickEventRecyclerView extends RecyclerView {

    public BlockClickEventRecyclerView(Context context) {
        this(context, null);
    }

    public BlockClickEventRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlockClickEventRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Returning false for every event skips RecyclerView's own drag scrolling; if no child
     * consumed the down event, the gesture is handed back to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
