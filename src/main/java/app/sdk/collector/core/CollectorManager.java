package app.sdk.collector.core;

/**
 * The performance collectors of the process.
 */
public class CollectorManager {

    private static final CollectorManager INSTANCE = new CollectorManager();

    public static CollectorManager getInstance() {
        return INSTANCE;
    }
}
