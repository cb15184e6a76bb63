/*
 * Turns a bridge call into an outgoing request: it reads url and method from the nested data map,
 * copies its params and headers sub-maps into two JSON objects, and hands all four to
 * RequestSender as a Request2. The bridge callback is reached only from the ErrorCallback given to
 * send, so sender errors return to the caller as failures.
 */
package app.alvenix.bridge.methods;

import java.util.Map;

import org.json.JSONObject;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.gecko.resource.ResourceUtils;
import app.alvenix.bridge.base.BaseBridgeMethod;
import app.net.request.ErrorCallback;
import app.net.request.Request2;
import app.net.request.RequestSender;
import app.settings.ssconfig.AppUtilsKt;

public final class RequestNetwork extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        // Everything lives under the data key; without that map the call fails before any request
        // is built.
        BridgeParams data = ResourceUtils.optMap(bridgeParams, "data", null, 2);
        if (data == null) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "data is empty", null, 5, null);
            return;
        }
        // Absent url or method become the empty string and are passed on without further checks.
        String url = ResourceUtils.optString(data, "url", "");
        String method = ResourceUtils.optString(data, "method", "");
        JSONObject requestParams = new JSONObject();
        JSONObject requestHeaders = new JSONObject();
        // Params and headers each have their own try block, so an exception while copying params
        // still lets headers be copied and the request go out.
        try {
            BridgeParams paramsMap = ResourceUtils.optMap(data, "params", null, 2);
            if (paramsMap != null) {
                Map<String, Object> paramValues = paramsMap.toMap();
                if (paramValues != null) {
                    for (Map.Entry<String, Object> entry : paramValues.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // Null values are skipped: params {"a":1,"b":null} become {"a":1}.
                        if (value != null) {
                            requestParams.put(key, value);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // The wrapped failure is discarded, so bad params never fail the call.
            AppUtilsKt.toResultFailure(e);
        }
        try {
            BridgeParams headersMap = ResourceUtils.optMap(data, "headers", null, 2);
            if (headersMap != null) {
                Map<String, Object> headerValues = headersMap.toMap();
                if (headerValues != null) {
                    for (Map.Entry<String, Object> headerEntry : headerValues.entrySet()) {
                        String headerKey = headerEntry.getKey();
                        Object headerValue = headerEntry.getValue();
                        if (headerValue != null) {
                            requestHeaders.put(headerKey, headerValue);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            AppUtilsKt.toResultFailure(e);
        }
        Request2 request2 = new Request2(url, method, requestParams, requestHeaders);
        RequestSender.INSTANCE.send(request2, new ErrorCallback() {
            @Override
            public void onError(int code, String message) {
                // A null error message becomes the empty string before it is reported.
                if (message == null) {
                    message = "";
                }
                BaseBridgeMethod.sendFailureWithDefaults(RequestNetwork.this, bridgeCallback, 0, message, null, 5, null);
            }
        });
    }

    @Override
    public String getName() {
        return "alveNixRequestNetwork";
    }
}
