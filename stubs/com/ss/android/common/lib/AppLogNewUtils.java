// Stands in for the maker's event log SDK helper (com.ss.android.common.lib), which no registry
// serves: an analytics reporter, so each event is logged as a line and dropped.
package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

public final class AppLogNewUtils {
    private AppLogNewUtils() {
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLogNewUtils", "event " + event + " dropped: " + params);
    }
}
