package app.base.net.client.core.executor;

/**
 * Marks that the network task queue is in use; callers lock on it while they enqueue.
 */
public class ExecutorHolder {
    public final TaskQueue queue;

    public ExecutorHolder(TaskQueue queue) {
        this.queue = queue;
    }
}
