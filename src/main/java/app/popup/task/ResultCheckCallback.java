/*
 * Check listener attached to each task by the first checkQueue pass. It does not act on the result
 * on the calling thread. Instead it posts a ResultCheckTask carrying the task, the manager and the
 * result to the shared main-thread executor.
 */
package app.popup.task;

import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

public final class ResultCheckCallback implements PopTask.CheckListener {
    private final PopTask popTask;
    private final PopSubManager manager;

    public ResultCheckCallback(PopTask popTask, PopSubManager manager) {
        this.popTask = popTask;
        this.manager = manager;
    }

    @Override
    public void onCheckResult(boolean canShow) {
        TaskExecutor executor = TaskCenterProxy.instance;
        TaskCenterProxy taskCenterProxy = TaskCenterProxy.Holder.instance;
        // The result is captured now, and the queue changes happen later on the main thread.
        final ResultCheckTask checkReadyTask = new ResultCheckTask(popTask, manager, canShow);
        taskCenterProxy.mainThreadExecutor.execute(checkReadyTask);
    }
}
