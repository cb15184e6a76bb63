package app.biz.launch.monitor;

/**
 * Started by reading INSTANCE once the crash guard runs; it holds no monitor of its own.
 */
public final class MonitorStarter {
    public static final MonitorStarter INSTANCE = new MonitorStarter();

    private MonitorStarter() {
    }
}
