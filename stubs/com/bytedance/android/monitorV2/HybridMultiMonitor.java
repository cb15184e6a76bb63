// Stand-in for com.bytedance.android.monitorV2.HybridMultiMonitor (the maker's hybrid page monitor; reports are logged and dropped), written from its callers.
package com.bytedance.android.monitorV2;

import android.content.Context;
import android.util.Log;

public final class HybridMultiMonitor {
    private static final HybridMultiMonitor INSTANCE = new HybridMultiMonitor();

    private HybridMultiMonitor() {
    }

    public static HybridMultiMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("HybridMultiMonitor", "hybrid monitor stand-in: reports are not uploaded");
    }

    /** The monitor custom events are reported to: this one. */
    public HybridMultiMonitor getCustomReportMonitor() {
        return this;
    }

    public void customReport(Object customInfo) {
        Log.d("HybridMultiMonitor", "custom report " + customInfo);
    }
}
