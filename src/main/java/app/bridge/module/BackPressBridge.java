/*
 * Exposes a synchronous bridge method that lets page script decide whether the hosting reading web
 * view should swallow the back key. The call reads an intercept flag from the parameters and
 * installs a new InterceptBackPressListener holding it. It then answers success at once, and the
 * listener makes the decision on each later back press.
 */
package app.bridge.module;

import android.webkit.WebView;

import app.util2.AppUtils;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.webview.ReadingWebView;

import org.json.JSONObject;

/**
 * 主题：拦截返回键
 */
public final class BackPressBridge {
    public static final BackPressBridge INSTANCE = new BackPressBridge();

    @BridgeMethod(value = "interceptBackPress", privilege = "protected", sync = "SYNC")
    public final BridgeResult intercept(@BridgeContext IBridgeContext context, @BridgeParam("__all_params__") JSONObject content) {
        String interceptFlag = AppUtils.optStringFromBridge(context, "bridgeContext", content, "content", "intercept");
        WebView webView = context.getWebView();
        // Only a ReadingWebView takes the back-press listener. For any other web view the flag is
        // dropped, yet success is still returned.
        ReadingWebView readingWebView = webView instanceof ReadingWebView ? (ReadingWebView) webView : null;
        if (readingWebView != null) {
            readingWebView.setOnBackPressListener(new InterceptBackPressListener(interceptFlag, context));
        }
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
