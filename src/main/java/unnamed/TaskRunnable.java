/*
 * Kind 0 passes false and kind 1 passes true to runTask on the shared TaskQueue; any other kind
 * throws NullPointerException.
 */
package unnamed;

import app.init.dispatch.TaskQueue;
import app.task.model.TaskInfo2;
import kotlin.jvm.internal.Intrinsics;

// Hands the task to TaskQueue; the kind selects the flag passed along.
public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object task;

    public TaskRunnable(int i, Object task) {
        this.kind = i;
        this.task = task;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                TaskQueue batch = TaskQueue.INSTANCE;
                TaskInfo2 task = (TaskInfo2) this.task;
                // Kotlin null check: a null task throws IllegalStateException naming the
                // expression task before runTask is reached.
                Intrinsics.checkExpressionValueIsNotNull(task, "task");
                TaskQueue.runTask(batch, task, false);
            }
            case 1 -> {
                TaskQueue batch = TaskQueue.INSTANCE;
                TaskInfo2 task = (TaskInfo2) this.task;
                Intrinsics.checkExpressionValueIsNotNull(task, "task");
                TaskQueue.runTask(batch, task, true);
            }
            default -> throw null;
        }
    }
}
