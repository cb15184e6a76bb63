package com.fenrivel.novel.launch.delay;

import android.app.Application;

import app.device.id.DeviceIdManager;
import app.startup.init.DelayPushHelper;

import com.fenrivel.baselib.sync.basetask.AbsDelayTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

import x.a.g0.b.a;

import kotlin.jvm.internal.Intrinsics;

public final class PushInitializer extends AbsDelayTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      // Push setup is driven by DelayPushHelper once the device id pair is emitted, not inline.
      DeviceIdManager.getInstance().observeDeviceIdPair().q(DelayPushHelper.instance, a.e);
   }

   @Override
   public Boolean isEssential() {
      LaunchExperimentHelper instance = LaunchExperimentHelper.Companion.getInstance();
      return instance.isEnabled();
   }
}
