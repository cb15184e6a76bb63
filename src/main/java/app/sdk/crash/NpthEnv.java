/*
 * Holds the crash module's context and settings. It works out the process name once and keeps it.
 */
package app.sdk.crash;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * The crash module's environment: the app's context, its settings and the process it runs in.
 */
public class NpthEnv {

    public static volatile Context context;

    public static final NpthConfig config = NpthConfig.instance;

    private static volatile String processName;

    public static String getProcessName() {
        if (processName == null) {
            // From API 28 the name comes from Application.getProcessName; earlier, or when that is
            // null, the package name is used if a context is set.
            String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
            if (name == null && context != null) {
                name = context.getPackageName();
            }
            // A null result isn't kept, so the lookup runs again on the next call, and "" is
            // returned meanwhile.
            processName = name;
        }
        return processName == null ? "" : processName;
    }

    public static String getCurrentProcessName() {
        return getProcessName();
    }
}
