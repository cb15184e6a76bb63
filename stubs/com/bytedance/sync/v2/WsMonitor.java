// Stand-in for com.bytedance.sync.v2.WsMonitor (the sync SDK's connection monitor; the time to connect is logged), written from its callers.
package com.bytedance.sync.v2;

import android.util.Log;

public class WsMonitor {
    public long startTime;

    public void onConnected(long delay) {
        Log.i("WsMonitor", "connected after " + delay + " ms");
    }

    /** Runs the callback if the channel has not connected within ten seconds. */
    public void startTimeout(Runnable callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(callback, 10000L);
    }
}
