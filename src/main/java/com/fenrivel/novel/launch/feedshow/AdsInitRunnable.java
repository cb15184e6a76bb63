/*
 * Runnable that carries the application to a background thread and there calls
 * AdsInitHelper.initAds with it. AdsInitializer creates and posts it.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;

import app.startup.init.AdsInitHelper;

public final class AdsInitRunnable implements Runnable {
   public final Application application;

   public AdsInitRunnable(Application application) {
      this.application = application;
   }

   @Override
   public final void run() {
      AdsInitHelper helper = AdsInitHelper.instance;
      AdsInitHelper.initAds(this.application);
   }
}
