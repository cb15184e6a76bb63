/*
 * Singleton logging front that forwards to android.util.Log at debug, error, info, verbose and
 * warn levels, but only when BDXBridge reports a debug environment. Otherwise every call is
 * dropped, errors included. The check runs on every call rather than being cached here.
 */
package com.bytedance.sdk.xbridge.protocol.utils;

import android.util.Log;

import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge;

public final class LogUtils {
    public static final LogUtils INSTANCE;

    private LogUtils() {
    }

    static {
        // The instance is created eagerly when the class loads, and the private constructor keeps
        // it the only one.
        LogUtils logUtils = new LogUtils();
        INSTANCE = logUtils;
    }

    public final void d(String tag, String msg) {
        if (BDXBridge.Companion.isDebugEnv()) {
            Log.d(tag, msg);
        }
    }

    public final void e(String tag, String msg) {
        if (BDXBridge.Companion.isDebugEnv()) {
            Log.e(tag, msg);
        }
    }

    public final void i(String tag, String msg) {
        if (BDXBridge.Companion.isDebugEnv()) {
            Log.i(tag, msg);
        }
    }

    public final void v(String tag, String msg) {
        if (BDXBridge.Companion.isDebugEnv()) {
            Log.v(tag, msg);
        }
    }

    public final void w(String tag, String msg) {
        if (BDXBridge.Companion.isDebugEnv()) {
            Log.w(tag, msg);
        }
    }
}
