/*
 * Describes a task that may run in several processes: ID, module, main-thread flag, allowed
 * process names, priority and delay level, serialized under Gson field names while the task object
 * stays transient. The full constructor folds delay and priority into realPriority, which alone
 * decides ordering, lowest first. Ties are ordered by task class simple name, and toString
 * flattens every field into one comma-separated line.
 */
package app.task.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

public class TaskInfo2 implements Serializable, Comparable {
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
    public transient ProcessTask task;
    /**
     * 主线程启动
     */
    @SerializedName("mustRunInMainThread")
    public boolean mustRunInMainThread;
    /**
     * 支持在哪些进程运行
     */
    @SerializedName("runInProcess")
    public List<String> runInProcess;
    /**
     * 任务优先级, 分数越大,优先级越高
     */
    @SerializedName("priority")
    public int priority;
    /**
     * 延迟等级
     */
    @SerializedName("delayTime")
    public DelayLevel delayTime;

    /**
     * realPriority = delayTime.getValue()-priority
     * realPriority越高,优先级越低
     */
    @SerializedName("realPriority")
    public int realPriority;

    /**
     * Every field keeps its default here, so realPriority stays 0 unless Gson fills it from the
     * serialized realPriority.
     */
    public TaskInfo2() {

    }

    public TaskInfo2(String taskId, String moduleName, ProcessTask task, boolean mustRunInMainThread, List<String> runInProcess, int priority, DelayLevel delayTime) {
        this.taskId = taskId;
        this.moduleName = moduleName;
        this.task = task;
        this.mustRunInMainThread = mustRunInMainThread;
        this.runInProcess = runInProcess;
        this.priority = priority;
        this.delayTime = delayTime;
        // Example: a delay value of 100 and priority 20 give realPriority 80, so raising priority
        // lowers realPriority and moves the task earlier. delayTime must be non-null here.
        this.realPriority = delayTime.getValue()-priority;
    }

    @Override
    public int compareTo(Object another) {
        TaskInfo2 other = (TaskInfo2) another;
        // Ascending by realPriority: 80 against 95 returns -1, so the 80 entry comes first.
        if (this.realPriority < other.realPriority)
            return -1;
        else if (this.realPriority > other.realPriority)
            return 1;
        else {
            // 同等优先级的,按类名字典序排列
            String taskName = task.getClass().getSimpleName();
            String otherTaskName = other.task.getClass().getSimpleName();
            return taskName.compareTo(otherTaskName);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(realPriority);
        builder.append(",");
        builder.append(taskId);
        builder.append(",");
        builder.append(mustRunInMainThread);
        builder.append(",");
        builder.append(moduleName);
        builder.append(",");
        // delayTime must be non-null or name() throws.
        builder.append(delayTime.name());
        builder.append(",");
        builder.append(priority);
        builder.append(",");
        // With a null or empty process list, the literal text null is appended.
        String runInProcessStr = null;
        if (runInProcess != null && !runInProcess.isEmpty()) {
            StringBuilder procBuilder = AppUtils.newBuilderWithText("[");
            procBuilder.append(runInProcess.get(0));
            // Items after the first get a leading comma, giving for example [main,push].
            for (int i = 1; i < runInProcess.size(); i++) {
                procBuilder.append(AppUtils.newBuilderWithText(",").append(runInProcess.get(i)).toString());
            }
            procBuilder.append("]");
            runInProcessStr = procBuilder.toString();
        }
        builder.append(runInProcessStr);
        return builder.toString();
    }

}
