// Stands in for the crash SDK's (npth) shared background task runner; written from its callers: tasks run in order on one thread.
package npth.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunnerHolder {
    public static final TaskRunner runner = new TaskRunnerImpl();

    private TaskRunnerHolder() {
    }

    public interface TaskRunner {
    }

    public static final class TaskRunnerImpl implements TaskRunner {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "npth_runner"));

        public void post(Runnable task, String name) {
            executor.execute(task);
        }
    }
}
