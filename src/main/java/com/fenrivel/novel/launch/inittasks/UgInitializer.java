/*
 * Looks up the IUg service from the service locator and initializes it with the application. The
 * lookup result is used without a null check, so an IUg must be registered before this task runs.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.feature.coldboot.IUg;

public final class UgInitializer extends AbsInitTask {
   @Override
   public void init2(Application application) {
      ServiceLocator locator = ServiceLocator.INSTANCE;
      IUg ug = ServiceLocator.getService(IUg.class);
      ug.init(application);
   }
}
