/*
 * Feed-show counterpart of CheckGAidInitializer. When the launch experiment flag is off, it
 * schedules a CheckGAidTask through the task center, and that task later calls
 * GaidCollector.fetchGaid with the application.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;

import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CheckGAidInitializerV2 extends AbsFeedShowTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      // The taskExecutor local is never used. Scheduling goes through the Holder's proxy and its
      // safeTaskCenter, with the same 3000L delay that DiskScanInitializer uses.
      TaskExecutor taskExecutor = TaskCenterProxy.instance;
      TaskCenterProxy taskCenter = TaskCenterProxy.Holder.proxy;
      CheckGAidTask task = new CheckGAidTask(application);
      taskCenter.safeTaskCenter.executeDelayed(task, 3000L);
   }

   @Override
   public Boolean isEnabled() {
      LaunchExperimentHelper instance = LaunchExperimentHelper.Companion.getInstance();
      return instance.isEnabled() ^ true;
   }
}
