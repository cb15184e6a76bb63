/*
 * Tells whether the current process is in the foreground by finding its pid among the running app
 * processes and checking that entry's importance.
 */
package app.httpdns.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether this process runs in the foreground. */
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or process list counts as not foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                // Only exact IMPORTANCE_FOREGROUND counts; a visible but not foreground process
                // returns false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
