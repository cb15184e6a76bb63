/*
 * Tells whether the code runs in the main process, the one whose name equals the package name. The
 * name comes from Application.getProcessName on Android P and later, else from the running process
 * with this pid.
 */
package app.player.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Whether the code runs in the app's main process (the one named like the package).
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        // A null context is never the main process.
        if (context == null) {
            return false;
        }
        return context.getPackageName().equals(currentProcessName(context));
    }

    public static String getCurrentProcessName(Context context) {
        return currentProcessName(context);
    }

    private static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Without a process list or a match, the package name is used, so isMainProcess then
        // answers true.
        return context.getPackageName();
    }
}
