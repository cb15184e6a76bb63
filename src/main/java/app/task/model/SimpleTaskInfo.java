/*
 * Holds one task's ID, module, main-thread flag and priority, with Gson names for the serialized
 * fields, while the task object is transient and left out of serialization. Instances sort highest
 * priority first, and ties are broken by the task's class simple name.
 */
package app.task.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SimpleTaskInfo implements Serializable, Comparable {
    /**
     * 任务ID
     */
    @SerializedName("taskId")
    public String taskId;
    /**
     * 任务所属的模块名称
     */
    @SerializedName("moduleName")
    public String moduleName;
    /**
     * Task对象本体
     */
    public transient BaseTask task;
    /**
     * 主线程启动
     */
    @SerializedName("mustRunInMainThread")
    public boolean mustRunInMainThread;
    /**
     * 任务优先级, 分数越大, 优先级越高
     */
    @SerializedName("priority")
    public int priority;


    public SimpleTaskInfo() {
    }

    public SimpleTaskInfo(String taskId, String moduleName, BaseTask task, boolean mustRunInMainThread, int priority) {
        this.taskId = taskId;
        this.moduleName = moduleName;
        this.task = task;
        this.mustRunInMainThread = mustRunInMainThread;
        this.priority = priority;
    }

    @Override
    public int compareTo(Object another) {
        SimpleTaskInfo other = (SimpleTaskInfo) another;
        // The reversed comparison puts higher priority first: with priorities 5 and 3, the 5 entry
        // gets -1 and sorts ahead.
        if (this.priority < other.priority)
            return 1;
        else if (this.priority > other.priority)
            return -1;
        else {
            // 同等优先级的,按类名字典序排列
            String taskName = task.getClass().getSimpleName();
            String otherTaskName = other.task.getClass().getSimpleName();
            return taskName.compareTo(otherTaskName);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(priority) + "," + taskId + "," + mustRunInMainThread + "," + moduleName;
    }
}
