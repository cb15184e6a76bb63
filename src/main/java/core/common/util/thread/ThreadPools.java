package core.common.util.thread;

import java.util.concurrent.ExecutorService;

/**
 * The app's general pool (app.thread.ThreadPools) under the package the comic page holder imports.
 */
public final class ThreadPools {
    public static final ExecutorService executor = app.thread.ThreadPools.executor;

    private ThreadPools() {
    }
}
