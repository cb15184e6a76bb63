// Stands in for the ByteBench benchmark SDK (com.benchmark), which no registry serves; written from
// its caller: the SDK's network set-up; nothing to set up here, it logs a line.
package com.benchmark.network;

import android.util.Log;

public class BXNetWorkController {
    public static void init() {
        Log.i("BXNetWorkController", "init");
    }
}
