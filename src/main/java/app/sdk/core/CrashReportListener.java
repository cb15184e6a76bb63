/*
 * A report callback that passes the crash, error and ANR handlers to ReportManager.checkFeature
 * with their matching features.
 */
package app.sdk.core;

import app.sdk.core.report.ReportManager;
import app.sdk.core.report.util.AnrReportHandler;
import app.sdk.core.report.util.CrashReportHandler;
import app.sdk.core.report.util.ErrorReportHandler;

public final class CrashReportListener implements ReportManager.Callback {
    /**
     * Shared single instance, and the class keeps no state of its own.
     */
    public static final CrashReportListener instance = new CrashReportListener();

    @Override
    public final void onReport(boolean enabled) {
        SdkCore sdk = SdkCore.INSTANCE;
        // Both the callback flag and the SDK reporting setting must be true. Otherwise no handler
        // is passed on.
        if (enabled && SdkCore.isReportingEnabled()) {
            ReportManager.checkFeature(ReportManager.Feature.CrashReport, CrashReportHandler.INSTANCE);
            ReportManager.checkFeature(ReportManager.Feature.ErrorReport, ErrorReportHandler.INSTANCE);
            ReportManager.checkFeature(ReportManager.Feature.AnrReport, AnrReportHandler.INSTANCE);
        }

    }

}
