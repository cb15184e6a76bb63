/*
 * Copies DebugFlags.isVerboseEnabled into the debug field of the task center's holder instance, so
 * the task center's debug mode follows the verbose flag.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import app.debug.DebugFlags;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

public final class TaskCenterInitializer extends AbsInitTask {

   @Override
   public void init2(Application application) {
      boolean debug = DebugFlags.isVerboseEnabled;
      TaskExecutor proxy = TaskCenterProxy.instance;
      TaskCenterProxy.Holder.instance.debug = debug;
   }
}
