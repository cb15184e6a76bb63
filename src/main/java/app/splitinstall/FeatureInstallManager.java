/*
 * Queues on-demand feature module installs and runs them one at a time through the Play Core split
 * install API. Tasks enter through startInstallTask or enqueueTask, which order pendingTasks by
 * installPriority and index them in tasksByFeature. autoExecuteNextTask moves the first task whose
 * retry time has come into runningTasks and sends the install request. Watchdog timeouts and
 * failures go through handleTaskFailed, which requeues with a growing delay until the configured
 * reload limit. reset must run first: it wires the timer, install callbacks and app state
 * listeners to this manager, and reloads the tasks saved in shared preferences by
 * persistUncompletedTasks.
 */
package app.splitinstall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.image.LogUtils2;
import app.image.NetworkStateMonitor;
import app.lifecycle2.AppLifecycleMonitor;
import app.report2.ReportManager;
import app.util2.AppUtils;
import app.config.model.ReloadConfig;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import analytics.event.Params;
import b.t.b.m.care.CareController;
import b.t.b.m.care.module.CareModule;
import b.t.b.m.care.module.CareModuleListener;
import app.network.NetworkUtils;
import feature.install.FeatureInstallReporter;
import feature.install.InstallTaskParser;
import feature.install.InstallTaskTimer;

import com.fenrivel.novel.ssconfig.settings.IAabConfigConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.Scheduler;

public final class FeatureInstallManager extends CareController implements InstallTaskTimer.TimeoutListener {
    /**
     * Wraps the Play SplitInstallManager used for install, cancel and installed-module queries,
     * and holds the install callback set in reset.
     */
    public final AabInstallManager helper;
    /**
     * Modules added by setModule without duplicates; dispatchInstallStatus notifies them.
     */
    public final List<CareModule> listeners;
    /**
     * Used as a set: the key is the task being installed, and the value is the 0 put by
     * autoExecuteNextTask; getRunningTask reads it.
     */
    public final ConcurrentHashMap<AabInstallTask, Object> runningTasks;
    /**
     * Waiting tasks, head first. Priority-3 tasks go to the head, priority-2 tasks go right behind
     * the leading priority-3 run, and others go to the tail.
     */
    public final LinkedBlockingDeque<AabInstallTask> pendingTasks;
    /**
     * Maps a feature name to its queued or running task. cancelInstall finds tasks through it, and
     * handleTaskFailed checks whether it is empty.
     */
    public final ConcurrentHashMap<String, AabInstallTask> tasksByFeature;
    public final InstallTaskTimer taskMonitor;
    public final FeatureInstallReporter analytics;
    /**
     * Seeded in reset from current connectivity; while false, startInstallTask leaves new tasks
     * queued as PENDING.
     */
    public boolean netConnected;
    /**
     * Seeded in reset and updated by AppStateListener; while false, startInstallTask does not
     * execute anything.
     */
    public boolean inForeground;
    /**
     * Owns the preferences holding the saved task list and parses its entries back into tasks.
     */
    public final InstallTaskParser taskStore;
    /**
     * Last status passed to dispatchInstallStatus.
     */
    public int installStatus;
    public final Context context;

    public FeatureInstallManager(Context context) {
        super();
        this.context = context;
        this.helper = new AabInstallManager(context);
        this.listeners = new ArrayList();
        this.runningTasks = new ConcurrentHashMap(1);
        this.pendingTasks = new LinkedBlockingDeque<>();
        this.tasksByFeature = new ConcurrentHashMap();
        this.taskMonitor = new InstallTaskTimer();
        this.analytics = new FeatureInstallReporter();
        this.taskStore = new InstallTaskParser(context);
    }

