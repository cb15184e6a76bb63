/*
 * Removes a page event subscription from up to three places: the calling ReadingWebView's
 * subscribed events, the PageCallback service found through the bridge router, and the lifecycle
 * listeners of a hosting SparkActivity. An empty event name clears the web view and listener
 * stores instead of removing one entry. Each place is skipped when its host is absent, and the
 * call returns success with no data.
 */
package app.bridge.module;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.webview.ReadingWebView;

import java.util.ArrayList;

import org.json.JSONObject;

import app.spark.navigator.SparkLifecycleListener;
import alvenix.page.PageCallback;
import app.common.kit.KitContext;
import app.monitor.util.MonitorUtils;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UnregisterEventBridge {

    public static final UnregisterEventBridge instance = new UnregisterEventBridge();


    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "unRegisterEvent")
    public final BridgeResult unRegisterEvent(@BridgeContext IBridgeContext bridgeContext,
                                              @BridgeParam("__all_params__") JSONObject content) {

        String eventName = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "eventName");
        WebView webView = bridgeContext.getWebView();
        ReadingWebView readingWebView = webView instanceof ReadingWebView ? (ReadingWebView) webView : null;
        if (readingWebView != null) {
            // isEmptyString decides between clearing and removing: "" clears every entry, while
            // "x" removes only "x".
            if (MonitorUtils.isEmptyString(eventName)) {
                readingWebView.subscribedEvents.clear();
            } else {
                readingWebView.subscribedEvents.remove(eventName);
            }
        }

        KitContext bridgeRouter = AppUtils.getBridgeRouter(bridgeContext);
        if (bridgeRouter != null) {
            PageCallback pageCallback = bridgeRouter.getService(PageCallback.class);
            if (pageCallback != null) {
                // onPageExit is called with the event name whether or not that name is empty.
                pageCallback.onPageExit(eventName);
            }
        }

        Activity activity = bridgeContext.getActivity();
        SparkActivity sparkActivity = activity instanceof SparkActivity ? (SparkActivity) activity : null;
        if (sparkActivity != null) {
            // This check throws if eventName is null, but only when the activity is a
            // SparkActivity.
            Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
            Intrinsics.checkNotNullParameter(sparkActivity, "<this>");
            Intrinsics.checkNotNullParameter(eventName, "event");
            for (SparkLifecycleListener listener
                    : (ArrayList<SparkLifecycleListener>) (ArrayList) AppUtils.getBridgeMethods(sparkActivity)) {
                // Emptiness here is a length-zero test. An empty name clears each listener's
                // eventNames; otherwise only that name is removed.
                boolean isEmpty = eventName.length() == 0;
                if (isEmpty) {
                    listener.eventNames.clear();
                } else {
                    listener.eventNames.remove(eventName);
                }
            }
        }

        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
