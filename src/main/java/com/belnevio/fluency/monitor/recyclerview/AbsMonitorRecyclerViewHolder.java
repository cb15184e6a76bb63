/*
 * Base ViewHolder that times selected methods of a RecyclerView item through a
 * FluencyMonitorContext. The context and the ViewHolderAnalyseItem that describes this holder are
 * both created lazily, on first use. The context comes from the monitorContext field, which
 * AbsMonitorRvAdapter fills right after creating the holder, or otherwise from a default built
 * from the item view's Context. Subclasses wrap work in monitor(name, block), which looks the name
 * up as a node on the analyse item and then either times the block or just runs it. Header and
 * footer holders are left out of all timing.
 */
package com.belnevio.fluency.monitor.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ssconfig.AppUtilsKt;
import monitor.analyse.AnalyseItem;
import monitor.analyse.MonitorConfig;
import monitor.analyse.MonitorNode;
import monitor.analyse.recyclerview.ViewHolderAnalyseItem;

import com.belnevio.fluency.monitor.FluencyMonitorContext;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public abstract class AbsMonitorRecyclerViewHolder<DATA> extends RecyclerView.ViewHolder {
    public final Lazy<AnalyseItem> monitorNodeLazy;
    public final Lazy<FluencyMonitorContext> monitorContextLazy;
    /**
     * Read once, on the first getMonitorContext call; assigning it after that has no effect on
     * this holder, so it must be set before anything calls shouldMonitor, monitor or
     * getMonitorContext.
     */
    public FluencyMonitorContext monitorContext;

    public AbsMonitorRecyclerViewHolder(View view) {
        super(view);
        monitorContextLazy = AppUtilsKt.lazyUnsafe(new Function0<FluencyMonitorContext>() {
            @Override
            public FluencyMonitorContext invoke() {

                FluencyMonitorContext monitorContext0 = monitorContext;
                // With no assigned context, a default one is built whose lifecycle owner is the
                // view's Context only when that Context implements LifecycleOwner, and null
                // otherwise.
                if (monitorContext0 == null) {
                    LifecycleOwner lifecycleOwner;
                    Context context = view.getContext();
                    if (context instanceof LifecycleOwner) {
                        lifecycleOwner = (LifecycleOwner) context;
                    } else {
                        lifecycleOwner = null;
                    }
                    MonitorConfig monitorConfig = new MonitorConfig(false, null, null, null, 0, null, null, null, false, false, 1022);
                    monitorContext0 = new FluencyMonitorContext(lifecycleOwner, monitorConfig);
                }
                return monitorContext0;
            }
        });
        // The analyse item is built once per holder and is given the holder itself.
        monitorNodeLazy = AppUtilsKt.lazyUnsafe(new Function0<ViewHolderAnalyseItem>() {
            @Override
            public ViewHolderAnalyseItem invoke() {
                return new ViewHolderAnalyseItem(AbsMonitorRecyclerViewHolder.this);
            }
        });
    }

    /**
     * 当前 ViewHolder 是否可埋点
     */
    public boolean isMonitorable() {
        // HeaderFooterHolder instances return false here, which also makes shouldMonitor false and
        // so skips timing in monitor and at creation.
        return !(this instanceof RecyclerHeaderFooterClient.HeaderFooterHolder);
    }

    /**
     * 数据绑定
     */
    public void bindItem(DATA data, int position) {
    }

    public final AnalyseItem getAnalyseItem() {
        return monitorNodeLazy.getValue();
    }

    /**
     * Returns the block's own result when monitoring does not apply or the name has no node;
     * otherwise it returns, cast to T, whatever the context's monitor returns for the block.
     */
    public final <T> T monitor(String monitorMethod, Function0<? extends T> block) {
        if (!shouldMonitor()) {
            return block.invoke();
        }
        MonitorNode node = getAnalyseItem().findNode(monitorMethod);
        if (node == null) {
            return block.invoke();
        }
        // For an optional node, timing happens at most once per item view: the recorded nodes live
        // in a map stored as a view tag, so they survive rebinding the holder to new data. For
        // example, the first call for such a node on a view is timed, and the second on the same
        // view just runs the block.
        boolean recordOnce = node.optional;
        Object result;
        if (!shouldMonitor()) {
            result = block.invoke();
        } else {
            if (recordOnce) {
                // 同一个 itemView 上每个节点只记录一次
                View itemView = this.itemView;
                int tagKey = R.id.rv_monitor_node_has_record_data;
                Object tag = itemView.getTag(tagKey);
                // A tag that is missing or is not a Map starts a fresh map, and nodes are keyed by
                // their own equals and hashCode.
                Map<Object, Boolean> recordedMap = tag instanceof Map ? (Map<Object, Boolean>) tag : null;
                if (recordedMap == null) {
                    recordedMap = new LinkedHashMap<>();
                }
                Boolean recorded = recordedMap.get(node);
                if (recorded != null && recorded) {
                    return block.invoke();
                }
                recordedMap.put(node, Boolean.TRUE);
                // Writing the map back attaches a newly created map to the view; for an existing
                // map it stores the same object again.
                this.itemView.setTag(tagKey, recordedMap);
            }
            result = getMonitorContext().monitor(getAnalyseItem(), node, block);
        }
        return (T) result;
    }

    public final boolean shouldMonitor() {
        return getMonitorContext().shouldMonitor(getAnalyseItem()) && isMonitorable();
    }

    public final FluencyMonitorContext getMonitorContext() {
        return monitorContextLazy.getValue();
    }
}
