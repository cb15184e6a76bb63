// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.log), which no registry serves and which
// decodes with native code: headset plug events.
package com.ss.ttvideoengine.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadsetStateMonitor {
    private volatile boolean connected;
    private volatile int connectType;

    /** Receives the headset plug broadcasts. */
    public static class HeadsetReceiver extends BroadcastReceiver {
        /** The monitor that owns this receiver (the callers name it as an inner class's outer reference). */
        public final HeadsetStateMonitor this$0;

        public HeadsetReceiver(HeadsetStateMonitor monitor) {
            this.this$0 = monitor;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 1) {
                    this$0.onConnected(1);
                } else {
                    this$0.onDisconnected(1);
                }
            }
        }
    }

    public void onConnected(int type) {
        connected = true;
        connectType = type;
    }

    public void onDisconnected(int type) {
        connected = false;
        connectType = type;
    }
}
