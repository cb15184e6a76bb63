/*
 * Holds one scheduled task's ID, name, thread and async flags, float priority, four lists of
 * related task IDs, its ThreadTask and a callback, plus running state and start time. callback,
 * running and startTime are volatile so a write from one thread is seen by others. Records sort by
 * descending priority, then by name.
 */
package app.task.model;

import java.util.List;

public class TaskRecord implements Comparable {
    /**
     * 任务ID
     */
    public String taskId;
    public boolean isAsync;
    /**
     * 是否在主线程
     */
    public boolean isMainThread;
    /**
     * 优先级, 越大优先级越高
     */
    public float priority = 0;
    public List<String> dependencies;
    public List<String> dependents;
    public List<String> runAfter;
    public List<String> runBefore;
    /**
     * 任务名称
     */
    public String name;
    public volatile TaskCallback callback;
    /**
     * 任务
     */
    public ThreadTask task;
    /**
     * Task 是否处在运行中状态
     */
    public volatile boolean running;
    public volatile long startTime;

    public TaskRecord() {
    }

    @Override
    public int compareTo(Object another) {
        TaskRecord other = (TaskRecord) another;
        // 数值越大，优先级就越大
        float diff = other.priority - this.priority;
        if (diff > 0)
            return 1;
        else if (diff < 0)
            return -1;
        else {
            // Equal priorities fall back to name, which must be non-null on both records.
            return name.compareTo(other.name);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(priority) + "," + taskId + "," + isMainThread;
    }

    /**
     * This constructor leaves task null, while the other one also takes the ThreadTask; running
     * and startTime start at false and 0.
     */
    public TaskRecord(String taskId, boolean isMainThread, boolean isAsync, float priority, List<String> dependencies, List<String> dependents, List<String> runAfter, List<String> runBefore, String name, TaskCallback callback) {
        this.taskId = taskId;
        this.isMainThread = isMainThread;
        this.dependencies = dependencies;
        this.priority = priority;
        this.dependents = dependents;
        this.runAfter = runAfter;
        this.runBefore = runBefore;
        this.name = name;
        this.callback = callback;
        this.isAsync = isAsync;
    }

    public TaskRecord(String taskId, boolean isMainThread, boolean isAsync, float priority, List<String> dependencies, List<String> dependents, List<String> runAfter, List<String> runBefore, String name, ThreadTask task, TaskCallback callback) {
        this.taskId = taskId;
        this.isMainThread = isMainThread;
        this.dependencies = dependencies;
        this.priority = priority;
        this.dependents = dependents;
        this.runAfter = runAfter;
        this.runBefore = runBefore;
        this.name = name;
        this.task = task;
        this.callback = callback;
        this.isAsync = isAsync;
    }
}
