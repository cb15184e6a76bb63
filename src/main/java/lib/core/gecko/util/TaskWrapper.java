package lib.core.gecko.util;

import java.util.Iterator;

/**
 * What OrderedExecutor hands its pool for a PriorityTask. The task joins the executor's queue when
 * wrapped; each run takes the queued task with the lowest rank (fewest earlier tasks of its key),
 * the earliest order breaking ties, so that no key crowds out the others.
 */
public final class TaskWrapper implements Runnable {
    public final OrderedExecutor executor;

    public TaskWrapper(OrderedExecutor executor, PriorityTask task) {
        this.executor = executor;
        synchronized (executor.queue) {
            executor.queue.add(task);
        }
    }

    @Override
    public void run() {
        PriorityTask next = null;
        synchronized (executor.queue) {
            Iterator<PriorityTask> it = executor.queue.iterator();
            while (it.hasNext()) {
                PriorityTask task = it.next();
                if (next == null || task.rank < next.rank || (task.rank == next.rank && task.order < next.order)) {
                    next = task;
                }
            }
            if (next != null) {
                executor.queue.remove(next);
            }
        }
        if (next == null) {
            return;
        }
        next.state.set(PriorityTask.TaskState.Running.ordinal());
        try {
            next.run();
        } finally {
            next.state.set(PriorityTask.TaskState.Finished.ordinal());
        }
    }
}
