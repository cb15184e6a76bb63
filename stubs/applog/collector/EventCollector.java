// Stand-in for the event-log SDK's collector (applog.collector.EventCollector), written from its
// callers: it keeps the app context it is given and collects nothing.
package applog.collector;

public final class EventCollector {
    public static volatile Object appContext;

    private EventCollector() {
    }
}
