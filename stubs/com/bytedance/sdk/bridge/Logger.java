// Stand-in for com.bytedance.sdk.bridge.Logger (the JS bridge SDK's logger), written from its callers.
package com.bytedance.sdk.bridge;

import android.util.Log;

public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
