// Stand-in for the APM SDK's environment (core.monitor.ApmEnv), written from its callers.
package core.monitor;

import android.app.Application;

public final class ApmEnv {
    public static volatile boolean debugMode;

    private ApmEnv() {
    }

    /** The main process is the one whose name has no ":suffix". */
    public static boolean isMainProcess() {
        String name = Application.getProcessName();
        return name == null || !name.contains(":");
    }
}
