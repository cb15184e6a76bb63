// Stand-in for the event-log SDK's report host (applog.store.net.ReportHost), written from its callers.
package applog.store.net;

public final class ReportHost {
    public static volatile String customHost;

    private ReportHost() {
    }
}
