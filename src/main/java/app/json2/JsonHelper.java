package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the push side's event builders: puts a value into an event's JSON, leaving a key out
 * where the JSON refuses it (a null key or a non-finite number).
 */
public class JsonHelper {
    public void add(JSONObject json, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void add(JSONObject json, String key, int value) {
        add(json, key, Integer.valueOf(value));
    }

    public void add(JSONObject json, String key, long value) {
        add(json, key, Long.valueOf(value));
    }

    public void add(JSONObject json, String key, boolean value) {
        add(json, key, Boolean.valueOf(value));
    }

    public void add(JSONObject json, String key, double value) {
        add(json, key, Double.valueOf(value));
    }
}
