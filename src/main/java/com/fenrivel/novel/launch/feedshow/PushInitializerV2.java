/*
 * Feed-show twin of the delayed PushInitializer. It subscribes DelayPushHelper.instance to the
 * device-id pair stream in the same way, but is enabled only when the launch experiment flag is
 * off, so the two variants split on that flag.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;

import app.device.id.DeviceIdManager;
import app.startup.init.DelayPushHelper;

import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

public final class PushInitializerV2 extends AbsFeedShowTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      DeviceIdManager.getInstance().observeDeviceIdPair().subscribe(DelayPushHelper.instance, Functions.ON_ERROR_MISSING);
   }

   @Override
   public Boolean isEnabled() {
      LaunchExperimentHelper instance = LaunchExperimentHelper.Companion.getInstance();
      return instance.isEnabled() ^ true;
   }
}
