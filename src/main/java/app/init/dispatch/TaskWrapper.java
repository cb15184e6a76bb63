/*
 * InitTask that takes its TaskRecord from a Ref.ObjectRef once, at construction, so later changes
 * to the ref are not seen; run passes that record to ActionState.runTask.
 */
package app.init.dispatch;

import app.task.model.TaskRecord;
import kotlin.jvm.internal.Ref;

public final class TaskWrapper implements InitTask {
    public TaskRecord initTaskInfo;

    @Override
    public TaskRecord getInitTaskInfo() {
        return this.initTaskInfo;
    }

    @Override
    public void run() {
        ActionState.instance.runTask(getInitTaskInfo());
    }

    public TaskWrapper(Ref.ObjectRef<TaskRecord> ref) {
        this.initTaskInfo = ref.element;
    }
}
