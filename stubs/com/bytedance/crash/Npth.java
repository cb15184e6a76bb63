// Stand-in for com.bytedance.crash.Npth (the crash reporter; it logs that it started and reports nothing), written from its callers.
package com.bytedance.crash;

import android.content.Context;
import android.util.Log;

public class Npth {
    public static void init(Context context, ICommonParams params, boolean javaCrash, boolean nativeCrash, boolean anr) {
        Log.i("Npth", "crash reporter stand-in: crashes are not uploaded (device " + (params == null ? null : params.getDeviceId()) + ")");
    }
}
