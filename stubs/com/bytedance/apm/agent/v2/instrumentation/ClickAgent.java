// Stand-in for com.bytedance.apm.agent.v2.instrumentation.ClickAgent (the APM click tracer; a click is logged and dropped), written from its callers.
package com.bytedance.apm.agent.v2.instrumentation;

import android.util.Log;
import android.view.View;

public class ClickAgent {
    public static void onClick(View view) {
        if (Log.isLoggable("ClickAgent", Log.DEBUG)) {
            Log.d("ClickAgent", "click " + view);
        }
    }
}
