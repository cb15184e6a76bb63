/*
 * Forwards app foreground and background transitions to the page in one ReadingWebView as
 * enterForeground and enterBackground JS bridge events with no params.
 */
package app.webview4;

import app.lifecycle2.AppLifecycleMonitor;
import app.player.callback.AppUtils;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;
import com.fenrivel.novel.hybrid.webview.ReadingWebView;

public class ForegroundBackgroundListener implements AppLifecycleMonitor.ForegroundStateListener {
   public final ReadingWebView view;

   public ForegroundBackgroundListener(ReadingWebView view) {
      this.view = view;
   }

   @Override
   public void onEnterBackground() {
      // A view whose context resolves to no activity is skipped, so no event is registered or
      // sent.
      if (AppUtils.getActivity(this.view.getContext()) == null) {
         return;
      }
      // The event name is registered with the protected level before each send, and the URL is
      // logged after.
      JsBridgeManager.INSTANCE.registerJsEvent("enterBackground", "protected");
      JsbridgeEventHelper eventHelper = JsbridgeEventHelper.INSTANCE;
      eventHelper.sendEvent("enterBackground", null, this.view);
      ReadingWebView.LOG.log(4, "onEnterBackground，url = %s", this.view.getUrl());
   }

   @Override
   public void onEnterForeground() {
      if (AppUtils.getActivity(this.view.getContext()) == null) {
         return;
      }
      JsBridgeManager.INSTANCE.registerJsEvent("enterForeground", "protected");
      JsbridgeEventHelper eventHelper = JsbridgeEventHelper.INSTANCE;
      eventHelper.sendEvent("enterForeground", null, this.view);
      ReadingWebView.LOG.log(4, "onEnterForeground，url = %s", this.view.getUrl());
   }
}
