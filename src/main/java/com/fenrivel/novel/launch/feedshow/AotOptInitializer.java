/*
 * Feed-show startup task that schedules an AotOpt job, but only in the main process on API 24 and
 * later. The choice of path comes from the remote config aot_opt_24q2. When it is enabled, the
 * task limits attempts with a count stored in AotOptHelper.prefs and runs AotOptRunnable in the
 * background after the configured delay. When it is disabled, the task runs AotOptTask through the
 * task center 90 seconds later. That path runs only on launch type 2, which the logs call the
 * first launch after an upgrade.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;
import android.os.Build;

import app.config.model.DelayRetryConfig;
import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.launch.LaunchTypeHelper;
import app.player.callback.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.startup.init.AotOptHelper;
import app.startup.init.AotOptRunnable;
import app.startup.init.AotOptTask;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.util2.AppUtils;

import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;

import kotlin.jvm.internal.Intrinsics;

public final class AotOptInitializer extends AbsFeedShowTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      AotOptHelper instance = AotOptHelper.instance;
      Intrinsics.checkNotNullParameter(application, "application");
      // Build.VERSION_CODES.N is API 24. On older versions or in other processes, nothing is
      // scheduled or logged.
      if (AppUtilsKt.isMainProcess(application) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         DelayRetryConfig config = SsConfigManager.getValue("aot_opt_24q2", new DelayRetryConfig(0, false, 0, 7));
         Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
         if (config.isEnable()) {
            boolean isUpgradeLaunch = false;
            if (LaunchTypeHelper.getLaunchType() == 2) {
               isUpgradeLaunch = true;
            }

            if (isUpgradeLaunch) {
               LogUtils2.infoLog("AotOptHelper", "dispatchDelayAotV2 because upgrade first launch and reset aot retry count");
               // Resetting the count on an upgrade launch gives each new version a fresh set of
               // attempts, up to retryTime.
               AppUtils.putIntPref(AotOptHelper.prefs, "aot_opt_count", 0);
            }

            // This read comes after the reset, so an upgrade launch always sees 0 here.
            int retryCount = AotOptHelper.prefs.getInt("aot_opt_count", 0);
            config = SsConfigManager.getValue("aot_opt_24q2", new DelayRetryConfig(0, false, 0, 7));
            Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
            int retryTime = config.getRetryTime();
            int delay;
            boolean hasDelay;
            // Example: with retryTime 3 and a stored count of 3, nothing is scheduled. With a
            // count of 2, the runnable starts and receives 2. This method only reads the count; it
            // does not increment it.
            if (retryCount >= retryTime) {
               StringBuilder sbLog = new StringBuilder();
               sbLog.append("dispatchDelayAotV2 because not support because of retryCount(");
               sbLog.append(retryCount);
               sbLog.append(") >= limit(");
               sbLog.append(retryTime);
               sbLog.append(')');
               String strLog = sbLog.toString();
               LogUtils2.infoLog("AotOptHelper", strLog);
            } else {
               config = SsConfigManager.getValue("aot_opt_24q2", new DelayRetryConfig(0, false, 0, 7));
               Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
               delay = config.getDelay();
               // XOR with true negates, so any non-zero delay sets hasDelay. A delay of 30 gives
               // true and logs "start and delay 30s", while a delay of 0 gives false.
               hasDelay = delay == 0 ^ true;
               StringBuilder sb = new StringBuilder();
               sb.append("dispatchDelayAotV2 start and delay ");
               sb.append(delay);
               String str = sb.append('s').toString();
               LogUtils2.infoLog("AotOptHelper", str);
               ThreadUtils.runOnBackground(new AotOptRunnable(application, hasDelay, delay, retryCount));
            }
         } else {
            boolean isUpgradeLaunch = false;
            if (LaunchTypeHelper.getLaunchType() == 2) {
               isUpgradeLaunch = true;
            }

            // This path ignores the retry count entirely and schedules work only on an upgrade
            // launch.
            if (!isUpgradeLaunch) {
               LogUtils2.infoLog("AotOptHelper", "dispatchDelayAotV1 not support because of it is not upgrade first launch");
            } else {
               LogUtils2.infoLog("AotOptHelper", "dispatchDelayAotV1 start and delay 90s");
               // 90 seconds expressed in milliseconds, 90000, matching the 90s in the log line.
               final int delayMs = 90 * 1000;
               TaskExecutor taskExecutor = TaskCenterProxy.instance;
               TaskCenterProxy taskCenter = TaskCenterProxy.Holder.proxy;
               AotOptTask task = new AotOptTask(application);
               taskCenter.safeTaskCenter.executeInBackgroundDelayed(task, delayMs);
            }
         }
      }

   }

}
