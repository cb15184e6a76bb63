/*
 * StaggeredGridLayoutManager subclass that declares the same MonitorBinder binding and the same
 * add, remove, measure and layout overrides as MonitorLinearLayoutManager. AbsMonitorRvAdapter's
 * attach step therefore treats it as a layout manager it can bind.
 */
package com.belnevio.fluency.monitor.recyclerview.layoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.fluency.recyclerview.MonitorBinder;

import com.belnevio.fluency.monitor.FluencyMonitorContext;

public class MonitorStaggeredGridLayoutManager extends StaggeredGridLayoutManager implements MonitorBinder {
    @Override
    public void bind(FluencyMonitorContext monitorContext, RecyclerView recyclerView) {
        throw null;
    }

    @Override
    public void addView(View view, int index) {
        throw null;
    }

    @Override
    public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
        throw null;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        throw null;
    }

    @Override
    public void removeView(View view) {
        throw null;
    }

    @Override
    public void removeViewAt(int index) {
        throw null;
    }

    /**
     * Protected, so it can only be created from this package or from a subclass.
     */
    protected MonitorStaggeredGridLayoutManager() {
        super(0, 0);
    }
}
