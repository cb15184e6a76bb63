package lib.core.share.sdk.channel.core.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The region SDK's own executor, used when the host app gives none.
 */
public final class TaskPool {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskPool() {
    }
}
