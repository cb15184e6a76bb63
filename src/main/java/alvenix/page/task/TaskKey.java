/*
 * Pairs a task key string with an index in two public final fields, set once.
 */
package alvenix.page.task;

public final class TaskKey {
    public final String taskKey;
    public final int taskIndex;
    public TaskKey(String taskKey, int taskIndex){
        this.taskKey = taskKey;
        this.taskIndex = taskIndex;
    }
}
