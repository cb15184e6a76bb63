/*
 * Sends onPageVisible and onPageInvisible JS bridge events to one ReadingWebView when the activity
 * hosting it resumes or pauses.
 */
package app.webview4;

import android.app.Activity;

import app.image.lifecycle.SimpleActivityLifecycleCallbacks;
import app.player.callback.AppUtils;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;
import com.fenrivel.novel.hybrid.webview.ReadingWebView;

public class WebViewActivityCallbacks extends SimpleActivityLifecycleCallbacks {
   public final ReadingWebView view;

   public WebViewActivityCallbacks(ReadingWebView view) {
      this.view = view;
   }

   @Override
   public void onActivityPaused(Activity activity) {
      // The identity check ignores callbacks for any activity other than the one resolved from the
      // view's context.
      if (AppUtils.getActivity(this.view.getContext()) == activity) {
         ReadingWebView.LOG.log(4, "onActivityPaused，url = %s", this.view.getUrl());
         // The event name is registered with the protected level before the event goes out with no
         // params; resume does the same with onPageVisible.
         JsBridgeManager.INSTANCE.registerJsEvent("onPageInvisible", "protected");
         JsbridgeEventHelper eventHelper = JsbridgeEventHelper.INSTANCE;
         eventHelper.sendEvent("onPageInvisible", null, this.view);
      }

   }

   @Override
   public void onActivityResumed(Activity activity) {
      if (AppUtils.getActivity(this.view.getContext()) == activity) {
         ReadingWebView.LOG.log(4, "onActivityResumed，url = %s", this.view.getUrl());
         JsBridgeManager.INSTANCE.registerJsEvent("onPageVisible", "protected");
         JsbridgeEventHelper eventHelper = JsbridgeEventHelper.INSTANCE;
         eventHelper.sendEvent("onPageVisible", null, this.view);
      }

   }
}
