package core.app.base.report;

import analytics.event.Params;
import app.report2.ReportManager;

/**
 * Reports an event with its params through app.report2.ReportManager; the names are the ones
 * these callers use.
 */
public class Analytics {

    public static void report(String event, Params params) {
        ReportManager.onReport(event, params);
    }

    public static void onEvent(String event, Params params) {
        report(event, params);
    }

    public static void logEvent(String event, Params params) {
        report(event, params);
    }

    public static void track(String event, Params params) {
        report(event, params);
    }
}
