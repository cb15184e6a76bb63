/*
 * Handles the page's synchronous closeWebViewDialog call by passing a delay to the close-dialog
 * listener of the calling ReadingWebView. It then returns a success result with no data.
 */
package app.bridge.module;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.webview.ReadingWebView;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class CloseWebViewDialogBridge {

    public static final CloseWebViewDialogBridge instance = new CloseWebViewDialogBridge();


    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "closeWebViewDialog")
    public final BridgeResult close(@BridgeContext IBridgeContext bridgeContext,
                                    @BridgeParam("__all_params__") JSONObject content) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(content, "content");

        // optLong gives 0 when delay is missing or not numeric, so a request of {} asks for a
        // close with delay 0.
        long delay = content.optLong("delay");

        WebView webView = bridgeContext.getWebView();
        // For any other WebView type, or none, the close is skipped, but the page still gets a
        // success result.
        ReadingWebView readingWebView = webView instanceof ReadingWebView ? (ReadingWebView) webView : null;
        if (readingWebView != null) {
            readingWebView.closeDialogEventListener.onCloseDialog(delay);
        }
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
