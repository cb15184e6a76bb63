/*
 * On each back press in a reading web view, decides whether the press is consumed. When the stored
 * flag is exactly "1", it sends an onBackPressed event to the page and reports the press as
 * handled.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.webview.ReadingWebView;

import app.player.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InterceptBackPressListener implements ReadingWebView.BackPressListener {
    public final String interceptFlag;
    public final IBridgeContext bridgeContext;

    public InterceptBackPressListener(String str, IBridgeContext iBridgeContext) {
        interceptFlag = str;
        bridgeContext = iBridgeContext;
    }

    @Override // com.fenrivel.novel.hybrid.webview.ReadingWebView.BackPressListener
    public final boolean onBackPressed() {
        if (Intrinsics.areEqual(interceptFlag, "1")) {
            AppUtils.sendJsEvent(bridgeContext, "onBackPressed", null, "protected", 2);
            return true;
        }
        // Any other flag, including null, reports the press as not handled.
        return false;
    }
}
