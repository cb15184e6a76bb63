package lib.infra.abtest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread the AB fetch runs on.
 */
public final class ThreadPools {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ThreadPools() {
    }
}
