package app.download.aidl;

/**
 * Handles a task, answering through the given list callback.
 */
public interface TaskListener {
    boolean handle(ListCallback callback);
}
