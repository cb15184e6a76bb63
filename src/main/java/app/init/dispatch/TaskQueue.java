/*
 * Delay dispatch works in two steps: dispatchAll sorts a copy of taskConditions, drops entries not
 * meant for this process and wraps the rest in a TaskRunnable. runTask then runs one entry between
 * TaskTracer start, cost and end records.
 */
package app.init.dispatch;

import android.os.SystemClock;

import app.init.dispatch.log.AccountCallHelper;
import app.task.model.TaskInfo2;
import app.task.trace.TaskTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.TaskRunnable;

/**
 * Runs the delay tasks (AppInitTaskGraph.taskConditions) once, smallest realPriority first: those
 * that must run on the main thread through mainHandler, the others one by one on the delay
 * thread of TaskExecutorHolder.
 */
public final class TaskQueue {
    public static final TaskQueue INSTANCE = new TaskQueue();
    /**
     * Guarded by the synchronized dispatchAll; it stays false while taskConditions is null, so a
     * later call can still dispatch.
     */
    private boolean dispatched;

    public synchronized void dispatchAll() {
        if (dispatched || AppInitTaskGraph.taskConditions == null) {
            return;
        }
        dispatched = true;
        List<TaskInfo2> list = new ArrayList<>(AppInitTaskGraph.taskConditions);
        Collections.sort(list);
        for (TaskInfo2 info : list) {
            // An entry is kept when runInProcess has "all", or has "main" and
            // ActionState.mainProcess is true; an entry with only "main" is skipped in other
            // processes.
            if (!info.runInProcess.contains("all") && !(ActionState.mainProcess && info.runInProcess.contains("main"))) {
                continue;
            }
            if (info.mustRunInMainThread) {
                // The flag codes are the reverse of ActionDispatcher's: 1 here for the main
                // thread, 0 for the executor.
                ActionState.mainHandler.post(new TaskRunnable(1, info));
            } else {
                ((Executor) TaskExecutorHolder.threadPoolExecutor.getValue()).execute(new TaskRunnable(0, info));
            }
        }
    }

    public static void runTask(TaskQueue queue, TaskInfo2 info, boolean isMainThread) {
        if (Boolean.TRUE.equals(info.task.isEnabled())) {
            AccountCallHelper.instance.log("TaskQueue", info.taskId + " ignore. isUIThread: " + isMainThread);
            return;
        }
        TaskTracer.addTaskStartRecord(info, isMainThread);
        long start = SystemClock.elapsedRealtime();
        info.task.run();
        TaskTracer.addTaskRecord(info, SystemClock.elapsedRealtime() - start, isMainThread);
        TaskTracer.addTaskEndRecord(info, isMainThread);
    }
}
