/*
 * Per-activity task queue contract, driven by activity lifecycle callbacks and by add and remove
 * calls.
 */
package app.lifecycle.queue;

public interface PageTaskQueue {
    void onPause();

    void removeTask(ActivityTask task);

    void addTask(ActivityTask task);

    boolean isRunning();

    void onDestroy();

    void onResume();
}
