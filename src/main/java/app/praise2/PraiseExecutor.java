/*
 * Runs praise SDK work in the background through the app's task center.
 */
package app.praise2;

import app.task.TaskCenterProxy;

import praise.sdk.TaskRunner;

public final class PraiseExecutor implements TaskRunner {

    public static final PraiseExecutor INSTANCE = new PraiseExecutor();

    @Override
    public final void execute(Runnable runnable) {
        // Each runnable is wrapped in a PraiseTask, which runs it from its onEmpty callback.
        TaskCenterProxy.Holder.INSTANCE.executor
                .executeInBackground(new PraiseTask(runnable));
    }
}
