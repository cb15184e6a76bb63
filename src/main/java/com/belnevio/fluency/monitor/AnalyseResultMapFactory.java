package com.belnevio.fluency.monitor;

import java.util.LinkedHashMap;
import java.util.Map;

import monitor.analyse.AnalyseItem;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Builds the empty map behind the shouldMonitor cache. Each call returns a new map.
 */
public final class AnalyseResultMapFactory extends Lambda implements Function0 {
    public static final AnalyseResultMapFactory INSTANCE = new AnalyseResultMapFactory();

    public AnalyseResultMapFactory() {
        super(0);
    }

    @Override // z.x.b.Function0
    public final Map<AnalyseItem, Object> invoke() {
        return new LinkedHashMap();
    }
}
