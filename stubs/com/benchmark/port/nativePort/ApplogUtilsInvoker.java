// Stands in for the ByteBench benchmark SDK (com.benchmark), which no registry serves; written from
// its caller: the SDK's event-log bridge set-up; nothing to set up here, it logs a line.
package com.benchmark.port.nativePort;

import android.util.Log;

public class ApplogUtilsInvoker {
    public static void Init() {
        Log.i("ApplogUtilsInvoker", "init");
    }
}
