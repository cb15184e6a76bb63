/*
 * Delayed startup task that does work only when DebugFlags.isVerboseEnabled is set. It first
 * starts an optional floating debug service, then uses reflection to call start on one class and
 * initializer on another, passing the application context each time. All classes are loaded by
 * name. A failure to start the floating service is ignored, but any other throwable is rethrown
 * unchanged through sneakyThrow.
 */
package com.fenrivel.novel.launch.delay;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.debug.DebugFlags;
import app.monitor.util.MonitorUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.sync.basetask.AbsDelayTask;

import kotlin.jvm.internal.Intrinsics;

public final class NovelDebugServiceInitializer extends AbsDelayTask {
   @Override
   public void init2(Application application) {
      try {
         Intrinsics.checkNotNullParameter(application, "application");
         if (DebugFlags.isVerboseEnabled) {
            boolean canDrawOverlays = false;
            // Settings.canDrawOverlays exists only from API 23, so on older devices the flag stays
            // false and the next check lets the service start anyway.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               canDrawOverlays = Settings.canDrawOverlays(application);
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || canDrawOverlays) {
               try {
                  Intent intent = new Intent(application, Class.forName("e.books.reading.apps.worlddebug.FloatingButtonService"));
                  application.startService(intent);
               } catch (Exception ignored) {
                  // the floating debug button is optional
               }
            }

            // These lookups sit outside the inner try, so a ClassNotFoundException here reaches
            // the outer catch and is rethrown rather than swallowed.
            Class<?> helperClass = Class.forName("com.belnevio.read.xcall.XCall");
            Class[] parameterTypes = new Class[]{Context.class};
            Context[] arguments = new Context[]{BaseApplication.getAppContext()};
            Object[] extras = new Object[]{new Object[0]};
            MonitorUtils.invokeMethod(helperClass, "start", parameterTypes, arguments, extras);
            helperClass = Class.forName("com.fenrivel.novel.feature.bookreader.debug.ReaderDebugHelper");
            parameterTypes = new Class[]{Context.class};
            arguments = new Context[]{BaseApplication.getAppContext()};
            extras = new Object[]{new Object[0]};
            MonitorUtils.invokeMethod(helperClass, "initializer", parameterTypes, arguments, extras);
         }
      } catch (Throwable throwable) {
         // sneakyThrow never returns normally, because it throws the original throwable itself.
         // The throw here only gives the method an ending with no return path, so checked and
         // unchecked throwables alike propagate to the caller.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public Boolean isEnabled() {
      // True only when verbose debugging is on, which is exactly when init2 does its work.
      return DebugFlags.isVerboseEnabled;
   }

   // Rethrows checked exceptions (e.g. from Class.forName) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the throwable is thrown as the same object, without
      // wrapping.
      throw (T) thrown;
   }
}
