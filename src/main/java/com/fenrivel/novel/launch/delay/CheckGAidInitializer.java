/*
 * Delayed startup task that passes the application to GaidCollector.fetchGaid, and runs only while
 * the flag reported by LaunchExperimentHelper is on.
 */
package com.fenrivel.novel.launch.delay;

import android.app.Application;

import app.startup.init.GaidCollector;

import com.fenrivel.baselib.sync.basetask.AbsDelayTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CheckGAidInitializer extends AbsDelayTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      GaidCollector.fetchGaid(application);
   }

   @Override
   public Boolean isEnabled() {
      // This returns the flag as is, while CheckGAidInitializerV2 returns its negation, so the two
      // variants split on the same flag.
      LaunchExperimentHelper instance = LaunchExperimentHelper.Companion.getInstance();
      return instance.isEnabled();
   }
}
