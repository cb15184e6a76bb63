/*
 * Finds the current process's name. It first asks Application.getProcessName on Android P and
 * later; otherwise it looks for this process's pid among the running app processes. A name it
 * finds is kept in a static field and returned on later calls.
 */
package app.push.settings.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * The name of the process the code runs in.
 */
public class ProcessNameResolver {

    private static volatile String processName;

    public static String getProcessName(Context context) {
        if (processName != null) {
            return processName;
        }
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (name == null && context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        // A null result is stored as null, so the next call runs the lookup again rather than
        // keeping the miss.
        processName = name;
        return name;
    }
}
