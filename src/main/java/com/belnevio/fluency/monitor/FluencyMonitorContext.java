/*
 * Times code blocks per analysed item and per monitor node, and hands the gathered statistics to a
 * report job whenever the lifecycle owner pauses. monitor times a block and passes the cost to
 * recordCost. recordCost finds or creates the MetricData in a two-level map (item to node to data)
 * and updates it on a background coroutine. shouldMonitor decides once per item and caches that
 * answer, and isNodeAllowed filters nodes by function name. Both maps are plain LinkedHashMaps
 * read and written without locking.
 */
package com.belnevio.fluency.monitor;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.hooks.LifecycleEventHooks;
import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import monitor.analyse.AnalyseItem;
import monitor.analyse.MetricData;
import monitor.analyse.MonitorConfig;
import monitor.analyse.MonitorNode;
import monitor.analyse.ReportAllFuncConstJob;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FluencyMonitorContext {
    /**
     * Created on first use, it maps each AnalyseItem to the Boolean that shouldMonitor computed
     * for it.
     */
    public final Lazy analyseResultCache$delegate = AppUtilsKt.lazyUnsafe(AnalyseResultMapFactory.INSTANCE);
    /** The same cache (whether each item is monitored) under the name the adapter marks items in. */
    public final Lazy analyseItemEnableMap = analyseResultCache$delegate;
    /**
     * Kept in a field so the same instance is the one registered with the owner's lifecycle.
     */
    public final DefaultLifecycleObserver lifecycleObserver;
    public final MonitorConfig monitorConfig;
    /**
     * Item to node to MetricData. It is emptied each time a pause hands its contents to the report
     * job.
     */
    public final Lazy nodeCostMap$delegate = AppUtilsKt.lazyUnsafe(NodeStatMapFactory.INSTANCE);

    public FluencyMonitorContext(LifecycleOwner lifecycleOwner, MonitorConfig monitorConfig) {
        Intrinsics.checkParameterIsNotNull(monitorConfig, "monitorConfig");
        this.monitorConfig = monitorConfig;
        final DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
            // Hands the collected costs over to a background report job and starts a fresh collection.
            @Override // androidx.lifecycle.DefaultLifecycleObserver
            public void onPause(LifecycleOwner owner) {
                Intrinsics.checkParameterIsNotNull(owner, "owner");
                FluencyMonitorContext context = FluencyMonitorContext.this;
                // Nothing is reported when monitoring is disabled or no cost was recorded since
                // the last pause.
                if (context.monitorConfig.enabled && !context.getNodeCostMap().isEmpty()) {
                    // A shallow copy, so the inner node maps move to the snapshot, and the clear
                    // below makes later recordCost calls build new inner maps instead of mixing
                    // with the reported ones.
                    Map map = MapsKt.toMutableMap(context.getNodeCostMap());
                    context.getNodeCostMap().clear();
                    // The report runs on the default dispatcher, off the thread that delivered
                    // onPause.
                    AppUtilsKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), null, new ReportAllFuncConstJob(context, map, null), 2, null);
                }
            }

            @Override // androidx.lifecycle.DefaultLifecycleObserver
            public void onCreate(LifecycleOwner owner) {
                // This and the remaining callbacks only forward to LifecycleEventHooks. onPause is
                // the only one with monitoring work.
                LifecycleEventHooks.onCreate(this, owner);
            }

            @Override // androidx.lifecycle.DefaultLifecycleObserver
            public void onStop(LifecycleOwner owner) {
                LifecycleEventHooks.onStop(this, owner);
            }

            @Override // androidx.lifecycle.DefaultLifecycleObserver
            public void onDestroy(LifecycleOwner owner) {
                LifecycleEventHooks.onDestroy(this, owner);
            }

            @Override // androidx.lifecycle.DefaultLifecycleObserver
            public void onStart(LifecycleOwner owner) {
                LifecycleEventHooks.onStart(this, owner);
            }

            @Override // androidx.lifecycle.DefaultLifecycleObserver
            public void onResume(LifecycleOwner owner) {
                LifecycleEventHooks.onResume(this, owner);
            }
        };
        this.lifecycleObserver = observer;
        // With a null owner or lifecycle, the observer is never registered, so this class triggers
        // no pause report.
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(observer);
            }
        }
    }

    // Depth of the view hierarchy rooted at the given view; a plain view counts as 1.
    public final int getViewDepth(View view) {
        int maxChildDepth = 0;
        if (view == null) {
            return 0;
        }
        boolean isGroup = view instanceof ViewGroup;
        int depth = 1;
        if (isGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            // index runs from 0 up to and including childCount. The extra getChildAt(childCount)
            // returns null, which scores 0 and so never raises the maximum. An empty group
            // therefore has depth 1. For example, a FrameLayout holding a LinearLayout that holds
            // a TextView gives TextView 1, LinearLayout 2 and FrameLayout 3.
            if (childCount >= 0) {
                int index = 0;
                maxChildDepth = 0;
                while (true) {
                    Number childDepth = Integer.valueOf(getViewDepth(group.getChildAt(index)));
                    // Only a depth larger than the best so far replaces it.
                    if (!(childDepth.intValue() > maxChildDepth)) {
                        childDepth = null;
                    }
                    if (childDepth != null) {
                        maxChildDepth = childDepth.intValue();
                    }
                    if (index == childCount) {
                        break;
                    }
                    index++;
                }
            }
            depth = 1 + maxChildDepth;
        }
        return depth;
    }

    public final Map<AnalyseItem, Map<MonitorNode, MetricData>> getNodeCostMap() {
        return (Map) this.nodeCostMap$delegate.getValue();
    }

    public final boolean isNodeAllowed(MonitorNode monitorNode) {
        Set<String> set = this.monitorConfig.filterNames;
        // filterNames works as an exclusion list. A null set allows every node, and a node whose
        // funcName is listed is rejected.
        return set == null || !set.contains(monitorNode.funcName);
    }

    public final void recordCost(AnalyseItem analyseItem, MonitorNode monitorNode, long cost) {
        Intrinsics.checkParameterIsNotNull(analyseItem, "analyseItem");
        Intrinsics.checkParameterIsNotNull(monitorNode, "node");
        // Checks run on the caller's thread. Only the counter update below moves to the
        // background.
        if (shouldMonitor(analyseItem) && isNodeAllowed(monitorNode)) {
            Map<MonitorNode, MetricData> map = getNodeCostMap().get(analyseItem);
            if (map == null) {
                map = new LinkedHashMap<>();
                getNodeCostMap().put(analyseItem, map);
            }
            MetricData metricData = map.get(monitorNode);
            if (metricData == null) {
                // The first cost for a node gets a fresh MetricData from the config's factory.
                metricData = this.monitorConfig.durationRecorderFactory.invoke();
                map.put(monitorNode, metricData);
            }
            // The update runs later on the default dispatcher, so a report taken right after this
            // call may not include this cost yet.
            AppUtilsKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), null, new RecordCostContinuation(metricData, monitorNode, analyseItem, cost, null), 2, null);
        }
    }

    /**
     * The answer is computed once per item and cached. Later changes to monitorConfig do not
     * change an answer already stored.
     */
    public final boolean shouldMonitor(AnalyseItem analyseItem) {
        Intrinsics.checkParameterIsNotNull(analyseItem, "analyseItem");
        Map<AnalyseItem, Object> analyseResultCache = (Map) this.analyseResultCache$delegate.getValue();
        Object obj = analyseResultCache.get(analyseItem);
        if (obj == null) {
            // Disabled monitoring or an empty item name gives false, and the holder check is
            // skipped.
            boolean shouldMonitor = this.monitorConfig.enabled && analyseItem.getName().length() != 0;
            if (shouldMonitor) {
                AbsMonitorRecyclerViewHolder holder = analyseItem.getHolder();
                // An item without a holder, or an empty ignore list, is always monitored.
                if (holder == null || this.monitorConfig.ignoreHolders.isEmpty()) {
                    shouldMonitor = true;
                } else {
                    // The match is on simple class names only, so an ignored class also excludes
                    // same-named holder classes in other packages. For example, an ignore list
                    // containing a class named AdHolder excludes any holder whose class is also
                    // named AdHolder.
                    Iterable<Class<?>> iterable = (Iterable) this.monitorConfig.ignoreHolders;
                    Collection arrayList = new ArrayList(AppUtilsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator<Class<?>> it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next().getSimpleName());
                    }
                    shouldMonitor = true ^ ((List) arrayList).contains(holder.getClass().getSimpleName());
                }
            }
            obj = Boolean.valueOf(shouldMonitor);
            analyseResultCache.put(analyseItem, obj);
        }
        return ((Boolean) obj).booleanValue();
    }

    public final <T> T monitor(AnalyseItem analyseItem, MonitorNode monitorNode, Function0<? extends T> function0) {
        Intrinsics.checkParameterIsNotNull(analyseItem, "analyseItem");
        Intrinsics.checkParameterIsNotNull(monitorNode, "node");
        Intrinsics.checkParameterIsNotNull(function0, "block");
        // The block runs exactly once on both paths, and its result is returned unchanged.
        if (!shouldMonitor(analyseItem) || !isNodeAllowed(monitorNode)) {
            return function0.invoke();
        }
        // Wall-clock milliseconds. For example, a start of 1000 and an end of 1016 record a cost
        // of 16.
        long currentTimeMillis = System.currentTimeMillis();
        T t = function0.invoke();
        // Reached only if the block returns normally. An exception propagates and nothing is
        // recorded.
        recordCost(analyseItem, monitorNode, System.currentTimeMillis() - currentTimeMillis);
        return t;
    }
}
