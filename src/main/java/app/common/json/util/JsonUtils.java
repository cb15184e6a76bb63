package app.common.json.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small JSON builders.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * An object with the one given pair.
     */
    public static JSONObject buildJson(String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
