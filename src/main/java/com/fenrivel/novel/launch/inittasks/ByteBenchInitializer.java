/*
 * Runs DynamicOptInitializer at startup. The task is enabled in debug builds, or whenever the
 * launch experiment is on.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import app.launch.LaunchFlags;
import app.consent.ui.DynamicOptInitializer;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

public final class ByteBenchInitializer extends AbsInitTask {
   @Override
   public void init2(Application application) {
      DynamicOptInitializer.init(application);
   }

   @Override
   public Boolean isEnabled() {
      return LaunchFlags.isDebug || LaunchExperimentHelper.Companion.getInstance().isEnabled();
   }
}
