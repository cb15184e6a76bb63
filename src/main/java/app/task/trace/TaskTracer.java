/*
 * Collects timing entries as name and milliseconds pairs in one shared static list, reached only
 * through static methods. Names get a Main: or Async: prefix by the thread flag, and task entries
 * build on the task ID. Start and end entries record time elapsed since startTime and are skipped
 * while startTime is still negative, so startTime must be set before they record anything.
 */
package app.task.trace;

import java.util.concurrent.CopyOnWriteArrayList;

import app.task.model.TaskInfo2;
import app.util2.AppUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 记录耗时的Trace工具类
 */
public final class TaskTracer {
    public static final TaskTracer instance = null;

    /**
     * CopyOnWriteArrayList lets many threads add and iterate without locking, at the cost of
     * copying the array on each add.
     */
    public static final CopyOnWriteArrayList<Pair<String, Long>> records = new CopyOnWriteArrayList<Pair<String, Long>>();

    /**
     * -1 marks the origin as unset; addTaskStartRecord and addTaskEndRecord record nothing until
     * it is set.
     */
    public static long startTime = -1;

    public final static void addRecord(String name, long costTime) {
        records.add(new Pair<String, Long>(name, costTime));
    }

    public final static void addNamedRecord(String name, long costTime, boolean isMainThread) {
        // The Kotlin check throws if name is null.
        Intrinsics.checkParameterIsNotNull(name, "name");
        String threadPrefix;
        if (isMainThread)
            threadPrefix = AppUtils.concatTwo("Main:", name);
        else
            threadPrefix = AppUtils.concatTwo("Async:", name);
        TaskTracer.addRecord(threadPrefix, costTime);
    }

    public final static void addTaskRecord(TaskInfo2 taskInfo, long costTime, boolean isMainThread) {
        Intrinsics.checkParameterIsNotNull(taskInfo, "taskInfo");
        String threadPrefix;
        if (isMainThread) {
            // costTime is stored as given, unlike start and end entries, which measure from
            // startTime.
            threadPrefix = AppUtils.newBuilderWithText("Main:Task-").append(taskInfo.taskId).toString();
        } else {
            threadPrefix = AppUtils.newBuilderWithText("Async:Task-").append(taskInfo.taskId).toString();
        }
        TaskTracer.addRecord(threadPrefix, costTime);
    }

    public final static void addTaskEndRecord(TaskInfo2 taskInfo, boolean isMainThread) {
        Intrinsics.checkParameterIsNotNull(taskInfo, "taskInfo");
        if (startTime < 0) {
            return;
        }
        String threadPrefix;
        if (isMainThread) {
            threadPrefix = AppUtils.buildTwoStrings(AppUtils.newBuilderWithText("Main:"), taskInfo.taskId, "_TASKEND");
        } else {
            threadPrefix = AppUtils.buildTwoStrings(AppUtils.newBuilderWithText("Async:"), taskInfo.taskId, "_TASKEND");
        }
        // Example: a startTime of 1000 and a current time of 1250 record 250 ms.
        TaskTracer.addRecord(threadPrefix, System.currentTimeMillis() - startTime);
    }

    public final static void addTaskStartRecord(TaskInfo2 taskInfo, boolean isMainThread) {
        Intrinsics.checkParameterIsNotNull(taskInfo, "taskInfo");
        if (startTime < 0) {
            return;
        }
        String threadPrefix;
        if (isMainThread) {
            threadPrefix = AppUtils.buildTwoStrings(AppUtils.newBuilderWithText("Main:"), taskInfo.taskId, "_TASKSTART");
        } else {
            threadPrefix = AppUtils.buildTwoStrings(AppUtils.newBuilderWithText("Async:"), taskInfo.taskId, "_TASKSTART");
        }
        // Uses the same origin as end entries, so a task's start and end values can be subtracted
        // to get its duration.
        TaskTracer.addRecord(threadPrefix, System.currentTimeMillis() - startTime);
    }
}
