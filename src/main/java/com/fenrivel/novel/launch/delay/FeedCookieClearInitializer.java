/*
 * Delayed startup task that clears every entry in FeedCookieOptHelper's preferences whenever that
 * helper reports it is not enabled, logging the reason first.
 */
package com.fenrivel.novel.launch.delay;

import android.app.Application;

import app.image.LogUtils2;
import app.startup.init.FeedCookieOptHelper;

import com.fenrivel.baselib.sync.basetask.AbsDelayTask;

import kotlin.jvm.internal.Intrinsics;

public final class FeedCookieClearInitializer extends AbsDelayTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      if (!FeedCookieOptHelper.instance.isEnabled()) {
         LogUtils2.infoLogAlt("FeedCookieOptHelper", "clear feed cookie because it is not in ab");
         // apply() commits the cleared preferences asynchronously, so the task does not wait on
         // disk.
         FeedCookieOptHelper.prefs.edit().clear().apply();
      }
   }
}
