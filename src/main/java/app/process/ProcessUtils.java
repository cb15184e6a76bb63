package app.process;

import android.content.Context;

/**
 * Which process the code runs in (app.player.util.ProcessUtils) under the name these callers import.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        return app.player.util.ProcessUtils.isMainProcess(context);
    }

    public static String getCurrentProcessName(Context context) {
        return app.player.util.ProcessUtils.getCurrentProcessName(context);
    }
}
