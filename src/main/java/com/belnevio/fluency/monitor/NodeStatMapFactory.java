/*
 * A zero-argument function singleton that returns a new, empty, insertion-ordered map from
 * AnalyseItem to per-node MetricData maps. FluencyMonitorContext uses it as the lazy initializer
 * of its collected node costs.
 */
package com.belnevio.fluency.monitor;

import java.util.LinkedHashMap;
import java.util.Map;

import monitor.analyse.AnalyseItem;
import monitor.analyse.MetricData;
import monitor.analyse.MonitorNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NodeStatMapFactory extends Lambda implements Function0 {
    public static final NodeStatMapFactory INSTANCE = new NodeStatMapFactory();

    public NodeStatMapFactory() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Map<AnalyseItem, Map<MonitorNode, MetricData>> invoke() {
        return new LinkedHashMap();
    }
}
