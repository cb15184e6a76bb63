// Stand-in for the Pia web runtime SDK's executor of its background tasks (app.runtime.utils), written from its callers.
package app.runtime.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    /** Runs task in the background, in the order tasks are given. */
    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
