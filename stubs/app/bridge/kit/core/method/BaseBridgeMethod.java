// Stand-in for the xbridge kit's base of a bridge method (app.bridge.kit.core.method), written from its
// subclasses: the models, the call, and the answers sent back through the callback.
package app.bridge.kit.core.method;

import java.util.LinkedHashMap;
import java.util.Map;

import app.bridge.kit.core.BridgeMethod;
import app.bridge.kit.core.BridgeParams;
import app.bridge.kit.core.BridgeType;
import app.bridge.kit.core.screen.impl.BridgeHost;

public abstract class BaseBridgeMethod extends BridgeHost implements BridgeMethod {
    public abstract Class<?> provideParamModel();

    public abstract Class<?> provideResultModel();

    public abstract void invoke(BridgeParams params, BridgeMethod.FadeTarget callback, BridgeType type);

    /** Answers success (code 1) with data and msg. */
    public void onSuccess(BridgeMethod.FadeTarget callback, Map<String, Object> data, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 1);
        result.put("msg", msg);
        result.put("data", data);
        callback.invoke(result);
    }

    public void onFailure(BridgeMethod.FadeTarget callback, int code, String msg, Map<String, Object> data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        if (data != null) {
            result.put("data", data);
        }
        callback.invoke(result);
    }

    /** onFailure with bit 4 of mask giving msg "" and bit 8 leaving data out. */
    public static void onFailureDefault(BaseBridgeMethod method, BridgeMethod.FadeTarget callback, int code, String msg,
            Map<String, Object> data, int mask, Object marker) {
        method.onFailure(callback, code, (mask & 4) != 0 ? "" : msg, (mask & 8) != 0 ? null : data);
    }
}
