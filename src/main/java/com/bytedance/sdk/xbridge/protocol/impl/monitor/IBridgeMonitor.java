/*
 * Callback contract for bridge monitoring: a named event with JSON data, plus rejected and
 * resolved outcomes carried as a MonitorEntity. DefaultImpls supplies a static fallback for
 * onBridgeEvent that only writes a debug log.
 */
package com.bytedance.sdk.xbridge.protocol.impl.monitor;

import android.util.Log;

import org.json.JSONObject;

public interface IBridgeMonitor {
    void onBridgeEvent(String eventName, JSONObject jsonData);

    public static final class DefaultImpls {
        public static void onBridgeEvent(IBridgeMonitor iBridgeMonitor, String eventName, JSONObject jsonData) {
            Log.d("IBridgeMonitor", "eventName = " + eventName + ", data = " + jsonData);
        }
    }

    void onBridgeRejected(MonitorEntity entity);

    void onBridgeResolved(MonitorEntity entity);
}
