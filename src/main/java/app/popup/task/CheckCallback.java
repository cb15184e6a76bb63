/*
 * Check listener used for popup tasks registered after the queue check has already started. It
 * does not act on the result on the calling thread. Instead it wraps the task, its manager and the
 * result in a CheckReadyTask and hands that to the shared main-thread executor.
 */
package app.popup.task;

import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

public final class CheckCallback implements PopTask.CheckListener {
    private final PopTask popTask;
    private final PopSubManager manager;

    public CheckCallback(PopTask popTask, PopSubManager manager) {
        this.popTask = popTask;
        this.manager = manager;
    }

    @Override
    public void onCheckResult(boolean canShow) {
        TaskExecutor executor = TaskCenterProxy.instance;
        TaskCenterProxy taskCenterProxy = TaskCenterProxy.Holder.instance;
        // The result is captured now, and the queue handling runs later on the main thread.
        final CheckReadyTask checkReadyTask = new CheckReadyTask(popTask, manager, canShow);
        taskCenterProxy.mainThreadExecutor.execute(checkReadyTask);
    }
}
