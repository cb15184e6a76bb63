// Stand-in for the bridge SDK's conversion of page values to JSON, written from its callers.
package bridge.json;

import bridge.BridgeParams;
import bridge.XReadableArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public final class XReadableJSONUtils {
    private XReadableJSONUtils() {
    }

    public static JSONObject toJSONObject(BridgeParams params) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : params.toMap().entrySet()) {
            try {
                json.put(entry.getKey(), toJSON(entry.getValue()));
            } catch (JSONException e) {
                // A number JSON can't hold (NaN, infinity) is left out.
            }
        }
        return json;
    }

    public static JSONArray toJSONArray(XReadableArray array) {
        JSONArray json = new JSONArray();
        for (Object value : array.toList()) {
            json.put(toJSON(value));
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    private static Object toJSON(Object value) {
        if (value instanceof BridgeParams) {
            return toJSONObject((BridgeParams) value);
        } else if (value instanceof Map) {
            return toJSONObject(new BridgeParams((Map<String, Object>) value));
        } else if (value instanceof XReadableArray) {
            return toJSONArray((XReadableArray) value);
        } else if (value instanceof List) {
            return toJSONArray(new XReadableArray((List<Object>) value));
        }
        return value == null ? JSONObject.NULL : value;
    }
}
