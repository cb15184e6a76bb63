/*
 * Feed-show startup task that passes the application to DynamicOptInitializer.init. It is enabled
 * only when the launch experiment flag is off.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;

import app.consent.ui.DynamicOptInitializer;

import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ByteBenchInitializerV3 extends AbsFeedShowTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      DynamicOptInitializer.init(application);
   }

   @Override
   public Boolean isEnabled() {
      LaunchExperimentHelper instance = LaunchExperimentHelper.Companion.getInstance();
      // XOR with true negates the flag, the opposite of the delayed tasks that run when the flag
      // is on.
      return instance.isEnabled() ^ true;
   }
}
