// Stand-in for the benchmark SDK's battery monitor (com.benchmark.bytemonitor.BatteryMonitor),
// written from its callers: they create one per process and hand it to the SDK's native port.
// The stand-in samples nothing.
package com.benchmark.bytemonitor;

import android.content.Context;

public class BatteryMonitor {
    public final Context context;

    public BatteryMonitor(Context context) {
        this.context = context;
    }
}
