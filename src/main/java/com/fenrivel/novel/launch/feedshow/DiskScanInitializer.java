/*
 * Feed-show startup task that, when ISettingConfig allows disk scanning, schedules a
 * FallbackObserver with a 3000L delay. That observer's onEmpty registers PostStartupIdleHandler on
 * the current thread's message queue, so the scan waits until that looper is idle.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;
import android.os.Looper;
import android.os.MessageQueue;

import app.rx.main.FallbackObserver;
import app.settings.ssconfig.AppUtilsKt;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;
import com.fenrivel.novel.config.ISettingConfig;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class DiskScanInitializer extends AbsFeedShowTask {
   /**
    * Built from DiskScanHandlerProvider, so each initializer instance resolves the handler once
    * and reuses it.
    */
   public final Lazy idleHandlerLazy = AppUtilsKt.lazyUnsafe(DiskScanHandlerProvider.instance);

   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      ISettingConfig settingConfig = ISettingConfig.IMPL;
      boolean isAllowDiskScan = settingConfig.allowDiskScan();
      // Returning before any scheduling means that with the setting off, no idle handler is ever
      // registered.
      if (!isAllowDiskScan) {
         return;
      }
      TaskExecutor taskExecutor = TaskCenterProxy.instance;
      TaskCenterProxy taskCenter = TaskCenterProxy.Holder.proxy;
      FallbackObserver<String> task = new FallbackObserver<String>("DiskScan") {

         @Override
         public void onEmpty() {
            // run the disk scan when the current thread's looper becomes idle
            Looper.myQueue().addIdleHandler((MessageQueue.IdleHandler) idleHandlerLazy.getValue());
         }
      };
      taskCenter.safeTaskCenter.executeDelayed(task, 3000L);
   }
}
