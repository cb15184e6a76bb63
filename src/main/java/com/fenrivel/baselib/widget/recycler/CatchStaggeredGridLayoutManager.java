/*
 * A StaggeredGridLayoutManager whose scroll-state callback logs any Exception the base class
 * throws and does not rethrow it.
 */
package com.fenrivel.baselib.widget.recycler;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.image.LogUtils2;

/**
 * 捕获onScrollStateChanged中的异常
 */
public final class CatchStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public CatchStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only Exception subclasses are caught, and the log line carries the exception's toString
        // rather than its stack trace.
        try {
            super.onScrollStateChanged(state);
        }catch (Exception e){
            LogUtils2.errorLogAlt("CatchStaggered", "e = " + e);
        }

    }
}
