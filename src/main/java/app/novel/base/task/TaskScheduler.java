/*
 * A single eager instance owns one Executor with two paths: the submit methods run tasks on a
 * shared scheduled thread pool, and the post methods run them through the main thread's Handler.
 */
package app.novel.base.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.novel.base.task.work.NamedTask;

/** Runs named tasks: submit on background threads, post on the main thread, each optionally delayed. */
public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final Executor executor = new Executor();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return executor;
    }

    public static class Executor {
        /**
         * The pool size is the processor count but at least two, so one core gives 2 threads and
         * eight cores give 8.
         */
        private final ScheduledExecutorService background =
                Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        /**
         * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts
         * them.
         */
        private final Handler main = new Handler(Looper.getMainLooper());

        public void submit(NamedTask<?> task) {
            background.execute(task);
        }

        public void submitDelayed(NamedTask<?> task, long delayMillis) {
            // A zero or negative delay runs the task at once.
            background.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        }

        public void post(NamedTask<?> task) {
            main.post(task);
        }

        public void postDelayed(NamedTask<?> task, long delayMillis) {
            main.postDelayed(task, delayMillis);
        }
    }
}
