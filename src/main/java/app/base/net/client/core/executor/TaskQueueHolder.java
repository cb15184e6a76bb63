package app.base.net.client.core.executor;

/**
 * The one queue of network tasks.
 */
public final class TaskQueueHolder {
    public static final TaskQueue queue = new TaskQueue();

    private TaskQueueHolder() {
    }
}
