package app.init.dispatch.model;

/**
 * Names one init task, the key of TaskListenerRegistry's listener lists.
 */
public final class TaskKey {
    public final String taskId;

    public TaskKey(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TaskKey && taskId.equals(((TaskKey) other).taskId);
    }

    @Override
    public int hashCode() {
        return taskId.hashCode();
    }
}
