// Stand-in for the platform thread SDK's AsyncRunner (runs one task on a thread of its own, started
// with start()); written from its callers. The flag makes the thread a daemon, so it never holds
// the process open.
package bundled.sdk.platform.thread.async;

public class AsyncRunner extends Thread {
    public AsyncRunner(Runnable task, boolean daemon) {
        super(task, "async-runner");
        setDaemon(daemon);
    }
}
