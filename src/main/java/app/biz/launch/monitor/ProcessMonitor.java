package app.biz.launch.monitor;

/**
 * Started by reading INSTANCE once the crash guard runs; it holds no monitor of its own.
 */
public final class ProcessMonitor {
    public static final ProcessMonitor INSTANCE = new ProcessMonitor();

    private ProcessMonitor() {
    }
}
