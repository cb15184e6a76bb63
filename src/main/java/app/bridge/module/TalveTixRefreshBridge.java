/*
 * Handles the synchronous refreshTalveTix bridge call by posting a WebViewEvent on the message bus
 * and returning success with no data. The request content is not read beyond its null check.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.ss.android.messagebus.BusProvider;

import org.json.JSONObject;

import app.webview4.WebViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class TalveTixRefreshBridge {

    public static final TalveTixRefreshBridge instance = new TalveTixRefreshBridge();


    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "refreshTalveTix")
    public final BridgeResult refresh(@BridgeContext IBridgeContext bridgeContext,
                                      @BridgeParam("__all_params__") JSONObject content) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(content, "content");

        // Renaming "refreshTalveTix" here changes the event that bus subscribers receive.
        WebViewEvent event = new WebViewEvent("refreshTalveTix", null, 2);
        // The success result is returned right after the post, whatever the bus subscribers do
        // with the event.
        BusProvider.post(event);

        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
