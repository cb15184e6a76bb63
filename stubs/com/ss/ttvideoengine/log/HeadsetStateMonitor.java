// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.log), which no registry serves and which
// decodes with native code: headset plug events.
package com.ss.ttvideoengine.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadsetStateMonitor {
    /** Receives the headset plug broadcasts. */
    public static class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
