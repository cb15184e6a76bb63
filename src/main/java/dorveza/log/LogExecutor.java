/*
 * Wraps each Kotlin task in a Runnable for one static single-thread executor that every caller
 * shares; INSTANCE holds no state.
 */
package dorveza.log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the hybrid log's writes one after another off the caller's thread.
 */
public final class LogExecutor {
    public static final LogExecutor INSTANCE = new LogExecutor();

    /**
     * A task that throws ends the worker thread; the executor replaces it for later tasks.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private LogExecutor() {
    }

    public static void execute(final Function0<Unit> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.invoke();
            }
        });
    }
}
