/*
 * Runs the task's record through ActionState.runTask and then counts down the latch, releasing a
 * thread blocked in await.
 */
package app.init.dispatch;

import java.util.concurrent.CountDownLatch;

public final class LatchedTaskRunnable implements Runnable {
    public final InitTask task;
    public final CountDownLatch latch;

    public LatchedTaskRunnable(InitTask task, CountDownLatch latch) {
        this.task = task;
        this.latch = latch;
    }

    @Override
    public final void run() {
        ActionState.instance.runTask(this.task.getInitTaskInfo());
        // This runs only if runTask returns normally; an exception skips it and the waiter stays
        // blocked.
        this.latch.countDown();
    }
}
