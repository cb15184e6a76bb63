/*
 * Hands out one lazily created single-thread scheduler per ThreadType, its thread named after the
 * type in lower case. submit runs a DelayedTask once, or at a fixed rate, using the task's own
 * delay, interval and unit.
 */
package app.lifecycle.thread;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * One scheduler a thread type; a DelayedTask runs after its delay, again each interval when it repeats.
 */
public final class TaskManager {
    private static final Map<ThreadType, TaskExecutor> executors = new EnumMap<>(ThreadType.class);

    private TaskManager() {
    }

    /**
     * Synchronized so two first calls for one type cannot create two schedulers; later calls
     * return the cached one.
     */
    public static synchronized TaskExecutor getExecutor(ThreadType type) {
        TaskExecutor executor = executors.get(type);
        if (executor == null) {
            // With a single thread, tasks of one type never overlap, so a long-running task delays
            // the next.
            executor = new TaskExecutor(Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(type.name().toLowerCase())));
            executors.put(type, executor);
        }
        return executor;
    }

    public static final class TaskExecutor {
        private final ScheduledExecutorService scheduler;

        TaskExecutor(ScheduledExecutorService scheduler) {
            this.scheduler = scheduler;
        }

        public ScheduledFuture<?> submit(DelayedTask task) {
            if (task.isRepeating()) {
                // For example, delay 5 and interval 10 give runs at 5, 15, 25 units; a run that
                // overruns makes the next one start late, not concurrently.
                return scheduler.scheduleAtFixedRate(task, task.delay, task.interval, task.unit);
            }
            return scheduler.schedule(task, task.delay, task.unit);
        }
    }
}
