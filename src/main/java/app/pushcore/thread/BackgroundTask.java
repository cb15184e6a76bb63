package app.pushcore.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work of the push module that runs on its background pool.
 */
public abstract class BackgroundTask implements Runnable {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void submit(Runnable runnable) {
        executor.execute(runnable);
    }

    public void start() {
        submit(this);
    }
}
