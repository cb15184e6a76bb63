// Stand-in for com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils (the maker's SDK monitor; events are logged and dropped), written from its callers.
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class SDKMonitorUtils {
    private static final ConcurrentHashMap<String, Monitor> MONITORS = new ConcurrentHashMap<>();

    public static void setReportUrls(String aid, List<String> urls) {
        Log.i("SDKMonitor", "report urls for " + aid + ": " + urls + " (not used, nothing is uploaded)");
    }

    public static void setSettingsUrls(String aid, List<String> urls) {
    }

    public static void init(Context context, String aid, JSONObject header, Object params) {
        getInstance(aid);
    }

    public static Monitor getInstance(String aid) {
        Monitor monitor = MONITORS.get(aid);
        if (monitor == null) {
            MONITORS.putIfAbsent(aid, new Monitor(aid));
            monitor = MONITORS.get(aid);
        }
        return monitor;
    }

    public static Monitor b(String aid) {
        return getInstance(aid);
    }

    /** The monitor of one SDK. */
    public static class Monitor {
        private final String aid;

        Monitor(String aid) {
            this.aid = aid;
        }

        /** Logs a service event and drops it. */
        public void n(String serviceName, JSONObject logExtra, JSONObject category, JSONObject metric) {
            Log.d("SDKMonitor", aid + " " + serviceName + " category=" + category + " metric=" + metric);
        }
    }
}
