/*
 * In the main process, installs a global RxJava error handler and starts ThreadUtils
 * initialization on a background runner. The task is marked non-essential. Other processes get
 * neither.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import app.image.LogUtils2;
import app.image.ThreadUtils;
import push.util.PushUtils;
import bundled.sdk.platform.thread.async.AsyncRunner;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class ThreadInitializer extends AbsInitTask {

   static {
      if (TextUtils.isEmpty("RxThread")) {
         throw new NullPointerException("tag is null");
      }
   }

   @Override
   public void init2(Application application) {
      boolean isMainProcess = app.player.callback.AppUtilsKt.isMainProcess(application);
      if (isMainProcess) {
         // Errors that RxJava cannot deliver to a subscriber arrive here. Without a handler,
         // RxJava passes them to the thread's uncaught-exception handler. Here they are logged and
         // reported with the RxJavaErrorHandler message instead.
         RxJavaPlugins.setErrorHandler(new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
               Throwable error = (Throwable) o;
               Object[] args = {error};
               LogUtils2.errorLogAlt(LogUtils2.defaultTag, "unpredicted error happens when using RxJava error = %s", args);
               PushUtils.reportThrowableWithMessage(error, "RxJavaErrorHandler");
            }
         });
         (new AsyncRunner(new Runnable() {

            @Override
            public void run() {
               // elapsedRealtime is used so that a change of the wall clock cannot distort the
               // logged init time. The log also names the thread that did the work.
               long startTime = SystemClock.elapsedRealtime();
               ThreadUtils.init(null);
               Object[] args = {Thread.currentThread(), SystemClock.elapsedRealtime() - startTime};
               LogUtils2.infoLogAlt(LogUtils2.defaultTag, "ThreadUtils async init done\uff0ccurrentThread = %s, time = %s", args);
            }
         }, true)).start();
      }
   }

   /**
    * Returns false, the same as SwpieBackInitializer.
    */
   @Override
   public boolean isEssential() {
      return false;
   }
}
