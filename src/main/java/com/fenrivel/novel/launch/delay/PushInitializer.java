/*
 * Delayed startup task, enabled only while the launch experiment flag is on, that subscribes
 * DelayPushHelper.instance to the device-id pair stream so the helper receives each emitted pair.
 */
package com.fenrivel.novel.launch.delay;

import android.app.Application;

import app.device.id.DeviceIdManager;
import app.startup.init.DelayPushHelper;

import com.fenrivel.baselib.sync.basetask.AbsDelayTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

public final class PushInitializer extends AbsDelayTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      // Functions.ON_ERROR_MISSING sends a stream error to RxJava's global error handler as an
      // OnErrorNotImplementedException instead of dropping it.
      DeviceIdManager.getInstance().observeDeviceIdPair().subscribe(DelayPushHelper.instance, Functions.ON_ERROR_MISSING);
   }

   @Override
   public Boolean isEnabled() {
      LaunchExperimentHelper instance = LaunchExperimentHelper.Companion.getInstance();
      return instance.isEnabled();
   }
}
