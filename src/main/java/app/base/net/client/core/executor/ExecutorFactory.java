package app.base.net.client.core.executor;

/**
 * Gives the holder of the network task queue.
 */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ExecutorHolder create() {
        return new ExecutorHolder(TaskQueueHolder.queue);
    }
}
