package app.base.task;

import app.rx.main.FallbackObserver;
import app.task.MainThreadExecutor;
import app.task.TaskCenterProxy;

/**
 * The comic reader's task dispatch: execute runs a task on the task center's pool, post runs it on
 * the main thread.
 */
public final class TaskDispatcher {
    public final Scheduler scheduler = new Scheduler();

    private TaskDispatcher() {
    }

    public static final class Holder {
        public static final TaskDispatcher INSTANCE = new TaskDispatcher();
    }

    public static final class Scheduler {
        private final MainThreadExecutor mainThread = new MainThreadExecutor();

        public <T> void execute(FallbackObserver<T> task) {
            TaskCenterProxy.getInstance().execute(task);
        }

        public <T> void post(FallbackObserver<T> task) {
            mainThread.post(task);
        }
    }
}
