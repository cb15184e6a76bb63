package lib.infra.monitor.apm.report;

import app.common.util.SafeCallUtils;

/**
 * Reports an exception the caller caught and survived, through the app's monitor.
 */
public final class CrashMonitor {
    private CrashMonitor() {
    }

    public static void reportException(Throwable throwable) {
        SafeCallUtils.reportException(throwable);
    }
}
