// Stand-in for com.bytedance.apm.agent.v2.instrumentation.ActivityAgent (the APM activity-lifecycle tracer; a trace point is logged and dropped), written from its callers.
package com.bytedance.apm.agent.v2.instrumentation;

import android.util.Log;

public class ActivityAgent {
    public static void onTrace(String activity, String method, boolean start) {
        if (Log.isLoggable("ActivityAgent", Log.DEBUG)) {
            Log.d("ActivityAgent", activity + "." + method + (start ? " start" : " end"));
        }
    }
}
