// Stand-in for com.bytedance.sysoptimizer.HeapGCOptimizer (the system optimizer's ART heap tuning; there is no ART heap to tune here), written from its callers.
package com.bytedance.sysoptimizer;

import android.app.Application;
import android.content.Context;

public class HeapGCOptimizer {
    public static boolean shouldSkipHeapOptimize() {
        return true;
    }

    public static void heapExpand(Application application, int expandSize, boolean force) {
    }

    public static void optimizeRegionSpaceVSS(Context context, VssConfig config) {
    }

    public static class VssConfig {
        public float periodOfShrink;
        public int periodOfCheck;
        public int shrinkStep;
    }
}
