/*
 * Runs the same DynamicOptInitializer as ByteBenchInitializer, gated on the opposite debug flag.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import app.launch.LaunchFlags;
import app.consent.ui.DynamicOptInitializer;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

public final class ByteBenchInitializerV2 extends AbsInitTask {
   @Override
   public void init2(Application application) {
      DynamicOptInitializer.init(application);
   }

   /**
    * With the experiment off, exactly one of ByteBenchInitializer and this class is enabled,
    * decided by isDebug; with it on, both are enabled.
    */
   @Override
   public Boolean isEnabled() {
      return !LaunchFlags.isDebug || LaunchExperimentHelper.Companion.getInstance().isEnabled();
   }
}
