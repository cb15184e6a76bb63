package app.init.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.init.dispatch.log.AccountCallHelper;
import app.init.dispatch.monitor.report.MonitorReporter;
import app.gecko.resource.ResourceUtils;
import app.task.model.TaskCallback;
import app.task.model.TaskPriority;
import app.task.model.TaskRecord;
import app.task.model.ThreadTask;

import com.bytedance.lego.init.monitor.InitMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;

import kotlin.jvm.internal.Ref;

/**
 * Run state of the init task graph in this process. AppInitTaskGraph hands each TaskRecord, by
 * constructor position: dependencies = the processes it runs in ("all" or "main"), dependents =
 * the records that wait for it, runAfter = the records it waits for. A record runs once all it
 * waits for have finished. A stage marker X_START finishes when its period starts; an X_END
 * marker, which has no task, as soon as all it waits for have finished, and onPeriodEnd returns
 * then. Main-thread records run on the main thread (while it waits in waitFor, or from a post to
 * mainHandler), the others on asyncExecutor. A task whose isEnabled() answers true is left out
 * (a V2 task answers the opposite of the task it replaces), and counts as finished.
 */
public final class ActionState {
    public static final ActionState instance = new ActionState();
    /**
     * The records of this process, wrapped, in the order they became ready.
     */
    public static final List<InitTask> tasks = new CopyOnWriteArrayList<>();
    public static final MonitorReporter taskMonitor = new MonitorReporter();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static volatile boolean mainProcess;

    private final Map<String, TaskRecord> records = new HashMap<>();
    private final Map<String, Integer> waiting = new HashMap<>();
    private final Set<String> started = new HashSet<>();
    private final Set<String> finished = new HashSet<>();
    private final PriorityBlockingQueue<TaskRecord> mainQueue = new PriorityBlockingQueue<>();
    private final ExecutorService asyncExecutor = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "A-InitTaskThread");
                thread.setDaemon(true);
                return thread;
            });
    private final Runnable drainOne = () -> {
        TaskRecord record = mainQueue.poll();
        if (record != null) {
            runTask(record);
        }
    };

    public void init(boolean isMainProcess) {
        List<TaskRecord> ready = new ArrayList<>();
        synchronized (this) {
            // A new application in the same process (a test's) starts the graph afresh.
            records.clear();
            waiting.clear();
            started.clear();
            finished.clear();
            mainQueue.clear();
            tasks.clear();
            mainProcess = isMainProcess;
            AppInitTaskGraph.buildTaskGraph();
            AppInitTaskGraph.buildDelayTasks();
            AppInitTaskGraph.buildFeedShowTasks();
            for (TaskRecord record : AppInitTaskGraph.tasksByName.values()) {
                if (record.dependencies.contains("all") || (isMainProcess && record.dependencies.contains("main"))) {
                    records.put(record.taskId, record);
                }
            }
            for (TaskRecord record : records.values()) {
                int count = 0;
                for (String name : record.runAfter) {
                    if (records.containsKey(name)) {
                        count++;
                    }
                }
                waiting.put(record.taskId, count);
                if (count == 0 && !record.taskId.endsWith("_START")) {
                    ready.add(record);
                }
            }
        }
        for (TaskRecord record : ready) {
            ready(record);
        }
    }

    /**
     * The period's _START marker finishes now, even when what it waits for has not (a page opened
     * without the one before it).
     */
    public void startPeriod(TaskCallback period) {
        TaskRecord marker;
        synchronized (this) {
            marker = records.get(period.name() + "_START");
        }
        if (marker != null) {
            runTask(marker);
        }
    }

    /**
     * Runs main-thread records on the calling (main) thread until the period's _END marker has
     * finished.
     */
    public void waitFor(TaskCallback period) {
        String name = period.name() + "_END";
        synchronized (this) {
            if (!records.containsKey(name)) {
                return;
            }
        }
        while (!isFinished(name)) {
            try {
                runTask(mainQueue.take());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Runs the idle tasks (AppInitTaskGraph.pendingTasks) in the background, once; the last one to
     * finish has the monitor data sent (TaskCountReachedAction).
     */
    public void dispatchIdleTasks() {
        if (TaskListenerRegistry.idleDispatched) {
            return;
        }
        TaskListenerRegistry.idleDispatched = true;
        List<TaskPriority> idle = new ArrayList<>(AppInitTaskGraph.pendingTasks);
        PickerOptions.totalTaskCount = idle.size();
        for (TaskPriority task : idle) {
            ResourceUtils.runInBackground(new IdleTaskRunner(task));
        }
    }

    public synchronized boolean isFinished(String taskId) {
        return finished.contains(taskId);
    }

    public void runTask(TaskRecord record) {
        synchronized (this) {
            if (!started.add(record.taskId)) {
                return;
            }
        }
        ThreadTask task = record.task;
        if (task != null) {
            if (Boolean.TRUE.equals(task.isEnabled())) {
                AccountCallHelper.instance.log("InitTaskDispatcher", record.taskId + " ignore. isUIThread: " + record.isMainThread);
                taskMonitor.onTaskSkipped(record);
            } else {
                record.startTime = SystemClock.elapsedRealtime();
                record.running = true;
                task.run();
                record.running = false;
                taskMonitor.onTaskFinished(record, SystemClock.elapsedRealtime() - record.startTime, Looper.myLooper() == Looper.getMainLooper());
            }
        }
        finish(record);
    }

    private void finish(TaskRecord record) {
        List<TaskRecord> ready = new ArrayList<>();
        synchronized (this) {
            if (!finished.add(record.taskId)) {
                return;
            }
            for (String name : record.dependents) {
                TaskRecord next = records.get(name);
                if (next == null || started.contains(name)) {
                    continue;
                }
                int left = waiting.get(name) - 1;
                waiting.put(name, left);
                // A _START marker waits for its period as well, see startPeriod.
                if (left == 0 && !name.endsWith("_START")) {
                    ready.add(next);
                }
            }
        }
        for (TaskRecord next : ready) {
            ready(next);
        }
    }

    private void ready(TaskRecord record) {
        Ref.ObjectRef<TaskRecord> ref = new Ref.ObjectRef<>();
        ref.element = record;
        TaskWrapper wrapper = new TaskWrapper(ref);
        tasks.add(wrapper);
        if (record.isMainThread) {
            mainQueue.add(record);
            mainHandler.post(drainOne);
        } else {
            asyncExecutor.execute(() -> {
                try {
                    wrapper.run();
                } catch (Throwable th) {
                    // A failed background task is reported and counts as finished, so that
                    // the markers waiting for it are not held forever.
                    InitMonitor.INSTANCE.ensureNotReachHere(th, "INIT_TASK_EXCEPTION: " + record.taskId);
                    finish(record);
                }
            });
        }
    }
}
