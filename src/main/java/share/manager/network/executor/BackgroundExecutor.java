package share.manager.network.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The share flow's background threads: token parsing, share info requests, saving images and videos. */
public final class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final ExecutorService EXECUTOR = executor;
    public static final ExecutorService ioExecutor = executor;

    private BackgroundExecutor() {
    }
}
