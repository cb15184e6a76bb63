/*
 * Feed-show startup task that calls SparkInitDelegator.INSTANCE.init with the application. Like
 * the other feed-show variants gated on LaunchExperimentHelper, it is enabled only when that flag
 * is off.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;
import com.fenrivel.novel.hybrid.spark.i.SparkInitDelegator;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SparkInitializerV2 extends AbsFeedShowTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      SparkInitDelegator.INSTANCE.init(application);
   }

   @Override
   public Boolean isEnabled() {
      LaunchExperimentHelper instance = LaunchExperimentHelper.Companion.getInstance();
      return instance.isEnabled() ^ true;
   }
}