    /**
     * Logs the running and pending feature names. With a running task, it restarts that task
     * through startInstallTask; otherwise it runs the next ready pending task.
     */
    public static final void resumeInstallTask(FeatureInstallManager manager) {
        StringBuilder logBuilder = new StringBuilder().append("resumeInstallTask ");
        StringBuilder stateBuilder = new StringBuilder();
        AabInstallTask runningTask = manager.getRunningTask();
        stateBuilder.append(AppUtils.newBuilderWithText("RunningTask:[").append(runningTask != null ? runningTask.featureName : null).append(']').toString());
        stateBuilder.append(", PendingTasks:[");
        Iterator<AabInstallTask> it = manager.pendingTasks.iterator();
        while (it.hasNext()) {
            stateBuilder.append(it.next().featureName);
            stateBuilder.append(",");
        }
        String state = stateBuilder.append("]").toString();
        LogUtils2.infoLogAlt("aab-delivery", logBuilder.append(state).toString());
        AabInstallTask taskToResume = manager.getRunningTask();
        // Clearing must come first: enqueueTask rejects a task still in runningTasks, and
        // startInstallTask only executes when runningTasks is empty.
        manager.runningTasks.clear();
        if (taskToResume != null) {
            manager.startInstallTask(taskToResume);
        } else {
            manager.autoExecuteNextTask();
        }
    }

    /**
     * Timer callback. With nothing running, it tries the queue again, so a task whose
     * nextRetryTime was still ahead can be picked up once it is due.
     */
    @Override
    public void onTaskExpired(int hashCode) {
        if (getRunningTask() == null) {
            LogUtils2.infoLogAlt("aab-delivery", "onTimeEnd");
            autoExecuteNextTask();
        }
    }

    @Override
    public void onWatchdogTimeout(int hashCode) {
        AabInstallTask runningTask = getRunningTask();
        // Timeouts for a task that is no longer running, matched by hashCode, are ignored.
        if (runningTask == null || runningTask.hashCode() != hashCode) {
            return;
        }
        // cancelInstall must run before removeTask. It needs the task in tasksByFeature and
        // runningTasks to send a Play cancel; after removal it would only log that no task exists.
        cancelInstall(runningTask.featureName);
        removeTask(runningTask);
        // Reports FAILED (-1) with error code -60000 to listening modules. handleTaskFailed then
        // retries at once if the reload limit allows.
        dispatchInstallStatus(runningTask, -1, new AabInstallException(-60000, AppUtils.appendAndBuild(AppUtils.newBuilderWithChar('['), runningTask.featureName, "] download time out")));
        handleTaskFailed(runningTask, true);
    }

    @Override
    public Set<String> getCareFeatureNames() {
        // Modules the Play split manager reports as already installed.
        com.google.android.play.core.splitinstall.SplitInstallManager splitManager = this.helper.splitManager;
        return splitManager.getInstalledModules();
    }

    @Override
    public CareModuleListener getListener() {
        return this.analytics;
    }

