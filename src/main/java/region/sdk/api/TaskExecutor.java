package region.sdk.api;

/**
 * Runs the region SDK's background work on the host app's executor.
 */
public interface TaskExecutor {
    void execute(Runnable runnable);
}
