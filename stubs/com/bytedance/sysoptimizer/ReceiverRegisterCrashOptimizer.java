// Stand-in for com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer (the system optimizer's receiver-registration crash fix; the fix is off here), written from its callers.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public class ReceiverRegisterCrashOptimizer {
    public static boolean fixedOpen() {
        return false;
    }

    public static boolean doRegisterHandler() {
        return false;
    }

    public static void doHWReceiverFix() {
    }

    /** Only reached when the fix is on, which it never is here. */
    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        throw new IllegalStateException("receiver register fix is not enabled");
    }
}