    @Override
    public void reset() {
        // Seeds the connectivity and foreground flags, then registers listeners and callbacks that
        // all point back to this manager.
        this.netConnected = NetworkUtils.isNetworkAvailable(this.context);
        AppLifecycleMonitor lifecycleMonitor = AppLifecycleMonitor.InstanceHolder.instance;
        this.inForeground = lifecycleMonitor.isForeground();
        NetworkStateMonitor.instance.addListener(new NetworkChangeListener(this));
        lifecycleMonitor.addStateListener(new AppStateListener(this));
        InstallTaskTimer installTaskTimer = this.taskMonitor;
        installTaskTimer.timeoutListener = this;
        AabInstallManager aabInstallManager = this.helper;
        InstallCallbacks installCallbacks = new InstallCallbacks(this);
        aabInstallManager.callback = installCallbacks;
        ReloadConfig reloadConfig = (ReloadConfig) SsConfigManager.getSettings(IAabConfigConfig.class);
        // Falls back to a default config when the setting is missing.
        if (reloadConfig == null) {
            reloadConfig = new ReloadConfig(0, 0, 0, false, false, false, false, false, 255);
        }
        if (!reloadConfig.getAppLaunchReloadEnable()) {
            LogUtils2.infoLogAlt("aab-delivery", "checkUninstalledFeatures fail > appLaunchReloadEnable=false");
        } else {
            // read the tasks left unfinished by the previous launch
            InstallTaskParser installTaskParser = this.taskStore;
            SharedPreferences prefs = installTaskParser.preferences;
            String tasksJson = "";
            String stored = prefs.getString("uncompleted_features", "");
            // A null stored value is treated like an absent key. Empty text yields no tasks, which
            // is what persistUncompletedTasks writes when nothing is queued.
            if (stored != null) {
                tasksJson = stored;
            }
            List<AabInstallTask> allTaskFromLocal;
            if (tasksJson.length() == 0) {
                allTaskFromLocal = new ArrayList<>();
            } else {
                ArrayList<AabInstallTask> parsedTasks = new ArrayList<>();
                try {
                    JSONArray taskArray = new JSONArray(tasksJson);
                    int length = taskArray.length();
                    for (int i = 0; i < length; i++) {
                        Object item = taskArray.get(i);
                        // Items that are not JSON objects are passed on as null, and any task the
                        // parser returns as null is skipped.
                        AabInstallTask task = installTaskParser.parseInstallTask(item instanceof JSONObject ? (JSONObject) item : null);
                        if (task != null) {
                            parsedTasks.add(task);
                        }
                    }
                } catch (Exception e) {
                    LogUtils2.errorLogAlt("aab-delivery", "getAllTaskFromLocal err > err=" + e + " taskArrayStr=" + tasksJson);
                }
                // After a parse error, the tasks parsed before it are still kept.
                allTaskFromLocal = parsedTasks;
            }
            if (allTaskFromLocal.isEmpty()) {
                LogUtils2.infoLogAlt("aab-delivery", "checkUninstalledFeatures, features is empty!");
            } else {
                // The joined names are used only in the subscriber's log line.
                String featureNames = kotlin.collections.CollectionsKt.joinToString(allTaskFromLocal, ",", "", "", -1, "...", null);
                // The subscriber calls startInstallTask for each restored task in saved order, so
                // the task that was running at save time is queued first.
                UninstalledFeaturesSubscriber subscriber = new UninstalledFeaturesSubscriber<>(featureNames, allTaskFromLocal, this);
                io.reactivex.internal.operators.single.SingleCreate source = new io.reactivex.internal.operators.single.SingleCreate<>(subscriber);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // restart the unfinished installs after a 5 second delay
                new io.reactivex.internal.operators.single.SingleDelay<>(source, 5000L, unit, scheduler, false).subscribe();
            }
        }
    }

    @Override
    public void setModule(CareModule listener) {
        // indexOf compares with equals, so an equal module registered twice is kept once.
        if (this.listeners.indexOf(listener) == -1) {
            this.listeners.add(listener);
        }
    }

