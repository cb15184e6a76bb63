package base.sdk.concurrent.thread.pool;

import java.util.concurrent.ExecutorService;

/**
 * app.thread.ThreadPools' general pool under the package the cover monitor imports it from.
 */
public final class ThreadPools {
    public static final ExecutorService executor = app.thread.ThreadPools.executor;

    private ThreadPools() {
    }
}
