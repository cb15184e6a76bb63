// Stand-in for com.lynx.tasm.utils.UIThreadUtils (the Lynx engine's main thread helper), written from
// its callers: whether the caller is on the main thread, and posting a task to it.
package com.lynx.tasm.utils;

import android.os.Handler;
import android.os.Looper;

public final class UIThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UIThreadUtils() {
    }

    public static boolean isOnUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
