package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared thread pools: io for blocking work, background for lower-priority work, and
 * EXECUTOR for image callbacks.
 */
public final class ThreadPools {
    public static final ExecutorService io = Executors.newCachedThreadPool(factory("io", Thread.NORM_PRIORITY));
    public static final ExecutorService background = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), factory("background", Thread.MIN_PRIORITY));
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, factory("image", Thread.NORM_PRIORITY));
    /** The general pool that SDK-side callers submit to. */
    public static final ExecutorService executor = io;
    /** The normal-priority pool the comic reader preloads its pages on. */
    public static final ExecutorService normalExecutor = io;

    private ThreadPools() {
    }

    private static ThreadFactory factory(String name, int priority) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, "pool-" + name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            thread.setPriority(priority);
            return thread;
        };
    }
}
