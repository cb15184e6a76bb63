/*
 * Registers BusinessInitHelper's shared activity lifecycle callback on the application, so it
 * observes activity lifecycle events from this point on.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import app.startup.BusinessInitHelper;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

public final class BusinessHelperInitializer extends AbsInitTask {
   @Override
   public void init2(Application application) {
      BusinessInitHelper helper = BusinessInitHelper.INSTANCE;
      application.registerActivityLifecycleCallbacks(BusinessInitHelper.activityCallback);
   }
}
