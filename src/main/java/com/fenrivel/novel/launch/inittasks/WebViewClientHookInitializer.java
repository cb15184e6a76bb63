/*
 * Installs the WebView render-gone hook by assigning it to the static listener field in PushUtils.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import app.image.LogUtils2;
import app.praise2.WebViewRenderGoneHook;
import push.util.PushUtils;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

public final class WebViewClientHookInitializer extends AbsInitTask {
   @Override
   public void init2(Application application) {
      try {
         LogUtils2.debugLog("WebviewClientHookInitializer", "WebviewClientHookInitializer.initWebViewClientHookCallback: 122 ");
         PushUtils.renderGoneListener = WebViewRenderGoneHook.INSTANCE;
      } catch (Throwable e) {
         LogUtils2.errorLogThrowable("WebviewClientHookInitializer", "WebviewClientHookInitializer.doInitialize: 41 ", e);
      }

   }
}
