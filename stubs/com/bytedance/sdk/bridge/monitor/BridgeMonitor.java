// Stand-in for com.bytedance.sdk.bridge.monitor.BridgeMonitor (the JS bridge SDK's monitor; events are logged and dropped), written from its callers.
package com.bytedance.sdk.bridge.monitor;

import android.util.Log;

import org.json.JSONObject;

public final class BridgeMonitor {
    public static final BridgeMonitor INSTANCE = new BridgeMonitor();

    private BridgeMonitor() {
    }

    public void monitorEvent(int status, String event, JSONObject metric, JSONObject category) {
        Log.d("BridgeMonitor", event + " status=" + status + " metric=" + metric + " category=" + category);
    }
}
