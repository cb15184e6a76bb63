// Stand-in for the event-log SDK's service (com.ss.android.common.applog.ApplogServiceImpl), written
// from its callers: it keeps the prepared flag; it caches nothing, so there is nothing to flush.
package com.ss.android.common.applog;

import android.util.Log;

public final class ApplogServiceImpl {
    public static volatile boolean isServicePrepared;

    private ApplogServiceImpl() {
    }

    public static void handleCachedData() {
        Log.i("ApplogServiceImpl", "stand-in: no cached data");
    }
}
