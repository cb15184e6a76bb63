/*
 * Registers the swipe-back activity stack's lifecycle callbacks on the application as a
 * non-essential init task.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import androidx.annotation.NonNull;

import app.swipeback.ActivityStack;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

public class SwpieBackInitializer extends AbsInitTask {

   @Override
   public boolean isEssential() {
      return false;
   }

   @Override
   public void init2(@NonNull Application application) {
      ActivityStack activityStack = ActivityStack.instance;
      // Unregistering first means that running this task twice still leaves exactly one
      // registration. Android keeps duplicate registrations, and removing a callback that was
      // never added does nothing.
      application.unregisterActivityLifecycleCallbacks(activityStack.lifecycleCallbacks);
      application.registerActivityLifecycleCallbacks(activityStack.lifecycleCallbacks);
   }
}
