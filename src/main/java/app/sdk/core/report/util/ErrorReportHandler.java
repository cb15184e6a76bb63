package app.sdk.core.report.util;

import app.sdk.core.report.ReportManager;

/**
 * Error reporting: once turned on, it sends the stored error reports; none are stored here, so
 * there is nothing to send.
 */
public final class ErrorReportHandler implements ReportManager.Callback {
    public static final ErrorReportHandler INSTANCE = new ErrorReportHandler();

    private ErrorReportHandler() {
    }

    @Override
    public void onReport(boolean enabled) {
        if (enabled) {
            Logger2.write("error_report", "no stored error reports");
        }
    }
}
