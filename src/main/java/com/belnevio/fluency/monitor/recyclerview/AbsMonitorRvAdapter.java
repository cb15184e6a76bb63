/*
 * Base adapter that creates AbsMonitorRecyclerViewHolder instances and, when the monitoring config
 * is enabled, measures how long each creation takes and gives the holder its monitoring context.
 * Subclasses supply createHolder, and onCreateViewHolder runs creation through a
 * CreateViewHolderAction. The monitorContext field is the shared context: it is passed to holders,
 * read by AbsMonitorScrollListener while scrolling and bound to a MonitorBinder layout manager on
 * attach, so it should be assigned before the adapter is attached.
 */
package com.belnevio.fluency.monitor.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import monitor.analyse.MonitorConfig;
import monitor.analyse.MonitorNode;
import monitor.analyse.recyclerview.CreateViewHolderAction;
import app.fluency.recyclerview.MonitorBinder;

import com.belnevio.fluency.monitor.FluencyMonitorContext;

import java.util.Map;

public abstract class AbsMonitorRvAdapter<VH extends AbsMonitorRecyclerViewHolder<Object>> extends RecyclerView.Adapter {
    public FluencyMonitorContext monitorContext;

    public abstract VH createHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CreateViewHolderAction createAction = new CreateViewHolderAction(this, parent, viewType);
        // With no context assigned, a new default context is built on each call and is not kept in
        // the field, so holders created this way each get their own.
        FluencyMonitorContext monitorContext0 = monitorContext;
        if (monitorContext0 == null) {
            LifecycleOwner lifecycleOwner;
            Context context = parent.getContext();
            if (context instanceof LifecycleOwner) {
                lifecycleOwner = (LifecycleOwner) context;
            } else {
                lifecycleOwner = null;
            }
            MonitorConfig monitorConfig = new MonitorConfig(false, null, null, null, 0, null, null, null, false, false, 1022);
            monitorContext0 = new FluencyMonitorContext(lifecycleOwner, monitorConfig);
        }
        AbsMonitorRecyclerViewHolder holder;
        // When the config is disabled, the holder's monitorContext stays unset and the holder
        // later builds its own default.
        if (monitorContext0.monitorConfig.enabled) {
            // 统计 ViewHolder 创建耗时
            long startTime = System.currentTimeMillis();
            holder = (AbsMonitorRecyclerViewHolder) createAction.invoke();
            // This is a millisecond wall-clock difference: a creation that takes 12 ms records 12,
            // and one under a millisecond may record 0.
            long cost = System.currentTimeMillis() - startTime;
            AbsMonitorRecyclerViewHolder monitorHolder;
            if (!(holder instanceof AbsMonitorRecyclerViewHolder)) {
                monitorHolder = null;
            } else {
                monitorHolder = holder;
            }
            if (monitorHolder != null) {
                // This is assigned before any call that resolves the holder's lazy context, so the
                // holder keeps this context instead of a default.
                monitorHolder.monitorContext = monitorContext0;
                // For header and footer holders, the context's enable map gets false for their
                // analyse item.
                if (!monitorHolder.isMonitorable()) {
                    ((Map) monitorContext0.analyseItemEnableMap.getValue()).put(monitorHolder.getAnalyseItem(), Boolean.FALSE);
                }
                // The cost is recorded only if the analyse item defines a createViewHolder node
                // and the holder passes shouldMonitor.
                MonitorNode node = monitorHolder.getAnalyseItem().findNode("createViewHolder");
                if (node != null) {
                    if (monitorHolder.shouldMonitor()) {
                        monitorHolder.getMonitorContext().recordCost(monitorHolder.getAnalyseItem(), node, cost);
                    }
                }
            }
        } else {
            holder = (AbsMonitorRecyclerViewHolder) createAction.invoke();
        }
        return holder;
    }

    /**
     * Subclasses that override this must call super, or the layout manager is never bound.
     */
    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Binding happens only if the layout manager is already set and monitorContext is assigned
        // when the adapter attaches; otherwise this does nothing until a later attach.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof MonitorBinder)) {
            layoutManager = null;
        }
        MonitorBinder monitorBinder = (MonitorBinder) layoutManager;
        if (monitorBinder != null) {
            FluencyMonitorContext monitorContext0 = monitorContext;
            if (monitorContext0 != null) {
                monitorBinder.bind(monitorContext0, recyclerView);
            }
        }
    }
}
