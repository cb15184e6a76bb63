package app.common.shortvideo.core.base.env.report.event;

import analytics.event.Params;
import app.report2.ReportManager;

/**
 * Sends the short series views' events through the app's report manager.
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    /** An event with no parameters. */
    public void report(String event) {
        ReportManager.reportEvent(event, new Params());
    }
}
