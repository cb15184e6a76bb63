package app.lib.thread.executor.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work that execute() runs off the main thread, on a shared background pool.
 */
public abstract class BackgroundRunnable implements Runnable {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public void execute() {
        executor.execute(this);
    }
}
