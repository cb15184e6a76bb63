package app.alvenix.bridge.base;

import java.util.LinkedHashMap;
import java.util.Map;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;

/**
 * A method a page calls by name through the bridge. Its result goes back through the callback as
 * a map: code 1 and data on success, code 0 (or the given code) and msg on failure.
 */
public abstract class BaseBridgeMethod {

    public abstract String getName();

    public abstract void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType);

    public void onSuccess(BridgeAccessType.BridgeCallback callback, Map<String, Object> data, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 1);
        result.put("msg", msg);
        if (data != null) {
            result.put("data", data);
        }
        callback.invoke(result);
    }

    public void onFailure(BridgeAccessType.BridgeCallback callback, int code, String msg, Map<String, Object> data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        if (data != null) {
            result.put("data", data);
        }
        callback.invoke(result);
    }

    /** onSuccess with the data given as JSON (none when null). */
    public void sendSuccess(BridgeAccessType.BridgeCallback callback, org.json.JSONObject data) {
        Map<String, Object> map = null;
        if (data != null) {
            map = new LinkedHashMap<>();
            java.util.Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, data.opt(key));
            }
        }
        onSuccess(callback, map, "");
    }

    /** onSuccess with bit 1 of mask leaving data out. */
    public static void sendSuccessWithDefaults(BaseBridgeMethod method, BridgeAccessType.BridgeCallback callback, Map<String, Object> data, int mask, Object marker) {
        method.onSuccess(callback, (mask & 1) != 0 ? null : data, "");
    }

    /** onFailure with bit 1 of mask giving code 0 and bit 4 leaving data out. */
    public static void sendFailureWithDefaults(BaseBridgeMethod method, BridgeAccessType.BridgeCallback callback, int code, String msg, Map<String, Object> data, int mask, Object marker) {
        method.onFailure(callback, (mask & 1) != 0 ? 0 : code, msg, (mask & 4) != 0 ? null : data);
    }
}
