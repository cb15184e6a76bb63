// Stand-in for the APM SDK's worker pool (core.monitor.thread.ApmThreadPool), written from its callers.
package core.monitor.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApmThreadPool {
    private static final ApmThreadPool INSTANCE = new ApmThreadPool();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ApmThreadPool getInstance() {
        return INSTANCE;
    }
}
