package common.thread;

import java.util.concurrent.ExecutorService;

/**
 * app.thread.ThreadPools' normal pool under the package the comic page scroll handler imports it from.
 */
public final class ThreadPools {
    public static final ExecutorService normalExecutor = app.thread.ThreadPools.normalExecutor;

    private ThreadPools() {
    }
}
