/*
 * Feed-show startup task that posts ads initialization to a background thread through
 * AdsInitRunnable, so the calling thread does not block on it.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;

import app.image.ThreadUtils;
import app.startup.init.AdsInitHelper;

import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInitializer extends AbsFeedShowTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      ThreadUtils.runOnBackground(new AdsInitRunnable(application));
   }

   @Override
   public Boolean isEnabled() {
      AdsInitHelper helper = AdsInitHelper.instance;
      // XOR with true negates, so the task runs only when AdsInitHelper says initialization need
      // not be delayed.
      return AdsInitHelper.isInitDelayNeeded() ^ true;
   }
}
