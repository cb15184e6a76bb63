/*
 * Static holder for offer-wall state and its two entry points. initOfferWall sets
 * offerWallInitFlag, initializes the UgOfferWallAd service when one is found, and registers the
 * "receiveFrontEndMsg" JS event. openOfferWall runs that initialization first if the flag is
 * false, posts an OfferWallShowLoadingTask to the main thread, tells the web page through a
 * "receiveFrontEndMsg" event, and asks the service to open the wall. loadingDialog is shared:
 * OfferWallShowLoadingTask creates and reuses it, and OfferWallDismissListener sets it back to
 * null.
 */
package app.reward.offerwall;

import android.app.Activity;
import android.content.Context;

import app.ad.loading.FullScreenLoadingDialog3rd;
import app.bridge.callback.BridgeMessageSink;
import app.bridge.callback.BridgeResultCallback;
import app.common.CommonUtils;
import app.gecko.resource.ResourceUtils;
import app.log.LogUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.task.TaskExecutor;
import app.util2.AppUtils;
import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.ss.android.agilelogger.ALog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.advert.ugad.api.offerwall.UgOfferWallAd;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import app.webview4.WebViewEvent;
import kotlinx.atomicfu.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OfferWallManager {

   public static final OfferWallManager instance = null;

   /**
    * Read by openOfferWall to decide whether initOfferWall must run first.
    */
   public static final AtomicBoolean offerWallInitFlag = AppUtilsKt.atomicBoolean(false);
   public static FullScreenLoadingDialog3rd loadingDialog;
   /** The page listening for the offer wall's messages; the web page drops it when it closes. */
   public static BridgeMessageSink listener;


   /** initOfferWall under the name the task tab calls it by. */
   public static void init() {
      initOfferWall();
   }

   public static final void initOfferWall() {
      try {
         //init offerWall
         offerWallInitFlag.setValue(true);
         LogUtils.info("UgAd-offerwall", "PolarisTaskFragment.initOfferWall: 440 ");
         UgOfferWallAd ad = (UgOfferWallAd)ResourceUtils.getService(Reflection.getOrCreateKotlinClass(UgOfferWallAd.class));
         // With no service registered, initialization skips straight to the JS event registration.
         if (ad != null) {
            Context context = BaseApplication.getAppContext();
            BridgeMessageSink sink = new BridgeMessageSink() {
            };
            ad.init(context, sink);
         }

         JsBridgeManager jsBridgeManager = JsBridgeManager.INSTANCE;
         jsBridgeManager.registerJsEvent("receiveFrontEndMsg", "protected");
      } catch (Throwable e) {
         ALog.e("UgAd-offerwall", "PolarisTaskFragment.initOfferWall: 438 ", e);
      }

   }

   public static final void openOfferWall(String sessionId, Activity activity, IBridgeContext bridgeContext) {
      // A null session id, activity or bridge context throws NullPointerException before anything
      // is logged or shown.
      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
      LogUtils.info("UgAd-offerwall", "OfferWall.openOfferWall: sessionId=" + sessionId + " ");
      if (!offerWallInitFlag.getValue()) {
         LogUtils.warn("UgAd-offerwall", "OfferWall.openOfferWall: need init  ");
         initOfferWall();
      }

      LogUtils.info("UgAd-offerwall", AppUtils.concatWithChar("OfferWall.showLoading: sessionId=", sessionId, ' '));
      // The loading dialog is shown from the main-thread executor, since Android dialogs must be
      // shown on the UI thread.
      TaskExecutor.Holder.INSTANCE.mainThread.execute(new OfferWallShowLoadingTask(activity, sessionId));
      AppUtils.sendJsEvent(bridgeContext, "receiveFrontEndMsg", BridgeJson.toJsonObject(new WebViewEvent("offerWallOpenOfferWall", null, 2)), null, 4);
      UgOfferWallAd ad = (UgOfferWallAd)ResourceUtils.getService(Reflection.getOrCreateKotlinClass(UgOfferWallAd.class));
      if (ad != null) {
         ad.openOfferWall(activity, new BridgeResultCallback() {
         }, sessionId, "OfferWall");
      }

   }

}
