/*
 * Adapts the region SDK's TaskExecutor to the app's task center. Each runnable is wrapped in a
 * RegionTask and submitted to the background executor, whose call to the task's onEmpty runs it.
 */
package app.region;

import app.task.TaskCenterProxy;
import app.rx.main.FallbackObserver;

import region.sdk.api.TaskExecutor;

public final class RegionExecutor implements TaskExecutor {

    @Override
    public void execute(Runnable runnable) {
        TaskCenterProxy.Companion.instance.executor.executeInBackground(new RegionTask(runnable));
    }

    public static final class RegionTask extends FallbackObserver<String> {
        public final Runnable runnable;

        public RegionTask(Runnable runnable) {
            super("RegionExecutor");
            this.runnable = runnable;
        }

        @Override
        public void onEmpty() {
            Runnable runnable = this.runnable;
            // A null runnable is accepted and simply skipped.
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
