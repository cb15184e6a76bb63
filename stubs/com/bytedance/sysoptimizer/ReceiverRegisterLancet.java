// Stand-in for com.bytedance.sysoptimizer.ReceiverRegisterLancet (the system optimizer's receiver handler thread), written from its callers.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

public class ReceiverRegisterLancet {
    public static volatile Handler sReceiverHandler;

    /** Starts the thread that registered receivers run on, once. */
    public static synchronized void initHandler() {
        if (sReceiverHandler == null) {
            HandlerThread thread = new HandlerThread("receiver-register");
            thread.start();
            sReceiverHandler = new Handler(thread.getLooper());
        }
    }

    public static void loge(BroadcastReceiver receiver, boolean register) {
        Log.d("ReceiverRegisterLancet", (register ? "register " : "unregister ") + receiver);
    }
}
