/*
 * Implements AabInstallManager's callbacks on top of a FeatureInstallManager, which owns the task
 * map, the running task, status dispatch and the task queue. Progress updates dispatch the
 * downloading status and restart a download timeout. Success and failure both report to analytics,
 * remove the task and dispatch a final status. Failures then pass through error-code rules, each
 * gated by a remote ReloadConfig flag, before handleTaskFailed may retry. Success and cancel end
 * with autoExecuteNextTask so the queue keeps moving.
 */
package app.splitinstall;

import android.os.Handler;
import android.os.Message;

import app.config.model.ReloadConfig;
import app.image.LogUtils2;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

import com.fenrivel.novel.ssconfig.settings.IAabConfigConfig;

import core.monitor.EventReporter;

import feature.install.FeatureInstallReporter;
import feature.install.InstallTaskTimer;

import java.util.Objects;

import org.json.JSONObject;

public final class InstallCallbacks implements AabInstallManager.TaskCallback {
    public final FeatureInstallManager manager;

    public InstallCallbacks(FeatureInstallManager featureInstallManager) {
        this.manager = featureInstallManager;
    }

    @Override // app.splitinstall.AabInstallManager.TaskCallback
    public void onDownloading(AabInstallTask task, com.google.android.play.core.splitinstall.SplitInstallSessionState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        FeatureInstallManager featureInstallManager = this.manager;
        // Skips the dispatch when the manager already reports status 2, so repeated progress
        // updates don't re-send it.
        if (featureInstallManager.installStatus != 2) {
            featureInstallManager.dispatchInstallStatus(task, 2, null);
        }
        ReloadConfig config = (ReloadConfig) SsConfigManager.getSettings(IAabConfigConfig.class);
        // The timeout is armed only when timeoutReloadEnable is set; settings are re-read on each
        // update, so a change applies from the next progress event.
        if ((config == null ? new ReloadConfig(0, 0, 0, false, false, false, false, false, 255) : config).getTimeoutReloadEnable()) {
            InstallTaskTimer taskMonitor = this.manager.taskMonitor;
            ReloadConfig intervalConfig = (ReloadConfig) SsConfigManager.getSettings(IAabConfigConfig.class);
            int timeoutInterval = (intervalConfig == null ? new ReloadConfig(0, 0, 0, false, false, false, false, false, 255) : intervalConfig).getTimeoutInterval();
            taskMonitor.ensureHandler();
            // (re)arm the download timeout message for this task
            Handler handler = taskMonitor.handler;
            if (handler != null) {
                // Removing the pending message 1 first restarts the countdown on every update:
                // with timeoutInterval 10000 and updates every 2000 ms, it fires only once updates
                // stop for 10 s.
                handler.removeMessages(1);
                Message message = handler.obtainMessage(1);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "obtainMessage(MSG_DOWNLOAD_TIMEOUT)");
                // Records the task's hashCode in both the message and timeoutToken; since hashCode
                // depends only on featureName, tasks for the same module share a token.
                taskMonitor.timeoutToken = message.arg1 = task.hashCode();
                handler.sendMessageDelayed(message, timeoutInterval);
            }
        }
    }

    @Override // app.splitinstall.AabInstallManager.TaskCallback
    public void onFailed(AabInstallTask task, Exception ex) {
        boolean commonFail;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // Sentinel for exceptions that carry no code; only AabInstallException supplies one, and
        // any other exception supplies its message instead.
        int errCode = -123456;
        String message = null;
        if (ex instanceof AabInstallException) {
            errCode = ((AabInstallException) ex).errCode;
        } else if (ex != null) {
            message = ex.getMessage();
        }
        // Reporting, removal and the failed status happen before any retry decision, whatever that
        // decision turns out to be.
        this.manager.analytics.reportInstallResult(task.featureName, task.isFirstRequest, errCode, message);
        this.manager.removeTask(task);
        this.manager.dispatchInstallStatus(task, -1, ex);
        // These four codes, and -5 below, never retry; they fall through to the final log.
        if (!(errCode == -15 || errCode == -14 || errCode == -10 || errCode == -2)) {
            // -7 and -6 retry with commonFail false, each behind its own remote flag; when that
            // flag is off, the method logs and returns.
            if (errCode == -7) {
                ReloadConfig config = (ReloadConfig) SsConfigManager.getSettings(IAabConfigConfig.class);
                if (!(config == null ? new ReloadConfig(0, 0, 0, false, false, false, false, false, 255) : config).getBackgroundReloadEnable()) {
                    LogUtils2.infoLogAlt("aab-delivery", "not allow reloadTask > backgroundReloadEnable=false");
                    return;
                } else {
                    commonFail = false;
                    this.manager.handleTaskFailed(task, commonFail);
                    return;
                }
            } else if (errCode == -6) {
                ReloadConfig config = (ReloadConfig) SsConfigManager.getSettings(IAabConfigConfig.class);
                if (!(config == null ? new ReloadConfig(0, 0, 0, false, false, false, false, false, 255) : config).getNetErrReloadEnable()) {
                    LogUtils2.infoLogAlt("aab-delivery", "not allow reloadTask > netErrReloadEnable=false");
                    return;
                } else {
                    commonFail = false;
                    this.manager.handleTaskFailed(task, commonFail);
                    return;
                }
            } else if (errCode != -5) {
                ReloadConfig config = (ReloadConfig) SsConfigManager.getSettings(IAabConfigConfig.class);
                if (!(config == null ? new ReloadConfig(0, 0, 0, false, false, false, false, false, 255) : config).getCommonFailReloadEnable()) {
                    LogUtils2.infoLogAlt("aab-delivery", "not allow reloadTask > commonFailReloadEnable=false");
                    return;
                } else {
                    commonFail = true;
                    this.manager.handleTaskFailed(task, commonFail);
                    return;
                }
            }
        }
        // Reached only for the no-retry codes, because every other branch returns earlier.
        LogUtils2.infoLogAlt("aab-delivery", task.featureName + " download err:" + errCode + ", not allow reload!");
    }

    @Override // app.splitinstall.AabInstallManager.TaskCallback
    public boolean isStateInvalid(boolean multipleModules, boolean hasLanguages, String moduleNames) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moduleNames, "moduleNames");
        AabInstallTask runningTask = this.manager.getRunningTask();
        // Language and multi-module updates are always accepted. A single-module update is
        // rejected when nothing is running or its name differs; for example, moduleNames reader
        // with running task comic returns true.
        if (!hasLanguages && !multipleModules) {
            if (runningTask == null || !kotlin.jvm.internal.Intrinsics.areEqual(moduleNames, runningTask.featureName)) {
                LogUtils2.infoLogAlt("aab-delivery", "SplitInstallStateUpdated state invalid! moduleNames=" + moduleNames + " runningTask=" + runningTask);
                return true;
            }
        }
        return false;
    }

    @Override // app.splitinstall.AabInstallManager.TaskCallback
    public void onSessionCreated(AabInstallTask task, int sessionId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // onInstalled subtracts the startTime set here to measure install duration.
        task.sessionId = sessionId;
        task.startTime = System.currentTimeMillis();
    }

    @Override // app.splitinstall.AabInstallManager.TaskCallback
    public void onCanceled(AabInstallTask task, com.google.android.play.core.splitinstall.SplitInstallSessionState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        this.manager.removeTask(task);
        // A cancel flagged for reload re-queues the same task with priority 2 instead of dropping
        // it.
        if (task.hasReloadByCancel) {
            LogUtils2.infoLogAlt("aab-delivery", AppUtils.buildTwoStrings(AppUtils.newBuilderWithText("onCanceled "), task.featureName, " hasReloadByCancel"));
            task.installPriority = 2;
            this.manager.enqueueTask(task);
        }
        // Called in both cases so the queue advances after a cancel.
        this.manager.autoExecuteNextTask();
    }

    @Override // app.splitinstall.AabInstallManager.TaskCallback
    public AabInstallTask findTask(String moduleName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        // For language sessions the key is a language, so the lookup finds a task only if one is
        // stored under that string.
        return this.manager.tasksByFeature.get(moduleName);
    }

    @Override // app.splitinstall.AabInstallManager.TaskCallback
    public void onInstalled(AabInstallTask task, com.google.android.play.core.splitinstall.SplitInstallSessionState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        // Success is reported through the same call as failures, with error code 0 and no message.
        this.manager.analytics.reportInstallResult(task.featureName, task.isFirstRequest, 0, null);
        FeatureInstallReporter featureInstallReporter = this.manager.analytics;
        long currentTimeMillis = System.currentTimeMillis() - task.startTime;
        Objects.requireNonNull(featureInstallReporter);
        // The duration event is sent only for a positive elapsed time.
        if (currentTimeMillis > 0) {
            JSONObject jSONObject = new JSONObject();
            // Errors while building or sending the event are swallowed so they can't stop the
            // cleanup below.
            try {
                long millisPerSecond = 1000;
                long seconds = currentTimeMillis / millisPerSecond;
                // Whole seconds are rounded down but kept at least 1: 2500 ms gives 2, while 400
                // ms gives 0 and is raised to 1.
                if (seconds <= 0) {
                    seconds = 1;
                }
                jSONObject.putOpt("install_time_consume", Long.valueOf(seconds));
                EventReporter.monitorEvent("aab_dynamic_feature_install", null, jSONObject, null);
                LogUtils2.debugLogAlt("aab-delivery", "reportApmDownloadCostTime > " + seconds + "s");
            } catch (Exception unused) {
            }
        }
        // The task is removed before the installed status goes out and before the next task
        // starts.
        this.manager.removeTask(task);
        this.manager.dispatchInstallStatus(task, 3, null);
        this.manager.autoExecuteNextTask();
    }
}
