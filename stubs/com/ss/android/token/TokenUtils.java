// Stands in for the maker's session token SDK's process check (com.ss.android.token), which no
// registry serves: true in the app's main process, whose name is the package name.
package com.ss.android.token;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class TokenUtils {
    private TokenUtils() {
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
