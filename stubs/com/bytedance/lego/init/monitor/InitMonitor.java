// Stands in for the init scheduler SDK's crash monitor (com.bytedance.lego.init.monitor), which no
// registry serves: it logs the unexpected throwable and drops it.
package com.bytedance.lego.init.monitor;

import android.util.Log;

public final class InitMonitor {
    public static final InitMonitor INSTANCE = new InitMonitor();

    public final void ensureNotReachHere(Throwable throwable, String key) {
        Log.e("InitMonitor", key, throwable);
    }
}
