/*
 * Scroll listener that times each scroll callback with the monitoring context of the
 * RecyclerView's adapter. onScrolled is final: it reads the context from an AbsMonitorRvAdapter
 * and caches it in monitorContext. If the lazily built ContextAnalyseItem has an rvOnScrolled
 * node, it runs onRvScrolled inside the context's monitor; otherwise it calls onRvScrolled
 * directly. Subclasses put their scroll handling in onRvScrolled.
 */
package com.belnevio.fluency.monitor.recyclerview;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ssconfig.AppUtilsKt;
import monitor.analyse.MonitorNode;
import monitor.analyse.recyclerview.ContextAnalyseItem;

import com.belnevio.fluency.monitor.FluencyMonitorContext;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * RecyclerView 滑动监听封装
 */
public class AbsMonitorScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Holds the last non-null context seen while scrolling; a scroll without one leaves it
     * unchanged.
     */
    public FluencyMonitorContext monitorContext;

    /** The name of the monitored item (an empty name is never monitored). */
    public final String name;

    /**
     * Constructor argument is kept as the item's name.
     */
    public AbsMonitorScrollListener(String itemName) {
        this.name = itemName;
    }

    /**
     * Built once, from this listener, on the first scroll that has a context.
     */
    public final Lazy<ContextAnalyseItem> rvMonitor = AppUtilsKt.lazyUnsafe(new Function0<ContextAnalyseItem>() {
        @Override
        public ContextAnalyseItem invoke() {
            return new ContextAnalyseItem(AbsMonitorScrollListener.this);
        }
    });

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Object adapter = recyclerView.getAdapter();
        if (!(adapter instanceof AbsMonitorRvAdapter)) {
            adapter = null;
        }
        AbsMonitorRvAdapter monitorRvAdapter = (AbsMonitorRvAdapter) adapter;
        // Any other adapter type, a null adapter, or an adapter without a context skips timing and
        // falls through to the direct call.
        FluencyMonitorContext monitorContext0 = monitorRvAdapter != null ? monitorRvAdapter.monitorContext : null;
        if (monitorContext0 != null) {
            this.monitorContext = monitorContext0;
            // The lookup gates timing, and the configured node it finds is passed to monitor().
            final MonitorNode rvOnScrolledNode = rvMonitor.getValue().findNode("rvOnScrolled");
            if (rvOnScrolledNode != null) {
                monitorContext0.monitor(rvMonitor.getValue(), rvOnScrolledNode,
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                onRvScrolled(recyclerView, dx, dy);
                                return Unit.INSTANCE;
                            }
                        });
                // Returning here makes onRvScrolled run once, inside the timed block, and not
                // again below.
                return;
            }
        }
        onRvScrolled(recyclerView, dx, dy);
    }

    /**
     * Marked CallSuper, so overrides are expected to call this base version.
     */
    @CallSuper
    public void onRvScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
