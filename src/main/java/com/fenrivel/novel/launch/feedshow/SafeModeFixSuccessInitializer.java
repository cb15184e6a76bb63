/*
 * Feed-show startup task that only reads the SafeModeCache and SafeModeSpHelper singletons into
 * unused locals, which ties their loading to this step of startup.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;

import app.safemode.SafeModeCache;
import app.safemode.SafeModeSpHelper;

import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;

import kotlin.jvm.internal.Intrinsics;

public final class SafeModeFixSuccessInitializer extends AbsFeedShowTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      // referencing the singletons triggers their class initialization
      SafeModeCache cache = SafeModeCache.INSTANCE;
      SafeModeSpHelper spHelper = SafeModeSpHelper.INSTANCE;
   }
}
