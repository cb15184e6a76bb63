package app.init.dispatch;

import app.init.dispatch.log.AccountCallHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CountDownLatch;

/**
 * Goes through ActionState.tasks in list order and skips, posts or directly runs each task.
 */
public final class InitTaskDispatcher extends Lambda implements Function0 {
    public static final InitTaskDispatcher instance = new InitTaskDispatcher();

    public InitTaskDispatcher() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            for (InitTask initTask : ActionState.tasks) {
                // A task's isEnabled() answering true means it is left out (see ActionState). It
                // returns a boxed Boolean; null throws NullPointerException before any branch.
                Boolean shouldIgnore = initTask.getInitTaskInfo().task.isEnabled();
                Intrinsics.checkNotNullExpressionValue(shouldIgnore, "it.initTaskInfo.task.shouldIgnore()");
                if (shouldIgnore.booleanValue()) {
                    AccountCallHelper accountCallHelper = AccountCallHelper.instance;
                    StringBuilder builder = new StringBuilder();
                    builder.append(initTask.getInitTaskInfo().taskId);
                    builder.append(" ignore. isUIThread: ");
                    builder.append(initTask.getInitTaskInfo().isMainThread);
                    accountCallHelper.log("InitTaskDispatcher", builder.toString());
                    ActionState.taskMonitor.onTaskSkipped(initTask.getInitTaskInfo());
                } else if (initTask.getInitTaskInfo().isMainThread) {
                    // Run the task on the main thread and wait until it has finished.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    ActionState.mainHandler.post(new LatchedTaskRunnable(initTask, countDownLatch));
                    // Waits for the main-thread task to finish, so tasks never overlap; called on
                    // the main thread, this wait would never end.
                    countDownLatch.await();
                } else {
                    ActionState.instance.runTask(initTask.getInitTaskInfo());
                }
            }
        } catch (Throwable th) {
            // Rethrown unwrapped, including an InterruptedException from await.
            throw sneakyThrow(th);
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
