/*
 * Feed-show dispatch works in two steps: dispatchAll sorts a copy of the shared list and wraps
 * each entry in a FlagRunnable for the main looper or the delay executor. dispatch then runs one
 * entry's task and times it into TaskTracer.
 */
package app.init.dispatch;

import android.os.SystemClock;

import app.init.dispatch.log.AccountCallHelper;
import app.task.model.SimpleTaskInfo;
import app.task.trace.TaskTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.FlagRunnable;

/**
 * Runs the feed-show tasks (AppInitTaskGraph.taskFinalizers) once, when the first content page
 * shows: highest priority first, those that must run on the main thread through mainHandler, the
 * others on the delay thread of TaskExecutorHolder.
 */
public final class ActionDispatcher {
    public static final ActionDispatcher INSTANCE = new ActionDispatcher();

    public synchronized void dispatchAll() {
        // The null check comes after the flag check, so a call made before the list exists leaves
        // the flag unset and a later call can still dispatch.
        if (TaskListenerRegistry.taskDispatched || AppInitTaskGraph.taskFinalizers == null) {
            return;
        }
        TaskListenerRegistry.taskDispatched = true;
        // Sorting a copy leaves the shared list in its own order.
        List<SimpleTaskInfo> list = new ArrayList<>(AppInitTaskGraph.taskFinalizers);
        Collections.sort(list);
        for (SimpleTaskInfo info : list) {
            if (info.mustRunInMainThread) {
                ActionState.mainHandler.post(new FlagRunnable(0, info));
            } else {
                ((Executor) TaskExecutorHolder.threadPoolExecutor.getValue()).execute(new FlagRunnable(1, info));
            }
        }
    }

    public static void dispatch(ActionDispatcher dispatcher, SimpleTaskInfo info, boolean isMainThread) {
        // A null answer from isEnabled() does not match TRUE, so the task runs.
        if (Boolean.TRUE.equals(info.task.isEnabled())) {
            AccountCallHelper.instance.log("ActionDispatcher", info.taskId + " ignore. isUIThread: " + isMainThread);
            return;
        }
        long start = SystemClock.elapsedRealtime();
        info.task.run();
        TaskTracer.addNamedRecord(info.taskId, SystemClock.elapsedRealtime() - start, isMainThread);
    }
}
