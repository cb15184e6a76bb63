/*
 * A zero-argument function singleton that returns a new, empty, insertion-ordered map.
 * FluencyMonitorContext uses it as the lazy initializer of its per-item monitoring decision cache.
 */
package com.belnevio.fluency.monitor;

import java.util.LinkedHashMap;
import java.util.Map;

import monitor.analyse.AnalyseItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyseResultMapFactory extends Lambda implements Function0 {
    public static final AnalyseResultMapFactory INSTANCE = new AnalyseResultMapFactory();

    public AnalyseResultMapFactory() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Map<AnalyseItem, Object> invoke() {
        return new LinkedHashMap();
    }
}
