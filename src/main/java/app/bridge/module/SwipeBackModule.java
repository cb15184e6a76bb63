/*
 * Turns swipe-back on or off for the screen hosting the calling web view. The request is handled
 * only when that web view is a ReadingWebView whose context resolves to an activity; the
 * SwipeBackLayout is then found by its view id in that activity. In every other case the request
 * is ignored but still answered with success.
 */
package app.bridge.module;

import android.app.Activity;
import android.content.ContextWrapper;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;
import com.fenrivel.novel.hybrid.webview.ReadingWebView;

import app.util2.AppUtils;
import ebooks.reader.mytopia.R;

import org.json.JSONObject;

public final class SwipeBackModule {
    public static final SwipeBackModule INSTANCE = new SwipeBackModule();

    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "setSwipeBackEnabled")
    public final BridgeResult setSwipeBackEnable(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        // A missing enable key defaults to true, so an empty request turns swipe-back on.
        boolean optBoolean = content.optBoolean("enable", true);
        SwipeBackLayout swipeBackLayout = null;
        WebView webView = bridgeContext.getWebView();
        if (webView instanceof ReadingWebView) {
            WebView webView2 = (ReadingWebView) webView;
            Activity activity;
            // The ContextWrapper check comes first, so a context that is not a wrapper is never
            // passed to AppUtils.getActivity.
            if ((webView2.getContext() instanceof ContextWrapper) && (activity = AppUtils.getActivity(webView2.getContext())) != null) {
                // findViewById returns null when the activity has no layout_swipe_back view. That
                // case is caught by the null check below.
                swipeBackLayout = (SwipeBackLayout) activity.findViewById(R.id.layout_swipe_back);
            }
        }
        if (swipeBackLayout != null) {
            swipeBackLayout.setSwipeBackEnabled(optBoolean);
        }
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
