package app.sdk.core.report.util;

import app.sdk.core.report.ReportManager;

/**
 * ANR reporting: turning it on starts no watcher here, so no ANR is ever reported.
 */
public final class AnrReportHandler implements ReportManager.Callback {
    public static final AnrReportHandler INSTANCE = new AnrReportHandler();

    private AnrReportHandler() {
    }

    @Override
    public void onReport(boolean enabled) {
        if (enabled) {
            Logger2.write("anr_report", "ANR reporting on");
        }
    }
}
