/*
 * Stateless zero-argument Kotlin function, shared through its static instance, that returns
 * PostStartupIdleHandler.instance. DiskScanInitializer wraps it in a lazy, so the handler is
 * fetched only on first use.
 */
package com.fenrivel.novel.launch.feedshow;

import app.startup.idle.PostStartupIdleHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiskScanHandlerProvider extends Lambda implements Function0 {
   public static final DiskScanHandlerProvider instance = new DiskScanHandlerProvider();

   public DiskScanHandlerProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      PostStartupIdleHandler handler = PostStartupIdleHandler.instance;
      return handler;
   }
}
