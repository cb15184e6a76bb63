/*
 * A report callback that, when enabled, parses its stored error message and writes the parsed
 * report to Logger2 under the parser's tag.
 */
package app.sdk.core;

import app.sdk.core.report.ReportManager;
import app.sdk.core.report.util.Logger2;
import app.sdk.core.report.util.parse.ErrorReportParser;

public final class ErrorReportListener implements ReportManager.Callback {
    public final String message;

    public ErrorReportListener(String message) {
        this.message = message;
    }

    @Override
    public final void onReport(boolean enabled) {
        String message = this.message;
        if (enabled) {
            // Any exception from parsing or writing is swallowed, so a malformed message leaves no
            // log entry and never reaches the caller.
            try {
                ErrorReportParser parser = new ErrorReportParser(message);
                boolean valid;
                // The report is written only when the parser found both a reason and a detail.
                if (parser.reason != null && parser.detail != null) {
                    valid = true;
                } else {
                    valid = false;
                }

                if (valid) {
                    Logger2.write(parser.tag, parser.toString());
                }
            } catch (Exception e) {
            }
        }

    }

}
