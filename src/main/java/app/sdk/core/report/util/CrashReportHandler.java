package app.sdk.core.report.util;

import app.sdk.core.report.ReportManager;

/**
 * Crash reporting: once turned on, uncaught exceptions are written to the log, then handed to the
 * handler that was there before.
 */
public final class CrashReportHandler implements ReportManager.Callback {
    public static final CrashReportHandler INSTANCE = new CrashReportHandler();

    private boolean installed;

    private CrashReportHandler() {
    }

    @Override
    public synchronized void onReport(boolean enabled) {
        if (!enabled || installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Logger2.write("crash_report", String.valueOf(error));
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
