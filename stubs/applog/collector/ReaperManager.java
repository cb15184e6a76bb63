// Stand-in for the event-log SDK's sender manager (applog.collector.ReaperManager), written from its callers.
package applog.collector;

public class ReaperManager {
    private static final ReaperManager INSTANCE = new ReaperManager();

    public static ReaperManager getInstance() {
        return INSTANCE;
    }
}
