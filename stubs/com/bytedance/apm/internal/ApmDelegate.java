// Stand-in for com.bytedance.apm.internal.ApmDelegate (the APM SDK's state holder; monitoring is off and nothing is uploaded), written from its callers.
package com.bytedance.apm.internal;

import android.content.Context;
import android.util.Log;

public class ApmDelegate {
    public volatile boolean initialized;
    public volatile boolean started;
    public Object startConfig;
    /** Whether exception monitoring is on. */
    public boolean g;
    /** Whether log upload is available. */
    public boolean m_2;

    public void init(Context context, Object initConfig) {
        initialized = true;
        Log.i("ApmDelegate", "APM stand-in initialised: nothing is monitored or uploaded");
    }

    /** Whether the named monitor switch is on: none is. */
    public boolean b(String name) {
        return false;
    }

    public static final class Holder {
        public static final ApmDelegate INSTANCE = new ApmDelegate();
    }

    public static final class g_2 {
        public static final ApmDelegate a = Holder.INSTANCE;
    }
}
