/*
 * Sends each custom event to EventReporter.report, which files its params as the category of a
 * monitor event under the event's name.
 */
package core.monitor.data.dispatch;

import core.monitor.EventReporter;
import core.monitor.data.event.CustomEvent;

/**
 * Hands custom events to the monitor's event reporter.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(CustomEvent event) {
        // A null params merges nothing, so an empty event is reported.
        EventReporter.report(event.name, event.params);
    }
}
