package app.thread;

/**
 * Runs lower-priority work (saving settings and the like) off the calling thread, on the shared
 * background pool.
 */
public final class BackgroundExecutor {

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        ThreadPools.background.execute(task);
    }
}
