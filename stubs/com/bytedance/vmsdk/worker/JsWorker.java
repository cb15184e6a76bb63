// Stand-in for com.bytedance.vmsdk.worker.JsWorker (the JS engine SDK's worker; there is no native JS engine here), written from its callers.
package com.bytedance.vmsdk.worker;

import android.util.Log;

public final class JsWorker {
    private JsWorker() {
    }

    public static void initialize() {
        Log.i("JsWorker", "no native JS engine here: workers do not run");
    }
}
