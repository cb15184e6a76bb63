/*
 * Turns a page's network call into a Request2 and hands it to the shared RequestSender. A
 * RequestCallback carrying the bridge context and the original data goes with it, so any reply
 * after dispatch comes from that callback rather than from this method.
 */
package app.alvenix.bridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.net.request.Request2;
import app.net.request.RequestSender;

public final class NetworkBridge {
    @BridgeMethod(value = "alveNixRequestNetwork", sync = "ASYNC")
    public final void requestNetwork(
            @BridgeParam(value = "data") JSONObject data,
            @BridgeContext IBridgeContext bridgeContext
     ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        // A missing data object is the only input rejected here; nothing is sent and the page gets
        // "data empty".
        if(data==null){
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "data empty", null));
            return;
        }
        // optString gives "" and optJSONObject gives null for absent keys. A payload of {}
        // therefore builds a request with an empty url and method and with null params and
        // headers, and that request is still sent.
        String url =data.optString("url");
        String method =  data.optString("method");
        JSONObject params  =  data.optJSONObject("params");
        JSONObject headers  =  data.optJSONObject("headers");

        Request2 request = new Request2(url,method,params,headers);
        RequestSender.INSTANCE.send(request,new RequestCallback(bridgeContext,data));
    }
}