    /**
     * Moves the first due pending task to the head, marks it running and sends its install
     * request. When no task is due, the queue keeps its order and nothing starts.
     */
    public final void autoExecuteNextTask() {
        if (this.pendingTasks.isEmpty()) {
            LogUtils2.infoLogAlt("aab-delivery", "autoExecuteNextTask->mPendingTasks is empty!");
            return;
        }
        long now = System.currentTimeMillis();
        Stack<AabInstallTask> stack = new Stack<>();
        int size = this.pendingTasks.size();
        // take the first task whose retry time has come; the skipped ones go back in their order
        AabInstallTask readyTask = null;
        for (int i = 0; i < size; i++) {
            AabInstallTask polledTask = this.pendingTasks.poll();
            if (now >= polledTask.nextRetryTime) {
                readyTask = polledTask;
                break;
            }
            stack.push(polledTask);
        }
        // Popping the stack onto the head restores the skipped tasks' order. For [A, B, C, D] with
        // only C due, A and B are stacked and C breaks the loop. B and A then go back in front of
        // D, and C in front of all: [C, A, B, D].
        if (!stack.isEmpty()) {
            int skippedCount = stack.size();
            for (int i = 0; i < skippedCount; i++) {
                this.pendingTasks.offerFirst(stack.pop());
            }
        }
        if (readyTask != null) {
            this.pendingTasks.offerFirst(readyTask);
        }
        // peek finds a task here, because the queue was non-empty and every polled task was put
        // back.
        AabInstallTask nextTask = this.pendingTasks.peek();
        // Reaching this means no task was due. The log shows the head task's current retry delay,
        // which is held in maxRetryCount.
        if (nextTask.nextRetryTime > now) {
            LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("reload task err, nextRetryTime > curTime, interval=").append(nextTask.maxRetryCount).toString());
            return;
        }
        this.pendingTasks.remove(nextTask);
        LogUtils2.infoLogAlt("aab-delivery", "autoExecuteNextTask " + nextTask);
        LogUtils2.infoLogAlt("aab-delivery", AppUtils.buildStringChar(new StringBuilder().append("executeTaskImpl "), nextTask.featureName, '!'));
        // Marked running before the request, so startInstallTask and onTaskExpired see a running
        // task and start no other.
        this.runningTasks.put(nextTask, 0);
        // loadCount counts attempts; handleTaskFailed treats loadCount - 1 as the number of
        // reloads so far.
        nextTask.loadCount++;
        // Stops this task's retry timer, since it is running now.
        this.taskMonitor.cancelTask(nextTask);
        AabInstallManager aabInstallManager = this.helper;
        String featureName = nextTask.featureName;
        com.google.android.play.core.splitinstall.SplitInstallManager splitManager = aabInstallManager.splitManager;
        if (splitManager instanceof com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager) {
            LogUtils2.debugLogAlt("aab-delivery", AppUtils.concatTwo("Debug! use FakeSplitInstallManager startInstall,moduleName=", featureName));
        }
        com.google.android.play.core.splitinstall.SplitInstallManager installManager = aabInstallManager.splitManager;
        com.google.android.play.core.splitinstall.SplitInstallRequest.Builder requestBuilder = com.google.android.play.core.splitinstall.SplitInstallRequest.newBuilder();
        requestBuilder.addModule(featureName);
        com.google.android.play.core.splitinstall.SplitInstallRequest request = requestBuilder.build();
        // Requests this single module. The success, failure and complete listeners run on the main
        // thread with the feature name, and the first two also get the helper.
        com.google.android.play.core.tasks.Task<Integer> installRequest = installManager.startInstall(request);
        InstallSuccessListener installSuccessListener = new InstallSuccessListener(aabInstallManager, featureName);
        Executor executor = com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD;
        installRequest.addOnSuccessListener(executor, installSuccessListener);
        installRequest.addOnFailureListener(executor, new InstallFailureListener(aabInstallManager, featureName));
        InstallCompleteListener installCompleteListener = new InstallCompleteListener(featureName);
        installRequest.addOnCompleteListener(executor, installCompleteListener);
    }

    /**
     * Cancels a task by feature name. A queued task is simply dropped. A running task gets a Play
     * cancel request for its session id and stays in runningTasks and tasksByFeature here.
     */
    public void cancelInstall(String featureName) {
        if (!this.tasksByFeature.containsKey(featureName)) {
            LogUtils2.infoLogAlt("aab-delivery", AppUtils.concatThree("cancelInstall err, no exist ", featureName, " task!"));
            return;
        }
        AabInstallTask aabInstallTask = this.tasksByFeature.get(featureName);
        // The map is concurrent, so the entry can vanish between the key check and the get.
        if (aabInstallTask == null) {
            return;
        }
        if (this.runningTasks.isEmpty() || !this.runningTasks.containsKey(aabInstallTask)) {
            this.pendingTasks.remove(aabInstallTask);
            this.tasksByFeature.remove(featureName);
            LogUtils2.infoLogAlt("aab-delivery", "cancel pending Task=" + aabInstallTask + ", be removed!");
            return;
        }
        AabInstallTask runningTask = getRunningTask();
        // Session id 0 is used when no running task is found.
        int sessionId = runningTask != null ? runningTask.sessionId : 0;
        com.google.android.play.core.splitinstall.SplitInstallManager splitManager = this.helper.splitManager;
        com.google.android.play.core.tasks.Task<Void> cancelRequest = splitManager.cancelInstall(sessionId);
        // All three listeners only log the outcome of the cancel request.
        CancelSuccessListener cancelSuccessListener = CancelSuccessListener.INSTANCE;
        Executor executor = com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD;
        cancelRequest.addOnSuccessListener(executor, cancelSuccessListener);
        CancelCompleteListener cancelCompleteListener = CancelCompleteListener.INSTANCE;
        cancelRequest.addOnCompleteListener(executor, cancelCompleteListener);
        cancelRequest.addOnFailureListener(executor, CancelFailureListener.INSTANCE);
        LogUtils2.infoLogAlt("aab-delivery", "try cancel running Task, task=" + aabInstallTask);
    }

    public final void dispatchInstallStatus(AabInstallTask task, int status, Throwable error) {
        String featureName = task.featureName;
        // Status codes are -1 FAILED, 1 PENDING, 2 DOWNLOADING and 3 INSTALLED; any other value is
        // logged as its number.
        String statusName = status != -1 ? status != 1 ? status != 2 ? status != 3 ? String.valueOf(status) : "INSTALLED" : "DOWNLOADING" : "PENDING" : "FAILED";
        LogUtils2.infoLogAlt("aab-delivery", "dispatchInstallStatus featureName:" + featureName + " status:" + statusName
                + " " + (error != null ? AppUtils.concatThrowable("err=", error) : ""));
        for (CareModule careModule : this.listeners) {
            String[] featureNames = careModule.careFeatureNames;
            // a module without feature names is told about every feature
            if (featureNames.length != 0 && AppUtilsKt.indexOf(featureNames, featureName) == -1) {
                continue;
            }
            // Only FAILED and INSTALLED reach modules: -1 calls onModuleError and 3 calls
            // onModuleStart. Statuses 1 and 2 are only logged and stored.
            if (status == -1) {
                careModule.onModuleError(featureName, error);
            } else if (status == 3) {
                careModule.onModuleStart(featureName);
            }
        }
        // Stored after the modules are notified, for every status, including unknown ones.
        this.installStatus = status;
    }

    public final boolean enqueueTask(AabInstallTask task) {
        // Returns false and changes nothing if the task is running, already installed, or already
        // queued (this last check is skipped for priority 3). Otherwise it places the task by
        // priority, indexes it and saves the list.
        if (this.runningTasks.get(task) != null) {
            LogUtils2.infoLogAlt("aab-delivery", "enqueueTasksInOrder fail, " + task + " is running!");
            return false;
        }
        String featureName = task.featureName;
        AabInstallManager aabInstallManager = this.helper;
        com.google.android.play.core.splitinstall.SplitInstallManager splitManager = aabInstallManager.splitManager;
        if (splitManager.getInstalledModules().contains(featureName)) {
            LogUtils2.infoLogAlt("aab-delivery", AppUtils.appendAndBuild(AppUtils.newBuilderWithText("enqueueTasksInOrder fail, "), task.featureName, " already installed!"));
            return false;
        }
        if (task.installPriority != 3 && this.pendingTasks.contains(task)) {
            LogUtils2.infoLogAlt("aab-delivery", "enqueueTasksInOrder fail, " + task + " already in the queue!");
            return false;
        }
        LogUtils2.infoLogAlt("aab-delivery", "enqueueTasksInOrder > " + task);
        int priority = task.installPriority;
        // Priority 3 preempts: the running task is flagged hasReloadByCancel and cancelled.
        // Removing before offerFirst moves an already queued copy to the head instead of
        // duplicating it.
        if (priority == 3) {
            AabInstallTask runningTask = getRunningTask();
            if (runningTask != null) {
                runningTask.hasReloadByCancel = true;
                cancelInstall(runningTask.featureName);
            }
            this.pendingTasks.remove(task);
            this.pendingTasks.offerFirst(task);
        } else if (priority == 2) {
            // place the task behind the leading priority-3 tasks
            Stack<AabInstallTask> stack = new Stack<>();
            int size = this.pendingTasks.size();
            // For [P3a, P3b, P1c], P3a and P3b are lifted off, T goes in front of P1c, and P3b
            // then P3a go back: [P3a, P3b, T, P1c]. On an empty queue the loop runs zero times.
            for (int i = 0; i < size; i++) {
                AabInstallTask head = this.pendingTasks.peek();
                if (head.installPriority != 3) {
                    break;
                }
                this.pendingTasks.remove(head);
                stack.push(head);
            }
            this.pendingTasks.offerFirst(task);
            if (!stack.isEmpty()) {
                int stackSize = stack.size();
                for (int i = 0; i < stackSize; i++) {
                    this.pendingTasks.offerFirst(stack.pop());
                }
            }
        } else {
            // Priority 1 and any other value go to the tail.
            this.pendingTasks.offer(task);
        }
        // A later task with the same feature name replaces the earlier map entry.
        this.tasksByFeature.put(task.featureName, task);
        persistUncompletedTasks();
        return true;
    }

    /**
     * Returns the key iterated last, which is the only entry when one task runs, and null when the
     * map is empty.
     */
    public final AabInstallTask getRunningTask() {
        AabInstallTask runningTask = null;
        for (Map.Entry<AabInstallTask, Object> entry : this.runningTasks.entrySet()) {
            runningTask = entry.getKey();
        }
        return runningTask;
    }

    /**
     * Requeues a failed task at priority 1 while loadCount - 1 does not exceed the configured max
     * reload count. Past that limit it only logs, and the task is not queued again.
     */
    public final void handleTaskFailed(AabInstallTask task, boolean immediately) {
        int reloadCount = task.loadCount - 1;
        ReloadConfig reloadConfig = (ReloadConfig) SsConfigManager.getSettings(IAabConfigConfig.class);
        if (reloadConfig == null) {
            reloadConfig = new ReloadConfig(0, 0, 0, false, false, false, false, false, 255);
        }
        if (reloadCount <= reloadConfig.getMaxReloadCount()) {
            task.installPriority = 1;
            task.isFirstRequest = false;
            // maxRetryCount is the delay in milliseconds. With 2000, loadCount 2 sets the retry to
            // now + 2000; loadCount 3 waits 2000 and doubles it to 4000; loadCount 4 waits 4000
            // and doubles to 8000. A first failure (loadCount 1) adds no delay.
            if (task.loadCount > 1) {
                long now = System.currentTimeMillis();
                int retryDelay = task.maxRetryCount;
                task.nextRetryTime = now + retryDelay;
                if (task.loadCount > 2) {
                    task.maxRetryCount = retryDelay * 2;
                }
            }
            LogUtils2.infoLogAlt("aab-delivery", task + " try reload, immediately=" + immediately);
            // An immediate retry starts the timer and goes straight to startInstallTask. If the
            // retry time still lies ahead, autoExecuteNextTask leaves the task queued, and
            // onTaskExpired can try again later.
            if (immediately) {
                this.taskMonitor.scheduleTask(task);
                startInstallTask(task);
                return;
            }
            // Read before enqueueTask adds this task, so the timer is started only when no other
            // task was tracked.
            boolean wasEmpty = this.tasksByFeature.isEmpty();
            enqueueTask(task);
            if (wasEmpty) {
                this.taskMonitor.scheduleTask(task);
                return;
            }
            return;
        }
        StringBuilder message = new StringBuilder().append("handleTaskFailed ");
        message.append(task);
        message.append(" already exceed max reload count ");
        // The config is read again here only for the log message.
        ReloadConfig reloadConfig2 = (ReloadConfig) SsConfigManager.getSettings(IAabConfigConfig.class);
        if (reloadConfig2 == null) {
            reloadConfig2 = new ReloadConfig(0, 0, 0, false, false, false, false, false, 255);
        }
        message.append(reloadConfig2.getMaxReloadCount());
        message.append('!');
        LogUtils2.infoLogAlt("aab-delivery", message.toString());
    }

    public final void removeTask(AabInstallTask task) {
        // Drops the task from all three collections and cancels its timer before saving the
        // shorter list.
        this.runningTasks.remove(task);
        this.pendingTasks.remove(task);
        this.tasksByFeature.remove(task.featureName);
        this.taskMonitor.cancelTask(task);
        InstallTaskTimer installTaskTimer = this.taskMonitor;
        Handler handler = installTaskTimer.handler;
        if (handler != null) {
            // removeMessages(1) clears every message with what 1 from the timer's handler, not
            // only this task's.
            handler.removeMessages(1);
        }
        persistUncompletedTasks();
    }

    public final void persistUncompletedTasks() {
        try {
            InstallTaskParser installTaskParser = this.taskStore;
            AabInstallTask runningTask = getRunningTask();
            LinkedBlockingDeque<AabInstallTask> pendingTasks = this.pendingTasks;
            JSONArray taskArray = new JSONArray();
            // The running task is written first and the pending ones follow in queue order, each
            // as name and isFirstRequest; reset reads this list back on the next launch.
            if (runningTask != null) {
                JSONObject runningJson = new JSONObject();
                runningJson.put("name", runningTask.featureName);
                runningJson.put("isFirstRequest", runningTask.isFirstRequest);
                taskArray.put(runningJson);
            }
            Iterator<AabInstallTask> it = pendingTasks.iterator();
            while (it.hasNext()) {
                AabInstallTask pendingTask = it.next();
                JSONObject pendingJson = new JSONObject();
                pendingJson.put("name", pendingTask.featureName);
                pendingJson.put("isFirstRequest", pendingTask.isFirstRequest);
                taskArray.put(pendingJson);
            }
            // With no tasks an empty string is saved, which reset reads back as an empty list.
            String tasksJson = taskArray.length() > 0 ? taskArray.toString() : "";
            AppUtils.putStringPref(installTaskParser.preferences, "uncompleted_features", tasksJson);
        } catch (Throwable throwable) {
            // JSON errors are passed on unchecked
            throw rethrowUnchecked(throwable);
        }
    }

    public final void startInstallTask(AabInstallTask task) {
        LogUtils2.infoLogAlt("aab-delivery", "startInstallTask task:" + task + "!");
        // A rejected enqueue is neither reported nor started.
        if (enqueueTask(task)) {
            FeatureInstallReporter featureInstallReporter = this.analytics;
            String featureName = task.featureName;
            boolean isFirst = task.isFirstRequest;
            Params params = new Params();
            params.put("feature_name", featureName);
            // is_first records the value before it is cleared below, so later starts of the same
            // task report false.
            params.put("is_first", isFirst);
            params.put("grad", AppUtilsKt.getDeviceScore());
            ReportManager.reportEvent("df_start_download", params);
            // With a task already running, this one waits in the queue and is reported PENDING.
            if (this.runningTasks.size() >= 1) {
                AabInstallTask runningTask = getRunningTask();
                LogUtils2.infoLogAlt("aab-delivery", AppUtils.appendAndBuild(AppUtils.newBuilderWithText("startInstallTask fail, "), runningTask != null ? runningTask.featureName : null, " is running!"));
                dispatchInstallStatus(task, 1, null);
                task.isFirstRequest = false;
                return;
            }
            // Offline or in the background, the task also stays queued as PENDING.
            if (!this.netConnected) {
                LogUtils2.infoLogAlt("aab-delivery", "startInstallTask fail, not net connect! task=" + task);
                dispatchInstallStatus(task, 1, null);
                task.isFirstRequest = false;
            } else if (this.inForeground) {
                // autoExecuteNextTask starts the first due task in the queue, which may not be
                // this one.
                autoExecuteNextTask();
            } else {
                LogUtils2.infoLogAlt("aab-delivery", "startInstallTask fail, app is running in the background! task=" + task);
                dispatchInstallStatus(task, 1, null);
                task.isFirstRequest = false;
            }
        }
    }

    /**
     * Throws the given throwable unchanged. T is inferred as an unchecked type at the call site
     * and the cast is erased, so checked exceptions need no throws clause. The RuntimeException
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
