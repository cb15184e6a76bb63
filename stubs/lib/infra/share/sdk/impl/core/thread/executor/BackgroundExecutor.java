package lib.infra.share.sdk.impl.core.thread.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the share SDK's background executor: one plain single-thread executor.
 */
public class BackgroundExecutor {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
}
